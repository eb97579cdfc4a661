/*
 * A bottom popup that lists either the comments on one witness item or the replies under one
 * comment, and lets the user page through them, post comments or replies, and like entries.
 * onCreate builds the model and tips helper, wires the adapter, then loads the first page.
 * getCommentList picks the reply or comment endpoint from isReplyList, and the matching callback
 * fills the adapter, turns load-more off, or shows the empty and error states. The fields page,
 * replyId and commentData are shared: click handlers and callbacks change them, and
 * addReplyCallBack reads replyId only when the edit dialog submits. A successful post resets page
 * to 1, reloads the list and posts a WitnessAddCommentEvent on the default RxBus.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.WitnessAddCommentEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailModel
import cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter.WitnessCommentAdapter
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BottomPopupView

/**
 * 评论、回复列表弹窗
 */
@SuppressLint("ViewConstructor")
class WitnessCommentListPopupView: BottomPopupView {
    /**
     * Created in initData; onCreate calls initData before anything that reads model or tipsHelper.
     */
    private lateinit var model: WitnessDetailModel
    private lateinit var adapter: WitnessCommentAdapter

    /**
     * The original comment returned with each reply page. It stays null until a reply page loads
     * successfully, and showEditDialog reads it for the reply target id and the hint name.
     */
    private var commentData: WitnessCommentPackage.CommentDataBean? = null

    /**
     * The 1-based page of the latest request. The load-more listener increments it before
     * requesting, and onFailure decrements it, so a retry asks for the same page again.
     */
    private var page = 1
    private var witnessId = ""
    private var commentId = ""
    /**
     * The id that addReplyCallBack replies to. Row clicks and showEditDialog set it before the
     * edit dialog opens, and it keeps its last value between dialogs.
     */
    private var replyId = ""
    /**
     * Only the second constructor can set this to true. It selects the reply endpoint and makes
     * the original-comment header visible.
     */
    private var isReplyList = false
    private lateinit var tipsHelper: DefaultTipsHelper

    /**
     * In the comment-list mode, commentId stays empty and isReplyList stays false.
     */
    constructor(context: Context, witnessId:String) : super(context) {
        this.witnessId = witnessId
    }

    /**
     * 评论回复列表
     */
    constructor(context: Context, witnessId: String, commentId: String, isReplyList: Boolean) : super(context) {
        this.witnessId = witnessId
        this.commentId = commentId
        this.isReplyList = isReplyList
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_witness_list_layout
    }

    /**
     * Fills the header with the original comment. data.upvote must be a decimal integer string,
     * because Integer.parseInt throws NumberFormatException otherwise.
     */
    private fun setOriginalData(data: WitnessCommentPackage.CommentDataBean) {
        val originalView = findViewById<View>(R.id.original_view)
        //头像
        val headImg = originalView.findViewById<ImageView>(R.id.iv_head)
        val defaultHead = R.mipmap.ic_user_head
        CommonTools.loadImageWithColor(context, data.avatar, headImg, defaultHead, defaultHead,
            Color.parseColor("#FF867D"))
        originalView.findViewById<TextView>(R.id.tv_username).let { view ->
            view.text = data.userName
        }
        //评论内容
        originalView.findViewById<TextView>(R.id.tv_comment_content).let { view ->
            view.text = data.content
        }
        //评论时间
        originalView.findViewById<TextView>(R.id.tv_time).let { view ->
            val date = DateUtil.formatSmartTimestamp(data.addTime.toLong())
            view.text = date
        }
        //点赞数
        originalView.findViewById<TextView>(R.id.lv_Item_likes_count).let { view ->
            view.text = data.upvote
        }
        //输入框
        originalView.findViewById<View>(R.id.btn_comment).setOnClickListener {
            showEditDialog(data.userName)
        }
        //点赞事件
        originalView.findViewById<View>(R.id.btn_zan).setOnClickListener { view ->
            model.addCommentZan(witnessId, data.id, AddZanCallBack(data, view))
        }
        //点赞数
        val upvote = Integer.parseInt(data.upvote)
        //点赞动画
        val vf = originalView.findViewById<ViewFlipper>(R.id.comment_like_vf)
        // If this device has stored a like for the comment, the liked frame is shown and the count
        // is one above the server value. For example, upvote "41" displays formatCount(42). The
        // raw text set above is overwritten in both branches.
        if (SharedPreferencesTools.isCommentZan(context, data.id)) {
            vf.displayedChild = 1
            originalView.findViewById<TextView>(R.id.lv_Item_likes_count).let { view ->
                view.text = CommonTools.formatCount(upvote+1)
            }
        } else {
            vf.displayedChild = 0
            originalView.findViewById<TextView>(R.id.lv_Item_likes_count).let { view ->
                view.text = CommonTools.formatCount(upvote)
            }
        }
    }

    /**
     * getCommentList uses tipsHelper and adapter, so initData and setRecycler must run before it.
     */
    override fun onCreate() {
        initData()
        setRecycler()
        getCommentList(page, true)
    }

    private fun initData() {
        model = WitnessDetailModel()
        // The first lambda reloads page 1 without the full loading indicator. The second opens the
        // edit dialog with no user name, which is a new comment in list mode or a reply to the
        // original in reply mode.
        tipsHelper = DefaultTipsHelper(context, findViewById<RecyclerView>(R.id.mRecyclerView), {
            page = 1
            getCommentList(page, false)
        }, {
            showEditDialog("")
        })
        // The header is made visible only here. Its content arrives later through setOriginalData.
        if (isReplyList) {
            findViewById<View>(R.id.original_view).visibility = View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.btn_pinglun).setOnClickListener {
            showEditDialog("")
        }
    }

    private fun setRecycler() {
        adapter = WitnessCommentAdapter(
                R.layout.item_witness_comment, ArrayList(), witnessId, object : WitnessCommentAdapter.ChildReplyListener {
            override fun onReply(replyId: String, userName:String) {
                this@WitnessCommentListPopupView.replyId = replyId
                showEditDialog(userName)
            }
        })
        findViewById<RecyclerView>(R.id.mRecyclerView).let { recyclerView ->
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = LinearLayoutManager(context)
            // page is advanced before the request. A failed request rolls it back in onFailure.
            adapter.setOnLoadMoreListener({
                page++
                getCommentList(page, false)
            }, recyclerView)

            adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                val data: WitnessCommentPackage.CommentDataBean = baseQuickAdapter.data[position] as WitnessCommentPackage.CommentDataBean
                when (view?.id) {
                    R.id.btn_comment -> {
                        // In reply mode, showEditDialog replaces this with the original comment's
                        // id.
                        replyId = data.id
                        showEditDialog(data.userName)
                    }
                    R.id.btn_zan -> {
                        replyId = data.id
                        // getViewByPosition can return null, for example when the row is not laid
                        // out. In that case no like request is sent.
                        adapter.getViewByPosition(position, R.id.btn_zan)?.let { zanView ->
                            model.addCommentZan(witnessId, data.id, AddZanCallBack(data, zanView))
                        }
                    }
                }

            }

            recyclerView.adapter = adapter
        }
    }

    /**
     * Checks login first, then chooses the dialog. A non-empty userName opens a reply with the
     * hint "回复 name：" through addReplyCallBack. An empty name in list mode opens a plain comment
     * through addCommentCallBack. An empty name in reply mode replies to the original's author,
     * whose name is blank until commentData has loaded.
     */
    private fun showEditDialog(userName: String) {
        if (!ensureLoggedIn()) return
        if (isReplyList) {
            // In reply-list mode every reply targets the original comment shown at the top,
            // overriding any replyId set by a row click; commentData is only set once a reply page
            // has loaded, so before then the commentId this list was opened with is used.
            replyId = commentData?.id ?: commentId
            if (userName.isNotEmpty()) {
                //回复
                WitnessCommentEditDialog.showWithHint(context, addReplyCallBack, "回复 $userName："
                )
            } else {
                val usname = commentData?.userName ?: ""
                //回复
                WitnessCommentEditDialog.showWithHint(context, addReplyCallBack, "回复 $usname："
                )
            }
        } else {
            if (userName.isNotEmpty()) {
                //回复
                WitnessCommentEditDialog.showWithHint(context, addReplyCallBack, "回复 $userName："
                )
            } else {
                //评论
                WitnessCommentEditDialog.show2(context, addCommentCallBack)
            }
        }
    }

    /**
     * 检查登录状态，未登录去登录 return false
     */
    private fun ensureLoggedIn(): Boolean {
        // When the user is not logged in, this shows a toast, routes to "/user/login" through
        // ARouter and returns false, so no dialog opens.
        return if (SharedPreferencesTools.isLogin()) true
        else {
            MyToast.show("您还未登录,请先登录")
            ARouter.getInstance().build("/user/login").navigation()
            false
        }
    }

    /**
     * 拉取评论、回复列表
     */
    private fun getCommentList(page: Int, isShowLoading: Boolean) {
        // The loading indicator shown here is hidden in the callbacks' onFinish, whether the
        // request succeeded or failed.
        tipsHelper.showLoading(isShowLoading)
        if (isReplyList) {
            // Reply pages are keyed by commentId, and comment pages by witnessId.
            model.getReplyData(commentId, page, replyCallBack)
        } else {
            model.getCommentData(witnessId, page, commentCallBack)
        }
    }

    /**
     * 获取评论列表
     */
    private val commentCallBack: BaseCallbackInterface<WitnessCommentPackage> = object : BaseCallbackInterface<WitnessCommentPackage> {
        override fun onSuccess(commentBean: WitnessCommentPackage) {
            // A successful response must carry data and data.list, because !! throws if either is
            // null.
            val data = commentBean.data!!
            val commentList = data.list!!
            val list = commentList.data
            // A page with fewer than 10 items counts as the last one. For example, page 1 with 7
            // items replaces the data and disables load-more with no toast. Page 3 with 4 items
            // appends them, shows "没有更多了！" and disables load-more.
            if (list.size > 0) {
                if (page <= 1) {
                    adapter.setNewData(list)
                    //不足一页
                    if (list.size < 10) {
                        adapter.setEnableLoadMore(false)
                    }
                } else {
                    adapter.addData(list)
                    if (list.size < 10) {
                        MyToast.show(context, "没有更多了！")
                        adapter.setEnableLoadMore(false)
                    }
                }
            } else {
                if (adapter.data.size <= 0) {
                    //显示无评论占位
                    tipsHelper.showEmpty(R.mipmap.tips_no_comment)
                } else {
                    if (page <= 1) {
                        MyToast.show(context, "没有数据！")
                    } else {
                        MyToast.show(context, "没有更多了！")
                    }
                }
                adapter.setEnableLoadMore(false)
            }
        }

        override fun onFailure(commentBean: WitnessCommentPackage) {
            MyToast.show(BaseApplication.INSTANCE, commentBean.message)
            // The first argument is true only when the adapter holds no rows.
            tipsHelper.showError(adapter.data.size <= 0, commentBean.message)
            // A failed load-more restores the previous page number and marks the adapter's
            // load-more as failed. A failed first page leaves page at 1.
            if (page > 1) {
                page--
                adapter.loadMoreFail()
            }
        }

        override fun onFinish() {
            // loadMoreComplete is called only when a load-more request was pending.
            if (adapter.isLoading) {
                adapter.loadMoreComplete()
            }
            tipsHelper.hideLoading()
        }
    }

    /**
     * 获取回复列表
     */
    private val replyCallBack: BaseCallbackInterface<WitnessReplyPackage> = object : BaseCallbackInterface<WitnessReplyPackage> {
        override fun onSuccess(replyBean: WitnessReplyPackage) {
            val replyData = replyBean.data!!
            val replyList: List<WitnessCommentPackage.CommentDataBean> = replyData.data

            // Every successful reply page overwrites commentData. If origial is null, commentData
            // becomes null and the header keeps its previous content.
            commentData = replyData.origial
            //原始评论
            if (commentData!=null) {
                setOriginalData(commentData!!)
            }

            // This follows the same page-size rule of 10 and the same empty-page handling as the
            // comment callback.
            if (replyList.size > 0) {
                if (page <= 1) {
                    adapter.setNewData(replyList)
                    //不足一页
                    if (replyList.size < 10) {
                        adapter.setEnableLoadMore(false)
                    }
                } else {
                    adapter.addData(replyList)
                    if (replyList.size < 10) {
                        MyToast.show(context, "没有更多了！")
                        adapter.setEnableLoadMore(false)
                    }
                }
            } else {
                if (adapter.data.size <= 0) {
                    //显示无评论占位
                    tipsHelper.showEmpty(R.mipmap.tips_no_comment)
                } else {
                    if (page <= 1) {
                        MyToast.show(context, "没有数据！")
                    } else {
                        MyToast.show(context, "没有更多了！")
                    }
                }
                adapter.setEnableLoadMore(false)
            }
        }

        override fun onFailure(replyBean: WitnessReplyPackage) {
            MyToast.show(BaseApplication.INSTANCE, replyBean.message)
            tipsHelper.showError(adapter.data.size <= 0, replyBean.message)
            if (page > 1) {
                page--
                adapter.loadMoreFail()
            }
        }

        override fun onFinish() {
            if (adapter.isLoading) {
                adapter.loadMoreComplete()
            }
            tipsHelper.hideLoading()
        }
    }

    /**
     * Posts a top-level comment for witnessId. showEditDialog uses this callback only in list mode
     * with an empty user name.
     */
    private val addCommentCallBack: ICommentCallback = object : ICommentCallback {
        override fun onSubmit(comment: String) {
            model.addComment(witnessId, comment, object : BaseCallbackInterface<BaseBean> {
                override fun onSuccess(baseBean: BaseBean) {
                    //评论成功,重新加载第一页
                    page = 1
                    // With page set to 1, the success callback takes the setNewData branch, so the
                    // reloaded first page replaces the list instead of being appended to it.
                    getCommentList(page, true)
                    Toast.makeText(context, baseBean.message, Toast.LENGTH_SHORT).show()
                    RxBus.getDefault().post(WitnessAddCommentEvent(witnessId))
                }

                override fun onFailure(baseBean: BaseBean) {
                    Toast.makeText(context, baseBean.message, Toast.LENGTH_SHORT).show()
                }

                override fun onFinish() {}
            })
        }

        // Intentionally empty; nothing needs to happen when the dialog closes.
        override fun dismiss(){

        }
    }

    private val addReplyCallBack: ICommentCallback = object : ICommentCallback {
        override fun onSubmit(comment: String) {
            // replyId is read at submit time, so the value set most recently by a row click,
            // onReply or showEditDialog is the one sent.
            model.addCommentReply(witnessId, replyId, comment, object : BaseCallbackInterface<BaseBean> {
                override fun onSuccess(baseBean: BaseBean) {
                    //回复成功,重新加载第一页
                    page = 1
                    getCommentList(page, true)
                    Toast.makeText(context, baseBean.message, Toast.LENGTH_SHORT).show()
                    RxBus.getDefault().post(WitnessAddCommentEvent(witnessId))
                }

                override fun onFailure(baseBean: BaseBean) {
                    Toast.makeText(context, baseBean.message, Toast.LENGTH_SHORT).show()
                }

                override fun onFinish() {}
            })
        }

        override fun dismiss(){

        }
    }

    /**
     * 评论点赞
     */
    private class AddZanCallBack(private val data: WitnessCommentPackage.CommentDataBean, private val targetView: View) : BaseCallbackInterface<BaseBean> {

        override fun onSuccess(baseBean: BaseBean) {
            //点赞成功
            SharedPreferencesTools.setCommentZan(BaseApplication.INSTANCE, data.id)
            // data.upvote itself is not changed. An upvote of "41" shows "42", and toInt throws if
            // upvote is not numeric.
            val zans = (data.upvote.toInt() + 1).toString()
            showUpdatedZan(zans, targetView)
        }

        override fun onFailure(baseBean: BaseBean) {
            MyToast.show(BaseApplication.INSTANCE, baseBean.message)
        }

        override fun onFinish() {}

        private fun showUpdatedZan(zans: String, target: View?) {
            if (TextUtils.isEmpty(zans) || target == null) {
                return
            }
            // The lookup is scoped to target, the clicked view, not to the popup.
            val lv_Item_likes_count: TextView = target.findViewById(R.id.lv_Item_likes_count)
            lv_Item_likes_count.text = zans
            // Only this success path sets the red count color; setOriginalData never changes the
            // color.
            lv_Item_likes_count.setTextColor(Color.parseColor("#F6261E"))
            val vf = target.findViewById<ViewFlipper>(R.id.comment_like_vf)
            vf.displayedChild = 1
        }
    }

}
