/*
 * Binds each CommentDataBean to a BaseQuickAdapter row, turns numeric strings into numbers through
 * toLong, and draws at most SHOWN_REPLIES reply rows under the comment. Taps on the reply and like
 * buttons are registered as item child clicks for the owner to handle. A tap on a reply row goes
 * to the ChildReplyListener, and the "more replies" line opens WitnessCommentListDialog for this
 * comment. The liked state is read from SharedPreferencesTools on every bind, so a new like shows
 * once the row is bound again.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessCommentListDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The comments of a witness video: author, text, time and likes (a like of this device shows on
 * top of the server's count), reply and like buttons (item child clicks), and under each comment
 * its replies: a tap on one answers its author (ChildReplyListener); "more replies" opens them all.
 */
public class WitnessCommentAdapter extends BaseQuickAdapter<WitnessCommentPackage.CommentDataBean, BaseViewHolder> {

    /** Shown under a comment before "more replies". */
    private static final int SHOWN_REPLIES = 2;

    private final String witnessId;
    private final ChildReplyListener listener;

    public interface ChildReplyListener {
        void onReply(String replyId, String userName);
    }

    public WitnessCommentAdapter(int layoutResId, List<WitnessCommentPackage.CommentDataBean> data, String witnessId,
                                 ChildReplyListener listener) {
        super(layoutResId, data);
        this.witnessId = witnessId;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WitnessCommentPackage.CommentDataBean item) {
        int head = R.mipmap.ic_user_head;
        CommonTools.loadImageWithColor(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), head, head,
                Color.parseColor("#FF867D"));
        helper.setText(R.id.tv_username, item.getUserName());
        helper.setText(R.id.tv_comment_content, item.getContent());
        // addTime goes through toLong, so a blank or malformed value is shown as timestamp 0.
        helper.setText(R.id.tv_time, DateUtil.formatSmartTimestamp(toLong(item.getAddTime())));
        int upvote = (int) toLong(item.getUpvote());
        boolean liked = SharedPreferencesTools.isCommentZan(mContext, item.getId());
        // For example, upvote "12" with this device's like stored shows 13, and the flipper
        // switches to its second child.
        helper.setText(R.id.lv_Item_likes_count, CommonTools.formatCount(liked ? upvote + 1 : upvote));
        ((ViewFlipper) helper.getView(R.id.comment_like_vf)).setDisplayedChild(liked ? 1 : 0);
        helper.addOnClickListener(R.id.btn_comment);
        helper.addOnClickListener(R.id.btn_zan);

        LinearLayout replies = helper.getView(R.id.reply_layout);
        // Rows are recycled, so the reply views left from the comment this row showed before are
        // cleared first.
        replies.removeAllViews();
        for (int i = 0; i < item.getReply().size() && i < SHOWN_REPLIES; i++) {
            WitnessCommentPackage.CommentDataBean reply = item.getReply().get(i);
            TextView row = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_witness_comment_reply, replies, false);
            row.setText(reply.getUserName() + "：" + reply.getContent());
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // Passes the top comment's id, not the reply's, together with the name of the
                    // reply's author.
                    listener.onReply(item.getId(), reply.getUserName());
                }
            });
            replies.addView(row);
        }
        // The link follows reply_num, not the loaded replies: with reply_num "5" and two shown it
        // reads 查看全部5条回复, while "2" or less hides it.
        int count = (int) toLong(item.getReply_num());
        TextView more = helper.getView(R.id.tv_more_reply);
        more.setVisibility(count > SHOWN_REPLIES ? android.view.View.VISIBLE : android.view.View.GONE);
        more.setText("查看全部" + count + "条回复");
        more.setOnClickListener(v -> WitnessCommentListDialog.Companion.showReplies(mContext, witnessId, item.getId(), true));
        // The box is hidden when the comment has no replies loaded, so it leaves no empty space.
        replies.setVisibility(replies.getChildCount() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * Blank, non-numeric or out-of-range text all become 0; surrounding spaces are trimmed first,
     * so " 7 " gives 7.
     */
    private static long toLong(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
