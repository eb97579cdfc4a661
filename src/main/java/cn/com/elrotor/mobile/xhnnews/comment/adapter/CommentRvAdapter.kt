/*
 * Binds one Comment to each row of a BaseQuickAdapter. convert fills name, time, content, avatar
 * and address, and shows either delete or reply depending on who wrote the comment. Reply and
 * delete taps go through the adapter's child-click listener, registered with addOnClickListener,
 * while a tap on the content area calls ReplyClickListener.onCommentOptions directly.
 */
package cn.com.elrotor.mobile.xhnnews.comment.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.views.ExpandableTextView
import cn.com.elrotor.mobile.xhnnews.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 文章评论列表(CommentMvpFragment)的列表adapter，条目布局item_comment
 */
class CommentRvAdapter(private val context: Context, layoutResId: Int, data: List<Comment>) :
        BaseQuickAdapter<Comment, BaseViewHolder>(layoutResId, data) {

    interface ReplyClickListener {
        /**
         * 回复某人的评论
         */
        fun onReplyClick(userName: String)

        /**
         * 点击评论内容：自己的评论可删除，其他人的可回复
         */
        fun onCommentOptions(comment: Comment?, id: String?)
    }

    /**
     * Null until setReplyClickListener is called; taps on the content do nothing before then.
     */
    private var replyClickListener: ReplyClickListener? = null

    /**
     * 所评论文章的地址
     */
    private var url = ""

    fun setReplyClickListener(listener: ReplyClickListener) {
        replyClickListener = listener
    }

    fun setUrl(url: String) {
        this.url = url
    }

    override fun convert(helper: BaseViewHolder, item: Comment) {
        helper.setText(R.id.tv_user_name, item.UserName)
        // A non-positive AddTime shows an empty time instead of a formatted one.
        helper.setText(R.id.tv_time, if (item.AddTime > 0) DateUtil.formatSmartTimestamp(item.AddTime) else "")
        helper.getView<ExpandableTextView>(R.id.tv_content).setContentText(CommonTools.highlightReplyPrefix(item.Content), 0)
        if (!TextUtils.isEmpty(item.avatar)) {
            CommonTools.loadCircleImage(context, item.avatar, helper.getView<ImageView>(R.id.iv_avatar), R.mipmap.icon_personal, R.mipmap.icon_personal)
            // In this adapter library, setGone takes whether the view should be visible, so true
            // shows the avatar block.
            helper.setGone(R.id.avatar_layout, true)
        } else {
            helper.setGone(R.id.avatar_layout, false)
        }
        helper.setGone(R.id.digest_tag, item.digest == 1)
        // Rows are recycled, so every optional block is set on each bind; these four are always
        // hidden here.
        helper.setGone(R.id.like_layout, false)
        helper.setGone(R.id.delete_flipper, false)
        helper.setGone(R.id.news_layout, false)
        helper.setGone(R.id.reply_layout, false)
        helper.setGone(R.id.address_layout, !TextUtils.isEmpty(item.address))
        helper.setText(R.id.tv_address, item.address)
        //自己的评论显示删除，其他的显示回复
        val uid = SharedPreferencesTools.getUserInfo("uid")
        // Delete appears only when sIsXinhunan is false, a uid is stored and that uid equals the
        // comment's UserID; otherwise reply shows. Example: a stored uid "42" and a UserID of "42"
        // show delete.
        val isMine = !BaseApplication.sIsXinhunan && !TextUtils.isEmpty(uid) && uid == item.UserID
        helper.setGone(R.id.comment_delete, isMine)
        helper.setGone(R.id.comment_reply, !isMine)
        helper.addOnClickListener(R.id.comment_reply)
        helper.addOnClickListener(R.id.comment_delete)
        helper.getView<View>(R.id.content_layout).setOnClickListener {
            replyClickListener?.onCommentOptions(item, item.ID)
        }
    }
}
