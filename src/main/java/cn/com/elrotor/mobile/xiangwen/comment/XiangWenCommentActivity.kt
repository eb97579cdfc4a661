/*
 * Shows one article's comment list with pull-to-refresh and paging, and lets a logged-in user post
 * a comment through a bottom dialog. Refresh and load-more gestures call the view model's refresh
 * and loadNextPage. Results come back through onNetworkResponded, which stops both spinners and
 * fills the shared adapter. Messages from the view model's resultLiveData appear as short toasts.
 * The article id, title and comment type come from intent extras and are stored before
 * super.onCreate runs, so createViewModel can use them.
 */
package cn.com.elrotor.mobile.xiangwen.comment

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.comment.dialog.CommentDialog
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenCommentBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

class XiangWenCommentActivity : MvvmActivity<ActivityXiangWenCommentBinding, XiangWenCommentActViewModel, BaseViewModel>() {

    // 文章id
    private var articleId: String = ""
    /**
     * Used only for the title bar text in onViewCreated.
     */
    private var articleTitle: String = ""
    // 评论类型
    private var commentType: String = "0"
    /**
     * A single adapter is created with the activity and reused, and each data update replaces its
     * items through setItems.
     */
    private var adapter: XiangWenCommentAdapter = XiangWenCommentAdapter()

    override fun getLayoutId() = R.layout.activity_xiang_wen_comment

    override fun getNoDataResID() = R.mipmap.tips_no_comment

    /**
     * Reads articleId and commentType from the fields, so it sees the defaults "" and "0" if it
     * runs before onCreate assigns them.
     */
    override fun createViewModel() = XiangWenCommentActViewModel(articleId, commentType)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing extras fall back to "" for id and title and to "0" for type, so the fields are
        // never null.
        articleId = intent.getStringExtra("id") ?: ""
        articleTitle = intent.getStringExtra("title") ?: ""
        commentType = intent.getStringExtra("type") ?: "0"
        // super.onCreate comes after the extras are read so that any base-class setup which calls
        // createViewModel gets the real id and type.
        super.onCreate(savedInstanceState)
    }

    /**
     * Both finishRefresh and finishLoadMore(0) run whichever gesture started the request, so
     * neither indicator is left spinning; when isDataUpdated is false the list keeps its previous
     * items.
     */
    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore(0)
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun onViewCreated() {
        viewModel.resultLiveData.observe(this) { msg: String -> showToastMessage(this, msg) }
        // The refresh hook reloads through viewModel.refresh, the same path as a pull-to-refresh.
        initTips(findViewById(R.id.smartRefreshLayout), { onRefreshRequested(this) }, { onRetryRequested(this) })
        val mRecyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener { onLoadMore(this, it) }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener { onRefreshList(this, it) }
        findViewById<TextView>(R.id.tvTitle).text = articleTitle
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackClicked(this, it) }
        // Both btnBack and btnDetail finish the activity.
        findViewById<LinearLayout>(R.id.btnComment).setOnClickListener { onCommentClicked(this, it) }
        findViewById<LinearLayout>(R.id.btnDetail).setOnClickListener { onCloseClicked(this, it) }
        // With the isShowComment extra, the dialog opens as soon as the views are wired, subject
        // to the same login check.
        if(intent.getBooleanExtra("isShowComment",false)) {
            showCommentDialog()
        }
    }

    /**
     * A user who is not logged in gets a toast and is routed to /user/login without a dialog, so
     * they must tap again after logging in. Otherwise the dialog's submitted text goes straight to
     * viewModel.submitComment, and its dismiss callback does nothing.
     */
    private fun showCommentDialog() {
        if (!SharedPreferencesTools.isLogin()) {
            MyToast.show(BaseApplication.INSTANCE, "您还未登录,请先登录")
            ARouter.getInstance().build("/user/login").navigation()
        } else {
            CommentDialog.show3(this.mContext, object :
                ICommentCallback {

                override fun dismiss() {
                }

                override fun onCommentSubmit(message: String) {
                    viewModel.submitComment(message)
                }
            })
        }
    }

    override fun getFragmentTag(): String {
        return "XiangWenCommentActivity"
    }

    /**
     * These helpers take the activity as an explicit parameter, and the listeners in onViewCreated
     * pass this to them.
     */
    companion object {
        private fun showToastMessage(activity: XiangWenCommentActivity, msg: String) {
            val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
            toast.show()
        }

        private fun onRefreshRequested(activity: XiangWenCommentActivity) {
            activity.viewModel.refresh()
        }

        private fun onRetryRequested(activity: XiangWenCommentActivity) {
            activity.showCommentDialog()
        }

        private fun onLoadMore(activity: XiangWenCommentActivity, it: RefreshLayout) {
            activity.viewModel.loadNextPage()
        }

        private fun onRefreshList(activity: XiangWenCommentActivity, it: RefreshLayout) {
            activity.viewModel.refresh()
        }

        private fun onBackClicked(activity:XiangWenCommentActivity,it:View){
            activity.finish()
        }

        private fun onCommentClicked(activity:XiangWenCommentActivity,it:View){
            activity.showCommentDialog()
        }

        private fun onCloseClicked(activity:XiangWenCommentActivity,it:View){
            activity.finish()
        }
    }
}
