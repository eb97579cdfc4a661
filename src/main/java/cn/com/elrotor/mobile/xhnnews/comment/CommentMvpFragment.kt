/*
 * Shows the comments of an article or a topic in a pull-to-refresh list that pages as it scrolls,
 * with a hot list nested above the latest comments, and lets the user post comments, post replies
 * or delete a comment. init reads the arguments, builds the views, lists and headers, then starts
 * an automatic refresh. That refresh reaches onRefresh, which asks the presenter for the first
 * page. The presenter answers through setComments, appendComments, showSelectComments,
 * finishLoading and showError. The comment dialog gets replyCallback or commentCallback by the
 * replyMode flag, which callers set just before showCommentDialog, and replyCallback reads the
 * shared replyId and replyPrefix fields.
 */
package cn.com.elrotor.mobile.xhnnews.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.base.util.DexterExt
import cn.com.elrotor.mobile.base.util.ICommentCallback
import cn.com.elrotor.mobile.base.widget.CommentDialog
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.comment.adapter.CommentRvAdapter
import cn.com.elrotor.mobile.xhnnews.comment.contract.CommentContract
import cn.com.elrotor.mobile.common.commonview.comment.detail.CommentDetailActivity as CommentDetailMvpActivity
import cn.com.elrotor.mobile.xhnnews.comment.presenter.CommentPresenter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.ArrayList

/**
 * Implements the view contract and also acts as the click, refresh, load-more, item, child-click
 * and reply listener for both adapters, so every user action comes back into this class.
 */
class CommentMvpFragment : BaseMvpFragment<CommentPresenter>(), CommentContract.View, View.OnClickListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener
        , BaseQuickAdapter.OnItemClickListener, CommentRvAdapter.ReplyClickListener, BaseQuickAdapter.OnItemChildClickListener {
    override fun setContentView(): Int = R.layout.comment_fragment


    override fun createPresenter(): CommentPresenter = CommentPresenter(this)


    // Holds the paged latest comments; the hot section and the latest header sit in it as header
    // views.
    private lateinit var mainAdapter: CommentRvAdapter
    // Holds the hot comments shown inside selectLayout, which is itself a header of mainAdapter.
    private lateinit var selectAdapter: CommentRvAdapter
    private var hotHeader: View? = null
    private var latestHeader: View? = null
    private var selectLayout: View? = null

    private var commentDialog: CommentDialog? = null
    private var deleteDialog: SweetAlertDialog? = null
    private var selectRecyclerView: RecyclerView? = null

    // Read from "zt" and sent to the presenter as a string on each non-isXw request, comment and
    // reply.
    private var zoneType = 0
    private var praiseCount = 0

    // When true, loading and posting use the docId/newsFlag presenter methods, and paging starts
    // at 0 instead of 1.
    private var isXw = false

    //是否是话题评论
    private var isTopic = false

    //点击评论按钮，还是两个回复按钮
    private var replyMode = false

    //自动开始评论
    private var autoBeginComment = false

    // When true, setupTips adds a bottom padding of the x200 dimension to the tips view.
    private var isAddPadding = false

    // A result with this code and RESULT_OK opens the comment dialog in comment mode.
    private val loginRequestCode = 1000

    // Used only on the isXw path, for loading and posting.
    private var docId = ""

    private var url = ""

    /**
     * 文章标题
     */
    private var title = ""

    private var newsFlag = ""

    // Identifies the article or topic on the non-isXw path; it is also sent as "topicid" when a
    // topic comment is published.
    private var newsId = ""

    /**
     * 回复的评论id
     */
    private var replyId = ""

    /**
     * 回复内容前缀
     */
    private var replyPrefix = ""

    /**
     * 用户名
     */
    private var replyUserName = ""

    /**
     * 处理回复内容的接口
     */
    private val replyCallback = object : ICommentCallback {

        // The prefix is added in front of the typed text, so a reply "hi" to user abc is sent as
        // "回复 abc：hi" under the current replyId.
        override fun addComment(content: String) {
            if (presenter.checkContent(content)) {
                showCustomDialog(R.string.submit)

                presenter.addReply(newsId, replyId, replyPrefix + content, zoneType.toString())
                Monitor.instance().onNewsPaperNetMonitorEvent(4, newsId, url, content)
            }
        }

        // Brings back the bottom bar that showCommentDialog hid before opening the dialog.
        override fun dismiss() {
            showBottomBar()
        }
    }

    /**
     * 处理评论的接口
     */
    private val commentCallback = object : ICommentCallback {
        // Posts a new top-level comment by docId and newsFlag when isXw is set, otherwise by
        // newsId and zoneType. Empty or rejected content is dropped when checkContent fails.
        override fun addComment(content: String) {
            if (presenter.checkContent(content)) {
                showCustomDialog(R.string.submit)
                if (isXw) {
                    presenter.addXwComment(docId, newsFlag, content)
                    Monitor.instance().onNewsPaperNetMonitorEvent(4, docId, url, content)
                } else {
                    presenter.addComment(newsId, content, zoneType.toString())
                    Monitor.instance().onNewsPaperNetMonitorEvent(4, newsId, url, content)
                }
            }
        }

        override fun dismiss() {
            showBottomBar()
        }
    }


    // readArguments must run first, because initViews and initHeaders read isTopic, title and
    // replyState. initMainList must run before refresh so that autoRefresh finds this class as its
    // refresh listener.
    override fun init() {
        readArguments()

        initViews()
        initMainList()
        initHeaders()
        setupTips()

        refresh()
        bindRxBus()
    }

    // Hides the title row and the bottom comment bar for topics. Otherwise it shows them and sets
    // the button text by replyState.
    private fun initViews() {
        requireView().findViewById<TextView>(R.id.btn_pinglun).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_zhengwen).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_zhengwen).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.btn_to_detail).setOnClickListener(this)
        if (!isTopic) {
            requireView().findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tv_title_line).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_title).text = title
        } else {
            requireView().findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            requireView().findViewById<View>(R.id.tv_title_line).visibility = View.GONE
        }
        if (!isTopic) {
            val bottomLayout = requireView().findViewById<LinearLayout>(R.id.detail_bottom)
            bottomLayout?.visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.bottom_shadow).visibility = View.VISIBLE
            // A replyState of 1 means commenting is open. Any other value shows the closed text,
            // and showCommentDialog then does nothing.
            if (replyState == 1) {
                requireView().findViewById<TextView>(R.id.btn_pinglun).setText(R.string.say_something_text)
            } else {
                requireView().findViewById<TextView>(R.id.btn_pinglun).setText(R.string.comment_close_text)
            }
        } else {
            val bottomLayout = requireView().findViewById<LinearLayout>(R.id.detail_bottom)
            bottomLayout?.visibility = View.GONE
            requireView().findViewById<View>(R.id.bottom_shadow).visibility = View.GONE
        }
    }

    // With beginComment set, the reply dialog opens only when both replyId and replyUserName
    // arrived. If either is empty, a plain comment dialog opens.
    private fun setupTips() {
        //自动开始评论
        if (autoBeginComment) {
            if (TextUtils.isEmpty(replyId) || TextUtils.isEmpty(replyUserName)) {
                publishComment()
            } else {
                onReplyClick(replyUserName)
            }
        }
        // The retry action reloads the list, and tapping the empty state opens the composer.
        initTips(requireView().findViewById<SmartRefreshLayout>(R.id.comment_smartLayout), object : DefaultTipsHelper.RefreshListener{
            override fun callRefresh() {
                refresh()
            }

        },object :DefaultTipsHelper.NoDataListener{
            override fun noDataOnClick() {
                publishComment()
            }

        })
        if (isAddPadding) {
            tips.setPaddingBottom(mContext.resources.getDimensionPixelOffset(R.dimen.x200))
        }
    }


    /**
     * 读取bundle数据
     */
    private fun readArguments() {
        // A missing bundle leaves every flag false, every string empty, both numbers 0 and
        // replyState 1.
        isXw = arguments?.getBoolean("isXW") ?: false
        //是否是话题界面
        isTopic = arguments?.getBoolean("isTopic") ?: false
        //自动开始评论
        autoBeginComment = arguments?.getBoolean("beginComment") ?: false
        //自动添加默认Padding
        isAddPadding = arguments?.getBoolean("isAddDefaultPadding") ?: false

        zoneType = arguments?.getInt("zt") ?: 0
        praiseCount = arguments?.getInt("zan") ?: 0
        replyState = arguments?.getInt("is_reply") ?: 1
        docId = arguments?.getString("did") ?: ""
        url = arguments?.getString("url") ?: ""
        title = arguments?.getString("title") ?: ""
        newsFlag = arguments?.getString("isNews") ?: ""
        newsId = arguments?.getString("news_id") ?: ""
        replyId = arguments?.getString("reply_id") ?: ""
        replyUserName = arguments?.getString("reply_username") ?: ""
    }

    // Defaults to 1 so that commenting is open unless "is_reply" says otherwise.
    private var replyState =1
    private fun initMainList() {
        // Load-more on the refresh layout is turned off; paging is driven by the adapter's
        // load-more listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.comment_smartLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.comment_smartLayout).setRefreshHeader(ClassicsHeader(mContext))
        requireView().findViewById<SmartRefreshLayout>(R.id.comment_smartLayout).setOnRefreshListener(this)

        mainAdapter = CommentRvAdapter(mContext, R.layout.item_comment, ArrayList())
        mainAdapter.setOnItemChildClickListener(this)
        mainAdapter.setOnItemClickListener(this)
        mainAdapter.setReplyClickListener(this)
        // Asks for the next page when only one item is left before the end of the list.
        mainAdapter.setPreLoadNumber(1)
        mainAdapter.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.comment_recyclerview))
        requireView().findViewById<RecyclerView>(R.id.comment_recyclerview).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.comment_recyclerview).layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.comment_recyclerview).adapter = mainAdapter
        mainAdapter.setUrl(url)
    }



    // The main list's headers come in this order: selectLayout, holding the hot header and the hot
    // list, then the latest header. Both start hidden and are shown only when data arrives.
    private fun initHeaders() {
        hotHeader = createHeaderView(mContext, if (!isTopic) "热门评论" else "热门互动")
        latestHeader = createHeaderView(mContext, if (!isTopic) "最新评论" else "最新互动")

        selectLayout = View.inflate(mContext, R.layout.item_select_comment_layout, null)
        selectRecyclerView = selectLayout?.let { it.findViewById<View>(R.id.select_comment_recyclerview) as RecyclerView }
        selectLayout?.visibility = View.GONE
        latestHeader?.visibility = View.GONE

        selectAdapter = CommentRvAdapter(mContext, R.layout.item_comment, ArrayList())
        selectAdapter.setOnItemChildClickListener(this)
        selectAdapter.setOnItemClickListener(this)
        selectAdapter.setReplyClickListener(this)
        selectAdapter.setPreLoadNumber(1)
        selectRecyclerView?.setHasFixedSize(true)
        selectRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        selectRecyclerView?.adapter = selectAdapter
        selectAdapter.setUrl(url)

        //热门
        selectAdapter.addHeaderView(hotHeader)
        //精选
        mainAdapter.addHeaderView(selectLayout)
        //最新评论
        mainAdapter.addHeaderView(latestHeader)
    }

    // Topics hand off to a separate publish screen and pass the title as its hint. Articles open
    // the local dialog in comment mode.
    override fun publishComment() {
        if (!isTopic) {
            replyMode = false
            showCommentDialog("")
        } else {
            ARouter.getInstance()
                    .build("/comment/publish")
                    .withString("topicid", newsId)
                    .withString("url", url)
                    .withString("hint", title)
                    .navigation()
        }
    }

    // A successful return with loginRequestCode opens the comment dialog in comment mode.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            replyMode = false
            showCommentDialog("")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The links to the body text finish the host activity, which leads back to the
            // article.
            R.id.btn_to_detail, R.id.tv_zhengwen, R.id.img_zhengwen -> {
                Monitor.instance().onEvent("commentpage_mainbody")
                activity?.finish()
            }

            R.id.btn_pinglun -> publishComment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissCommentDialog()
    }

    // When a load-more fails, the page counter is turned back so that the next load-more asks for
    // the same page again.
    override fun showError(showErrorView: Boolean, errorStr: String?) {
        showError(mainAdapter.data.isEmpty())
        MyToast.show(mContext, errorStr)
        if (mainAdapter.isLoading) {
            pageId--
            mainAdapter.loadMoreFail()
        }
    }

    // Animates the bar out only when it is visible and the screen is not a topic. INVISIBLE keeps
    // its space in the layout.
    override fun hideBottomBar() {
        val isShown = requireView().findViewById<LinearLayout>(R.id.detail_bottom).isShown
        if (isShown && !isTopic) {
            val animation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out)
            requireView().findViewById<LinearLayout>(R.id.detail_bottom).startAnimation(animation)
            requireView().findViewById<LinearLayout>(R.id.detail_bottom).visibility = View.INVISIBLE
        }
    }

    override fun dismissCommentDialog() {
        commentDialog?.dismiss()
        commentDialog?.clearContent()
    }

    override fun refresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.comment_smartLayout).autoRefresh()
    }

    // The confirm button sends the delete request and shows its toast at once, before any result
    // comes back.
    fun showDeleteDialog(commentId: String) {
        val context = context!!
        deleteDialog = SweetAlertDialog(context, 3)
                .setTitleText("是否确定删除该评论?")
                .showCancelButton(true)
                .setCancelText("否")
                .setCancelClickListener {
                    deleteDialog?.dismiss()
                }
                .setConfirmText("是")
                .setConfirmClickListener { sDialog ->
                    presenter.deleteComment((commentId))
                    MyToast.show(this@CommentMvpFragment.context, "删除评论")
                    deleteDialog?.dismiss()
                }
        deleteDialog?.show()
    }

    // Ends paging. The "no more" toast appears only when the list holds more than 10 items, so a
    // short list gets no toast.
    override fun showNoMoreData() {
        mainAdapter.loadMoreEnd(false)
        if (mainAdapter.data.size> 10)
            MyToast.show(mContext, "没有更多了")
    }

    // Does nothing unless replyState is 1. If the phone-state permission check fails, the bar
    // comes back and no dialog opens. On success the prefix is set, for example "回复 abc：" for user
    // abc or empty for a plain comment.
    override fun showCommentDialog(userName: String) {
        if (replyState == 1) {
            hideBottomBar()
            DexterExt.checkMethodPermission(activity,"android.permission.READ_PHONE_STATE",object :DexterExt.CheckPermissionCallback{
                override fun checkFail() {
                    showBottomBar()
                }

                override fun checkSuccess() {

                    replyPrefix = if (!TextUtils.isEmpty(userName)) "回复 $userName：" else ""
                    commentDialog = CommentDialog.newInstance(if (replyMode) replyCallback else commentCallback, replyPrefix)
                    commentDialog?.show(activity?.fragmentManager, "commentDialog")
                }
            })

        }

    }


    // Works for both adapters, since the comment is taken from whichever adapter was clicked. The
    // reply button stores the comment's ID as replyId before the dialog opens.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val comment = adapter!!.data[position] as Comment
        if(view?.id == R.id.comment_reply){
            replyId = comment.ID
            onReplyClick(comment.UserName)
        }else if (view?.id == R.id.comment_delete){
            showDeleteDialog(comment.ID)
        }
    }


    // The latest header follows only the page just received, so an empty later page hides it even
    // while earlier items stay in the list.
    override fun appendComments(commentsList: List<Comment>) {
        if (commentsList.isNotEmpty()) {
            latestHeader?.visibility = View.VISIBLE
        } else {
            latestHeader?.visibility = View.GONE
        }
        mainAdapter.addData(commentsList)
    }

    // An empty result hides the section but leaves the old hot items in selectAdapter.
    override fun showSelectComments(commentsList: List<Comment>) {
        if (commentsList.isNotEmpty()) {
            selectLayout?.visibility = View.VISIBLE
            selectAdapter.setNewData(commentsList)
        } else {
            selectLayout?.visibility = View.GONE
        }
    }

    // Slides the bar back in only if it is hidden and the screen is not a topic.
    override fun showBottomBar() {
        val isShown = requireView().findViewById<LinearLayout>(R.id.detail_bottom).isShown
        if (!isShown && !isTopic) {
            val animation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in)
            requireView().findViewById<LinearLayout>(R.id.detail_bottom).startAnimation(animation)
            requireView().findViewById<LinearLayout>(R.id.detail_bottom).visibility = View.VISIBLE
        }
    }

    /**
     * refresh
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always starts again at the first page, which is 0 for isXw and 1 otherwise.
        pageId = if (isXw) 0 else 1
        if (isXw) {
            presenter.getXwComments(docId, pageId, newsFlag)
        } else {
            presenter.getComments(newsId, pageId, zoneType.toString())
        }
    }

    // Moves the page counter forward before each request; showError moves it back if the request
    // fails.
    override fun onLoadMoreRequested() {
        if (isXw) {
            pageId++
            presenter.getXwComments(docId, pageId, newsFlag)
        } else {
            pageId++
            presenter.getComments(newsId, pageId, zoneType.toString())
        }
    }


    // Stops both the pull-to-refresh header and the adapter's load-more footer, whichever one
    // started the request.
    override fun finishLoading() {
        var refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.comment_smartLayout)
        refreshLayout.finishRefresh()

        if (refreshLayout.isLoading) {
            refreshLayout.finishLoadMore()
        }
        if (mainAdapter.isLoading) {
            mainAdapter.loadMoreComplete()
        }
    }

    // Replaces the whole list and is used for a first page. Later pages go through appendComments.
    override fun setComments(commentsList: List<Comment>) {

        mainAdapter.setNewData(commentsList)
    }

    /**
     * 点击评论开启回复
     */
    override fun onCommentOptions(comment: Comment?, id: String?) {
        // When sIsXinhunan is false and the comment's UserID matches the stored uid, the user's
        // own comment offers deletion. Otherwise a reply to that user opens.
        replyId = id ?: ""
        if (!BaseApplication.sIsXinhunan
                && comment!!.UserID == SharedPreferencesTools.getUserInfo(mContext, "uid")) {
            showDeleteDialog(comment.ID)
        } else {
            val userName = comment?.UserName ?: ""
            onReplyClick(userName)
        }
    }

    // Inflates a section header for the hot or latest list with the given title.
    override fun createHeaderView(context: Context, title: String): View {
        val view = View.inflate(context, R.layout.item_comment_head_layout, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        return view
    }

    /**
     * 点击评论开启评论框
     */
    override fun onReplyClick(userName: String) {
        // Puts the dialog in reply mode, so the text goes through replyCallback with the current
        // replyId.
        replyMode = true
        showCommentDialog(userName)
    }

    /**
     * 跳转到评论详情页
     */
    override fun openCommentDetail(cacheAndError: BaseBean) {
        // The response's ErrorID is passed as the id of the comment detail screen, and its message
        // is shown as a toast.
        CommentDetailMvpActivity.start(mContext, cacheAndError.ErrorID)
        MyToast.show(mContext, cacheAndError.message)
    }

    // Only topic comments open the reply screen, which gets the comment's own ID, NewsID and type.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (isTopic) {
            val comment = adapter!!.data[position] as Comment
            ARouter.getInstance().build("/comment/reply").withString("reply_id", comment.ID).withString("url", url)
                    .withString("news_id", comment.NewsID).withInt("zt", comment.type)
                    .navigation()
        }
    }


    // Reloads the list whenever a PublishEvent arrives on the bus that init subscribed to.
    @Subscribe
    fun onPublishEvent(event: PublishEvent) {
        requireView().findViewById<SmartRefreshLayout>(R.id.comment_smartLayout).autoRefresh()
    }
}
