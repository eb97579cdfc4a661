/*
 * Shows a paged comment list for a news item, topic or government-affairs item, with a bottom bar
 * for writing new comments. createViewModel reads the fragment arguments first, then picks a
 * target code and id that key a CommentListViewModel. onViewCreated builds the views from those
 * flags, and for topics also loads related news through HuatiRelatedNewsModel. onLoadFinish turns
 * that news into a header row at position 0, and onNetworkResponded keeps the header first
 * whenever the comment rows are replaced. Publishing either routes to another page or opens
 * CommentDialogV2, which posts through CommentModel; a successful post or a PublishEvent refreshes
 * the list.
 */
package cn.com.elrotor.mobile.common.commonview.comment.list

import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.commonview.comment.adapter.CommentAdapter
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel
import cn.com.elrotor.mobile.common.commonview.comment.model.HuatiRelatedNewsModel
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel
import cn.com.elrotor.mobile.common.databinding.CommentFragmentBinding
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent
import cn.com.elrotor.mobile.common.views.RoundedBackgroundSpan
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2
import cn.com.elrotor.mobile.common.views.emojicomment.IEmojiCommentCallback
import cn.com.elrotor.mobile.network.beans.BaseBean
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * Listens for its own bottom-bar clicks and, as IBaseModelListener, for the related-news results
 * of HuatiRelatedNewsModel.
 */
class CommentFragment : MvvmFragment<CommentFragmentBinding, CommentListViewModel, BaseViewModel>(),
    View.OnClickListener, IBaseModelListener<List<News_list>> {
    /**
     * Created only for topics, in onViewCreated.
     */
    private var relatedNewsModel: HuatiRelatedNewsModel? = null
    /**
     * Set in onLoadFinish only when related news is non-empty, and re-added at the top each time
     * onNetworkResponded replaces the rows.
     */
    private var headerViewModel: EditorViewModel? = null
    private val tag = "comment_fragment"
    private lateinit var adapter: CommentAdapter
    /**
     * May be null, so every call on it goes through a safe call.
     */
    private val umengService = VocServiceLoader.load(IUmengAutoService::class.java)
    private val commentModel = CommentModel()

    /**
     * 新闻链接
     */
    private var url = ""

    /**
     * 新闻标题
     */
    private var title = ""

    /**
     * 是否为新闻
     */
    private var newsFlag = ""

    /**
     * 新闻或话题id
     */
    private var newsId = ""

    /**
     * 是否为政务评论
     */
    private var isWz = false

    /**
     * 政务id
     */
    private var wzId = ""

    /**
     * 是否为话题
     */
    private var isTopic = false

    /**
     * 评论状态
     */
    private var status = 0

    /**
     * 回复id
     */
    private var replyId = ""

    /**
     * 回复用户昵称
     */
    private var replyUsername = ""

    /**
     * 是否允许回复
     */
    private var replyMode = 1

    /**
     * 额外字段
     */
    private var extraText = ""

    /**
     * 是否是新闻的评论数据
     */
    private var isXw = false

    /**
     * 是否数据加载完成
     */
    private var dataLoaded = false

    /**
     * 是否给提示视图添加默认底部间距
     */
    private var isAddDefaultPadding = false


    /**
     * 是否显示标题
     */
    private var isShowTop = true
    /**
     * Controls whether the bottom bar's rightSwitcher is visible.
     */
    private var isShowBottomRight = true

    private var dataId: String = ""
    /**
     * readArguments overwrites this, and a missing "type" argument leaves it empty rather than
     * "0".
     */
    private var commentType: String = "0"

    override fun getLayoutId(): Int {
        return R.layout.comment_fragment
    }

    override fun getTipsEmptyResource(): Int {
        return R.mipmap.tips_no_comment
    }

    protected override fun getFragmentTag(): String {
        return tag
    }

    /**
     * setupViews and setupRecyclerView read flags that readArguments fills from within
     * createViewModel.
     */
    protected override fun onViewCreated() {
        setupViews()
        setupRecyclerView()
        setupTips()
        bindRxBus()
        // Registering before load lets onLoadFinish receive the related-news list and build the
        // header.
        if (isTopic) {
            relatedNewsModel = HuatiRelatedNewsModel(newsId)
            relatedNewsModel!!.register(this)
            relatedNewsModel!!.load()
        }
    }

    /**
     * The first callback reloads the list through the view model, and the second opens the comment
     * dialog without the emoji panel.
     */
    private fun setupTips() {
        initTips(viewDataBinding.commentSmartLayout, {
            viewModel.refresh()
        }, {
            publishComment(false)
        })
        // Adds x200 of bottom padding to the tips view, only when the caller asks for it.
        if (isAddDefaultPadding) {
            tips.setPaddingBottom(
                requireContext().getResources()
                    .getDimensionPixelOffset(R.dimen.x200)
            )
        }
    }

    /**
     * Each field falls back to a default when the bundle is null or the key is absent; is_reply
     * defaults to 1, which allows replies.
     */
    private fun readArguments() {
        arguments.let {
            isWz = it?.getBoolean("isWZ") ?: false
            isXw = it?.getBoolean("isXW") ?: false
            wzId = it?.getString("wz_id") ?: ""
            isTopic = it?.getBoolean("isTopic") ?: false
            isAddDefaultPadding = it?.getBoolean("isAddDefaultPadding") ?: false
            isShowTop = it?.getBoolean("isShowTop") ?: true
            isShowBottomRight = it?.getBoolean("isShowBottomRight") ?: true
            this.status = it?.getInt("zt") ?: 0
            this.replyMode = it?.getInt("is_reply", 1) ?: 1
            this.dataId = it?.getString("did") ?: ""
            this.commentType = it?.getString("type") ?: ""
            this.url = it?.getString("url") ?: ""
            this.title = it?.getString("title") ?: ""
            this.newsFlag = it?.getString("isNews") ?: ""
            this.newsId = it?.getString("news_id") ?: ""
            this.replyId = it?.getString("reply_id") ?: ""
            this.replyUsername = it?.getString("reply_username") ?: ""
        }
    }

    /**
     * Target precedence is topic (1), then government affairs (2, which uses wzId as the id), then
     * news comments (6), else 0. For example, isWZ true and wz_id "88" give the key "2-88". That
     * key keeps a separate view model for each target within this fragment's store.
     */
    override fun createViewModel(): CommentListViewModel {
        readArguments()
        var id = newsId
        var what = if (isTopic) {
            1
        } else if (isWz) {
            id = wzId
            2
        } else if (isXw) {
            6
        } else {
            0
        }
        // Passed as default arguments to the factory so the view model can read the id, target
        // code and type from its saved state.
        val arguments = Bundle().apply {
            putString("id", id);
            putInt("what", what)
            putString("type", commentType)
            putBoolean("need_top_line", false)
        }

        return ViewModelProvider(
            this,
            SavedStateViewModelFactory(BaseApplication.INSTANCE, this, arguments)
        ).get(
            "${what}-${id}", CommentListViewModel::class.java
        ) as
                CommentListViewModel
    }

    /**
     * Topics cannot pull to refresh, but every mode loads further pages through loadNextPage.
     */
    private fun setupRecyclerView() {
        if (isTopic) {
            viewDataBinding.commentSmartLayout.setEnableRefresh(false)
        }
        viewDataBinding.commentSmartLayout.setEnableLoadMore(true)
        viewDataBinding.commentSmartLayout.setRefreshHeader(ClassicsHeader(context))
        // The adapter receives the reply mode and government-affairs id so its rows can follow the
        // same rules as the bottom bar.
        adapter = CommentAdapter(replyMode, isWz, wzId)
        viewDataBinding.commentRecyclerview.setHasFixedSize(true)
        viewDataBinding.commentRecyclerview.layoutManager = LinearLayoutManager(context)
        viewDataBinding.commentRecyclerview.adapter = adapter
        viewDataBinding.commentSmartLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }

    }

    /**
     * Builds one banner item per related news entry; the local headerViewModel stays separate from
     * the field until the list proves non-empty.
     */
    override fun onLoadFinish(
        model: MvvmBaseModel<*, *>?,
        data: List<News_list>?,
        vararg pageResult: PagingResult?
    ) {
        val headerViewModel = EditorViewModel(true, newsId)
        headerViewModel.router = BaseRouter()
        headerViewModel.router.newsId = newsId
        data?.let {
            if (data.size > 0) {
                data.forEach {
                    var item = EditorBannerItemViewModel()
                    // A title tag is prefixed with a rounded background span covering exactly the
                    // tag's characters, then the title follows it unstyled.
                    if (!TextUtils.isEmpty(it.titleTag)) {
                        item.styledTitle.append(it.titleTag)
                        item.styledTitle.setSpan(
                            RoundedBackgroundSpan(
                                it.titleTagColor,
                                it.titleTagBackgroundColor
                            ), 0, it.titleTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    item.styledTitle.append(it.title)
                    // Source values go into item fields with different names (pic into title,
                    // replynumber into author), so keep this mapping in step with whatever reads
                    // these items.
                    item.title = it.pic
                    item.newsId = it.newsID
                    item.subtitle = it.ClassCn
                    item.summary = it.biaoqian
                    item.coverUrl = it.location
                    item.author = it.replynumber
                    item.publishTime = it.PublishTime
                    item.router = it.getRouter()
                    // The whole entry is kept as JSON alongside the extracted fields.
                    item.newsListString = GsonUtils.toJson(it)
                    headerViewModel.items.add(item)
                    // Ids accumulate with semicolons: newsId "5" with entries "7" and "9" gives
                    // "5;7;9".
                    headerViewModel.router.newsId = "${headerViewModel.router.newsId};${it.newsID}"
                }
                this.headerViewModel = headerViewModel
                // Index 0 puts the header above any comment rows already shown.
                this.adapter.items.add(0, headerViewModel)
                adapter.notifyDataSetChanged()
                dataLoaded = true
                if (viewDataBinding.commentRecyclerview != null && viewDataBinding.commentRecyclerview.layoutManager != null) {
                    // Posted with a 350 ms delay so the scroll to the top runs after the data set
                    // change.
                    viewDataBinding.commentRecyclerview.postDelayed({
                        (viewDataBinding.commentRecyclerview.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            0, 0
                        )
                    }, 350)
                }
            }
        }
    }

    /**
     * Failure leaves the header absent and dataLoaded false.
     */
    override fun onLoadFail(
        model: MvvmBaseModel<*, *>?,
        prompt: String?,
        vararg pageResult: PagingResult?
    ) {
    }

    /**
     * With updated data, the rows are rebuilt as the header (if any) followed by sender, which
     * must be non-null in that case. The refresh and load-more indicators are finished whether or
     * not data changed.
     */
    override fun onNetworkResponded(
        sender: java.util.ArrayList<BaseViewModel>?,
        isDataUpdated: Boolean
    ) {
        if (isDataUpdated) {
            this.adapter.items.clear()
            headerViewModel?.let {
                this.adapter.items.add(it)
            }
            this.adapter.items.addAll(sender!!)
            adapter.notifyDataSetChanged()
        }
        viewDataBinding.commentSmartLayout.finishRefresh()
        viewDataBinding.commentSmartLayout.finishLoadMore()
    }

    fun onEmpty() {
    }

    private fun setupViews() {
        // Shows the second child of the right switcher.
        viewDataBinding.bottomBar.rightSwitcher.displayedChild = 1
        viewDataBinding.bottomBar.ivBiaoqing.setOnClickListener(this)
        viewDataBinding.bottomBar.btnPinglun.setOnClickListener(this)
        viewDataBinding.bottomBar.btnToDetail.setOnClickListener(this)
        // The title row appears only for non-topic pages that asked for it.
        if (!isTopic && isShowTop) {
            viewDataBinding.tvTitle.visibility = View.VISIBLE
            viewDataBinding.tvTitleLine.visibility = View.VISIBLE
            viewDataBinding.tvTitle.text = title
        } else {
            viewDataBinding.tvTitle.visibility = View.GONE
            viewDataBinding.tvTitleLine.visibility = View.GONE
        }
        // Topics hide the comment input bar, and for others a replyMode other than 1 shows the
        // comments-closed text.
        if (!isTopic) {
            viewDataBinding.bottomBar.commentLayout.visibility = View.VISIBLE
            if (replyMode == 1) {
                viewDataBinding.bottomBar.btnPinglun.setText(R.string.say_something_text);
            } else {
                viewDataBinding.bottomBar.btnPinglun.setText(R.string.comment_close_text);
            }
        } else {
            viewDataBinding.bottomBar.commentLayout.visibility = View.GONE
        }
        if (isShowBottomRight) {
            viewDataBinding.bottomBar.rightSwitcher.visibility = View.VISIBLE
        } else {
            viewDataBinding.bottomBar.rightSwitcher.visibility = View.GONE
        }
    }

    /**
     * Status code 1 means the comment was accepted, so the list reloads. The server message is
     * toasted on every success, and onFinish closes the progress dialog opened in onSubmit.
     */
    private var addCommentCallBack =
        object : BaseCallbackInterface<BaseBean> {
            override fun onFailure(cacheAndError: BaseBean) {
                handleError(cacheAndError)
            }

            override fun onSuccess(value: BaseBean) {
                if (value.statecode == 1) {
                    viewModel.refresh()
                }
                MyToast.show(value.message)
            }

            override fun onFinish() {
                dismissCustomDialog()
            }
        }

    /**
     * Does nothing unless replyMode is 1. Government-affairs comments go to their own publish
     * page, and other comments require a login first.
     */
    private fun showCommentDialog(emoji: Boolean) {
        if (replyMode == 1) {
            if (isWz) {
                // 政务评论
                ARouter.getInstance().build("/zhengwu/comment_publish")
                    .withString("wz_id", wzId)
                    .withString("url", url)
                    .withString("title", title)
                    .navigation()
            } else { //新闻评论
                if (!SharedPreferencesTools.isLogin()) {
                    MyToast.show("您还未登录,请先登录")
                    ARouter.getInstance().build("/user/login").navigation()
                    return
                }
                CommentDialogV2.show(context, object : IEmojiCommentCallback {
                    override fun dismiss() {
                    }

                    // News comments (isXw) post with the comment type. Others post the status as
                    // text plus the gif and log an analytics event with the news id.
                    override fun onSubmit(content: String, gif: String) {
                        showCustomDialog(R.string.submit)
                        if (isXw) {
                            commentModel.addXWComment(
                                newsId,
                                content,
                                commentType,
                                addCommentCallBack
                            )
                        } else {
                            commentModel.addCommentWithGif(
                                newsId,
                                content,
                                status.toString(),
                                gif,
                                addCommentCallBack
                            )
                            umengService?.onEvent(
                                "news_comment_publish",
                                umengService.buildParams(Pair<String, Any>("news_id", newsId))
                            )
                        }
                    }
                }, emoji)
            }
        }
    }

    /**
     * 发布评论
     */
    private fun publishComment(emoji: Boolean) {
        // Topics route to the publish page, passing newsId as topicid and the title as hint; all
        // other modes use the dialog flow.
        if (!isTopic) {
            showCommentDialog(emoji)
        } else {
            ARouter.getInstance().build("/comment/publish").withString("topicid", newsId)
                .withString("url", url).withString("hint", title).navigation()
        }
    }

    /**
     * Returns early when detached, since handleErrorCode needs a context; the error code is
     * handled before the message is toasted.
     */
    fun handleError(cacheAndError: BaseBean) {
        if (context == null) {
            return
        }
        CommentModel.handleErrorCode(requireContext(), cacheAndError.ErrorID)
        MyToast.show(context, cacheAndError.message)
    }

    /**
     * Received once bindRxBus runs in onViewCreated, and stopped by unBindRxBus in onDestroy. Only
     * a successful event reloads the list.
     */
    @Subscribe
    fun onPublishEvent(event: PublishEvent) {
        if (event.getSuccess()) {
            viewModel.refresh()
        }
    }

    /**
     * Becomes true only after onLoadFinish adds a non-empty related-news header.
     */
    fun isDataLoaded(): Boolean {
        return dataLoaded
    }

    /**
     * Returns the same flag as isDataLoaded.
     */
    fun isLoaded() = dataLoaded

    /**
     * The detail button logs an event and closes the host activity. The comment button opens the
     * dialog plainly, and the emoji icon opens it with the emoji panel.
     */
    override fun onClick(v: View?) {
        var id = v?.id
        when (id) {
            R.id.btn_to_detail -> {
                umengService?.onEvent("commentpage_mainbody")
                activity?.finish()
            }
            R.id.btn_pinglun -> {
                publishComment(false)
            }
            R.id.iv_biaoqing -> {
                publishComment(true)
            }
        }
    }

    /**
     * Unbinding here pairs with the bindRxBus call in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        unBindRxBus()
    }

    /**
     * Lets a caller reset the flag that onLoadFinish sets.
     */
    fun setDataLoaded(dataLoaded: Boolean) {
        this.dataLoaded = dataLoaded
    }
}
