/*
 * Shows a news item's comment list as a bottom popup and lets the user post a new comment from it.
 * On creation it wires the close and comment buttons, builds the loading view and the
 * CommentDialog input, then places a CommentFragment into R.id.fl_comment_dialog. Sent text is
 * checked, posted through CommentModel with AddCommentCallBack, and logged as an analytics event.
 * AddCommentCallBack then calls back into handleError, dismissCommentDialog and loadingView.
 */
package cn.com.elrotor.mobile.common.commonview.comment.pop

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentFragment
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.common.views.CommentDialog
import cn.com.elrotor.mobile.network.beans.BaseBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView

@SuppressLint("ViewConstructor")
class CommentListPopupView(context: Context, newsId: String) :
    BottomPopupView(context), View.OnClickListener {
    var newsId: String
    /**
     * Kept as the string "0" for addCommentNoGif; the fragment bundle gets zt.toInt(), which is 0.
     */
    private val zt = "0"
    private lateinit var commentDialog: CommentDialog
    internal lateinit var loadingView: LoadingPopupView
    private val commentModel = CommentModel()

    private val addCommentCallBack: AddCommentCallBack =
        AddCommentCallBack(context, this)

    private fun addCommentFragment() {
        val commentFragment = CommentFragment()
        val bundle = Bundle()
        bundle.putInt("zt", zt.toInt())
        bundle.putString("news_id", newsId)
        context?.let {
            commentFragment.arguments = bundle
            // If the context is not a FragmentActivity, no fragment is added.
            if (context is FragmentActivity) {
                val fm = (context as FragmentActivity).supportFragmentManager
                val fragmentTransaction = fm.beginTransaction()
                fragmentTransaction.replace(
                    R.id.fl_comment_dialog,
                    commentFragment
                )
                fragmentTransaction.commit()
            }

        }
    }

    private val commentDialogCallBack: ICommentCallback = object : ICommentCallback {
        override fun onSend(content: String) {
            // Text that fails isValidContent is dropped with no loading view, request or analytics
            // event.
            if (CommentModel.isValidContent(content)) {
                loadingView.show()
                commentModel.addCommentNoGif(newsId, content, zt, addCommentCallBack)
                val service = VocServiceLoader.load(IUmengAutoService::class.java)
                // The analytics event is skipped when no IUmengAutoService implementation is
                // loaded.
                if (service != null) {
                    service.onEvent("news_comment_publish", service.buildParams(Pair("newsId", newsId)))
                }
            }
        }

        override fun dismiss() {
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.btn_close).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_pinglun).setOnClickListener(this)
        // loadingView and commentDialog are lateinit, so onSend, showCommentDialog and
        // dismissCommentDialog need onCreate to have run first.
        loadingView = CommonDialog.createLoading(context, R.string.submit, true)
        commentDialog = CommentDialog.newInstance(commentDialogCallBack)
    }

    private fun showCommentDialog() {
        // This uses the activity's platform fragmentManager, not the support one used for the
        // comment list, and needs an AppCompatActivity context.
        commentDialog.show((context as AppCompatActivity).fragmentManager, "commentDialog")
    }

    override fun onCreate() {
        initView()
        addCommentFragment()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_comment_list_layout
    }

    fun dismissCommentDialog() {
        commentDialog.dismiss()
    }

    fun handleError(cacheAndError: BaseBean) {
        // ErrorID goes to handleErrorCode, and the message is toasted in every case.
        CommentModel.handleErrorCode(context, cacheAndError.ErrorID)
        MyToast.show(context, cacheAndError.message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_pinglun -> {
                showCommentDialog()
            }
            R.id.btn_close -> {
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the popup also closes the comment input dialog.
        dismissCommentDialog()
    }

    /**
     * Runs after the property initializers above, so newsId is set only after AddCommentCallBack
     * has already received this popup.
     */
    init {
        this.newsId = newsId
    }
}
