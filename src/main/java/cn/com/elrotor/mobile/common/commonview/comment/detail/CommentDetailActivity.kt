/*
 * Shows the replies to one comment, opened through the "/comment/reply" route with a reply_id
 * extra. createViewModel reads the intent extras and gets a CommentListViewModel keyed by that
 * reply id. The base activity hands results to onNetworkResponded, which fills the adapter and
 * stops the refresh header. onViewCreated sets up the status bar, the title bar and the list, and
 * may show a "原文" button that closes this screen and opens the news or topic detail for newsId.
 */
package cn.com.elrotor.mobile.common.commonview.comment.detail

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.commonview.comment.adapter.CommentAdapter
import cn.com.elrotor.mobile.common.commonview.comment.list.CommentListViewModel
import cn.com.elrotor.mobile.common.databinding.ActivityCommentDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * 文件描述：评论详情
 */
@Route(path = "/comment/reply")
class CommentDetailActivity :
    MvvmActivity<ActivityCommentDetailBinding, CommentListViewModel, BaseViewModel>(),
    View.OnClickListener {

    private var ztType = 0//专题专用
    private var isTopic = false
    private var isReply = 1
    private var hasHeader = false
    /**
     * Compared as a string: "-1" keeps the "原文" button hidden, "20" sends it to topic detail, and
     * any other value, including "", goes to news detail.
     */
    private var isAtlas = ""
    private var newsId = ""
    private var source = ""// 来源字段
    private var replyId = ""

    /**
     * lateinit, so initViews must have run before onNetworkResponded uses it.
     */
    private lateinit var commentAdapter: CommentAdapter
    
    private val fragmentTag = "CommentDetailActivity"

    private fun showOriginalButton() {
        // The button needs a non-empty newsId, isAtlas other than "-1", and isTopic false; the
        // default isAtlas of "" passes.
        if (!TextUtils.isEmpty(newsId)  && "-1" != isAtlas && !isTopic) {
            findViewById<View>(R.id.common_right).visibility = View.GONE
            findViewById<TextView>(R.id.common_right_text).visibility = View.VISIBLE
            findViewById<TextView>(R.id.common_right_text).text = "原文"
        }
    }

    private fun readIntentExtras() {
        ztType = intent?.getIntExtra("zt", 0) ?: 0
        isReply = intent?.getIntExtra("is_reply", 1) ?: 1
        isAtlas = intent?.getStringExtra("isAtlas") ?: ""
        newsId = intent?.getStringExtra("news_id") ?: ""
        isTopic = intent?.getBooleanExtra("isTopic", false) ?: false
        replyId = intent?.getStringExtra("reply_id") ?: ""
    }

    private fun initViews() {
        viewDataBinding.commentSmartLayout.apply {
            // Only pull-to-refresh is used here; onNetworkResponded still calls finishLoadMore,
            // which covers both modes.
            setEnableLoadMore(false)
            setRefreshHeader(ClassicsHeader(mContext))
        }
        commentAdapter = CommentAdapter(isReply, hasHeader, source)
        viewDataBinding.commentRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mContext)
            adapter = commentAdapter
        }
    }

    private fun init() {
        initCommonTitleBar("评论详情", this)
        initViews()
        showOriginalButton()
    }

    override fun createViewModel(): CommentListViewModel {
        // Extras are read here so that replyId is set before it goes into the bundle and the key;
        // showOriginalButton and onClick also rely on the fields this fills.
        readIntentExtras()
        val bundle = bundleOf(
            "what" to 5,
            "id" to replyId,
        )
        // The key makes each reply id get its own ViewModel in this activity's store, e.g.
        // reply_id "42" gives "5-42". The bundle is the default state for the SavedStateHandle.
        return ViewModelProvider(
            this,
            SavedStateViewModelFactory(BaseApplication.INSTANCE, this, bundle)
        ).get("5-$replyId",CommentListViewModel::class.java)
    }

    override fun getFragmentTag(): String {
        return fragmentTag
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comment_detail
    }

    override fun getNoDataResID(): Int {
        return R.mipmap.tips_no_comment
    }

    override fun onClick(v: View?) {
        val vId = v?.id

        // There is no early return, but the two ids differ, so at most one branch acts.
        if (vId == R.id.common_left) finish()

        if (vId == R.id.common_right_text) {
            finish()
            // finish() runs first, so this screen is gone from the back stack when the detail
            // opens.
            if ("20" == isAtlas) {
                ARouter.getInstance().build("/xhntopic/detail").withString("topic_id", newsId).navigation()
            } else {
                ARouter.getInstance().build("/xhnnews/detail").withString("newsID", newsId).withString("isAltas", isAtlas)
                    .navigation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNetworkResponded(sender: MutableList<BaseViewModel>?, isDataUpdated: Boolean) {
        // Items are replaced only when data changed, but the refresh and load-more indicators are
        // stopped in every case, so they never keep spinning.
        if (isDataUpdated)
            commentAdapter.setItems(sender)
        viewDataBinding.commentSmartLayout.finishRefresh()
        viewDataBinding.commentSmartLayout.finishLoadMore()
    }

    override fun onViewCreated() {
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            findViewById(R.id.content_ll)
        )
        // This runs before init(), so anything injected is ready before the views are built.
        ARouter.getInstance().inject(this)
        init()
    }

    fun doNothing() {

    }

    companion object {
        /**
         * 打开一条评论的详情(回复列表)
         */
        fun start(context: Context, replyId: Int) {
            // The Int is turned into a string because readIntentExtras reads reply_id with
            // getStringExtra; 42 is sent as "42".
            ARouter.getInstance().build("/comment/reply").withString("reply_id", replyId.toString()).navigation(context)
        }
    }
}
