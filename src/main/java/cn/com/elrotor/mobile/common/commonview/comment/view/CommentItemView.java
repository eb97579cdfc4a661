/*
 * Binds one Comment into the item_comment layout and handles the actions on it: like, delete,
 * opening the reply page, and replying through an emoji input dialog. setDataToView fills every
 * view and attaches the click listeners. It also stores the bound comment in a field that
 * showReplyDialog and the dialog's submit callback read later, so it must run before any of those
 * clicks. The constructor flags set the mode: isMy switches between the owner's view (delete
 * button, link to the item) and the public view (tap to reply). isWz picks the alternate service
 * calls and routes, and replyType and showReplyMore control the reply dialog and the reply list.
 */
package cn.com.elrotor.mobile.common.commonview.comment.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ItemCommentBinding;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.router.comment.ICommentService;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.common.views.ExpandableTextView;
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2;
import cn.com.elrotor.mobile.common.views.emojicomment.IEmojiCommentCallback;
import cn.com.elrotor.mobile.common.views.ninegrid.CommentNineGridLayout;
import cn.com.elrotor.mobile.common.views.ninegrid.OnItemPictureClickListener;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

public class CommentItemView extends BaseViewImpl<ItemCommentBinding, Comment> {

    /**
     * Last comment passed to setDataToView; null until the first bind.
     */
    private Comment comment;

    /**
     * Only set by the constructor that takes a String id; it is the only value passed to the
     * alternate publish route in showReplyDialog.
     */
    private String wzId;
    /**
     * showReplyDialog only acts when this is 1; the one- and two-argument constructors default it
     * to 1.
     */
    private int replyType;
    private boolean isMy;
    private boolean showReplyMore;
    private boolean isWz;
    private LoadingPopupView loadingView;
    private ICommentService commentService = VocServiceLoader.load(ICommentService.class);

    /**
     * 点击评论，弹出回复输入框
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passing null makes the dialog hint name the top-level comment's author.
            CommentItemView.this.showReplyDialog(null);
        }
    };

    private IEmojiCommentCallback emojiCallback = new IEmojiCommentCallback() {
        @Override
        public void dismiss() {
        }

        @Override
        public void onSubmit(String content, String gifName) {
            // Nothing is sent and no loading view is shown if checkContent rejects the text.
            if (commentService.checkContent(content)) {
                loadingView.show();
                // The reply always targets the bound top-level comment's NewsID and ID. This holds
                // even when the dialog was opened from a nested reply row, because that row only
                // changes the hint text.
                commentService.replyComment(comment.NewsID, comment.ID, content, gifName, "0",
                        new BaseCallbackInterface<BaseBean>() {
                            @Override
                            public void onFailure(BaseBean cacheAndError) {
                                // A null error object produces no message at all.
                                if (cacheAndError != null) {
                                    commentService.handleError(getContext(), cacheAndError.ErrorID);
                                    MyToast.show(getContext(), cacheAndError.message);
                                }
                            }

                            @Override
                            public void onSuccess(BaseBean value) {
                                if (value != null && !TextUtils.isEmpty(value.message)) {
                                    // Only statecode 1 posts the PublishEvent; the server message
                                    // is shown whenever it is non-empty, whatever the state code.
                                    if (value.statecode == 1) {
                                        RxBus.getDefault().post(new PublishEvent(true));
                                    }
                                    MyToast.show(value.message);
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Runs after success or failure, so the loading view shown before
                                // the request is always closed.
                                loadingView.dismiss();
                            }
                        });
            }
        }
    };

    /**
     * Defaults: reply type 1, not alternate mode, reply list shown, not owner mode.
     */
    public CommentItemView(Context context) {
        this(context, 1);
    }

    public CommentItemView(Context context, int is_reply) {
        this(context, false, true, is_reply, false);
    }

    public CommentItemView(Context context, boolean isWZ, boolean showReplyMore, int is_reply, boolean isMy) {
        super(context);
        this.isWz = isWZ;
        this.showReplyMore = showReplyMore;
        this.replyType = is_reply;
        this.isMy = isMy;
        // One loading view per item, built once here and reused for every submission from this
        // item.
        loadingView = CommonDialog.Companion.createLoadingView(getContext(), getContext().getString(R.string.submit), false);
    }

    public CommentItemView(Context context, boolean isWZ, String wz_id, int is_reply, boolean isMy) {
        this(context, isWZ, true, is_reply, isMy);
        // Assigned after delegation, so wzId is still null while the delegated constructor runs.
        this.wzId = wz_id;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_comment;
    }

    @Override
    public void onRootClick(View view) {

    }

    @Override
    public void setDataToView(Comment data) {
        this.comment = data;
        //评论人
        dataBinding.tvUserName.setText(data.UserName);

        //评论时间
        dataBinding.tvTime.setText(DateUtil.formatSmartTimestamp(data.AddTime));
        //评论内容
        dataBinding.tvContent.setContentText(CommonTools.highlightReplyPrefix(data.Content), 0);

        //评论人头像
        if (!TextUtils.isEmpty(data.avatar)) {
            CommonTools.loadCircleImage(getContext(), data.avatar, dataBinding.ivAvatar, R.mipmap.icon_personal, R.mipmap.icon_personal);
            dataBinding.avatarLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.avatarLayout.setVisibility(View.GONE);
        }
        //点赞数量,设置是否点赞
        if (SharedPreferencesTools.isCommentZan(getContext(), data.ID)) {
            dataBinding.commentLikeVf.setDisplayedChild(1);
            if (data.upvote == 0) {
                dataBinding.lvItemLikesCount.setText(CommonTools.formatCount(data.upvote + 1));
            } else {
                dataBinding.lvItemLikesCount.setText(CommonTools.formatCount(data.upvote));
            }
            dataBinding.lvItemLikesCount.setTextColor(getResources().getColor(R.color.liked_text));
        } else {
            dataBinding.commentLikeVf.setDisplayedChild(0);
            dataBinding.lvItemLikesCount.setText(CommonTools.formatCount(data.upvote));
            dataBinding.lvItemLikesCount.setTextColor(getResources().getColor(R.color.like_text_item));
        }

        //隐藏头像
        if (data.isXW) {
            dataBinding.avatarLayout.setVisibility(View.INVISIBLE);
        }
        //点赞响应
        dataBinding.likeLayout.setOnClickListener(v -> onZanClick(data, v));
        CommentNineGridLayout mNineGridLayout = dataBinding.nineGridLayout;
        // The grid is bound only when there is at least one image URL.
        if (data.imgs.size() > 0) {
            mNineGridLayout.setVisibility(View.VISIBLE);
            bindNineGrid(mNineGridLayout, data);
        } else {
            mNineGridLayout.setVisibility(View.GONE);
        }
        // 设置评论地址
        View layoutAddress = dataBinding.addressLayout;
        if (!TextUtils.isEmpty(data.address)) {
            layoutAddress.setVisibility(VISIBLE);
            dataBinding.tvAddress.setText(data.address);
        } else {
            layoutAddress.setVisibility(View.GONE);
        }
        //设置精华
        if (data.digest == 1) {
            dataBinding.digestTag.setVisibility(View.VISIBLE);
        } else {
            dataBinding.digestTag.setVisibility(View.GONE);
        }
        // In owner mode the delete button appears only if the platform flag is off and the
        // comment's UserID equals the stored uid, both non-empty. Otherwise the flipper is reset
        // to child 0 and hidden. Tapping the content here opens the full reply page instead of the
        // reply dialog.
        if (isMy) {
            //我的评论显示删除按钮，其他隐藏
            if (BaseApplication.sIsXinhunan || TextUtils.isEmpty(data.UserID) ||
                    TextUtils.isEmpty(SharedPreferencesTools.getUserInfo("uid")) ||
                    !data.UserID.equals(SharedPreferencesTools.getUserInfo("uid"))
            ) {
                dataBinding.deleteFlipper.setDisplayedChild(0);
                dataBinding.deleteFlipper.setVisibility(View.GONE);
            } else {
                dataBinding.deleteFlipper.setDisplayedChild(1);
                dataBinding.btnDelete.setOnClickListener(v -> onDeleteClick(data, v));
            }
            dataBinding.tvContent.setOnClickListener(v -> onReplyClick(data, v));
            dataBinding.newsLayout.setVisibility(View.VISIBLE);
            dataBinding.tvNewsTitle.setText(data.Title);
            dataBinding.newsLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Alternate mode opens the detail route by NewsID; otherwise navigation uses
                    // the BaseRouter built from the comment's routing fields.
                    if (isWz) {
                        ARouter.getInstance().build("/zhengwu/detail").withString("id", data.NewsID).navigation();
                    } else {
                        IntentUtil.startActivityByRouter(getContext(), data.getRouter());
                    }
                }
            });
        } else {
            //点击弹出回复框
            dataBinding.contentLayout.setOnClickListener(itemClickListener);
            dataBinding.tvContent.setOnClickListener(itemClickListener);
            dataBinding.newsLayout.setVisibility(View.GONE);
        }

        // The reply block needs showReplyMore and at least one embedded reply. The "view all" link
        // depends on the total reply_num, not on the embedded list size. With reply_num 5 it reads
        // "查看全部5条回复"; with reply_num 2 it is hidden.
        if (showReplyMore && data.reply.size() > 0) {
            dataBinding.replyLayout.setVisibility(View.VISIBLE);
            if (data.reply_num > 2) {
                dataBinding.moreReplyLayout.setVisibility(View.VISIBLE);
                dataBinding.moreReplyLayout.setOnClickListener(v -> onMoreRepliesClick(data, v));
                dataBinding.tvMoreReply.setText("查看全部" + data.reply_num + "条回复");
            } else
                dataBinding.moreReplyLayout.setVisibility(View.GONE);
            LinearLayout llReplyContent = dataBinding.replyListLayout;
            // Item views are rebound with new data, so old reply rows must be cleared or they
            // would pile up on each bind.
            llReplyContent.removeAllViews();
            for (int i = 0; i < data.reply.size(); i++) {
                View view = View.inflate(getContext(), R.layout.item_conment_reply_layout, null);
                bindReplyView(data.reply.get(i), view);
                llReplyContent.addView(view);
            }
        } else {
            dataBinding.replyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static so other lists can reuse the same grid setup. A tap opens the gallery at the tapped
     * index with the whole URL list, an empty title and from = 1.
     */
    public static void bindNineGrid(CommentNineGridLayout mNineGridLayout, Comment data) {
        mNineGridLayout.setListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int itemPostion, int index, String url, List<String> urlList, ImageView imageView) {
                ARouter.getInstance().build("/xhnnews/gallery").withInt("point", index).withCharSequenceArray("imgs", urlList.toArray(new String[urlList.size()])).withString("title", "").withInt("from", 1).navigation();
            }
        });
        mNineGridLayout.setIsShowAll(false);
        mNineGridLayout.setSpacing(5); // 图片之间的间距
        mNineGridLayout.setUrlList(data.imgs);
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteConfirm(String id) {
        // The confirm action is a Kotlin function type, so the Java lambda has to return
        // Unit.INSTANCE.
        CommonDialog.Companion.showConfirmDialog(
                getContext(),
                "是否删除该评论",
                "取消",
                "删除",
                () -> { deleteComment(id); return kotlin.Unit.INSTANCE; });
    }

    /**
     * isWz picks the delete endpoint. Success does nothing here, so the item stays on screen until
     * something else refreshes the list.
     */
    private void deleteComment(String id) {
        if (!isWz) {
            commentService.deleteComment(id, new BaseCallbackInterface<BaseBean>() {
                @Override
                public void onFailure(BaseBean cacheAndError) {
                    MyToast.show(getContext(), cacheAndError.message);
                }

                @Override
                public void onSuccess(BaseBean value) {

                }

                @Override
                public void onFinish() {

                }
            });
        } else {
            commentService.deleteWzComment(id, new BaseCallbackInterface<BaseBean>() {
                @Override
                public void onFailure(BaseBean cacheAndError) {
                    MyToast.show(getContext(), cacheAndError.message);
                }

                @Override
                public void onSuccess(BaseBean value) {

                }

                @Override
                public void onFinish() {

                }
            });
        }

    }

    /**
     * A request is sent only if this comment is not already marked liked locally. The count and
     * icon change later, in AddZanCallBack.onSuccess. The analytics event is sent only when the
     * service implementation loads. The one-second disable runs on every tap, including taps on an
     * already liked comment.
     */
    private void onZanClick(Comment data, View v) {
        if (!SharedPreferencesTools.isCommentZan(getContext(), data.ID)) {
            if (!isWz) {
                commentService.addCommentZan(data.NewsID, data.ID, new AddZanCallBack(getContext(), data, dataBinding.likeLayout));
            } else {
                commentService.addWzCommentZan(data.NewsID, data.ID, new AddZanCallBack(getContext(), data, dataBinding.likeLayout));
            }
            IUmengAutoService service = VocServiceLoader.load(IUmengAutoService.class);
            if (service != null) {
                service.onEvent("news_comment_like",
                        service.buildEventParams(new Pair<>("news_id", data.NewsID), new Pair<>("comment_id", data.ID)));
            }
        }
        CommonTools.disableViewOneSecond(v);
    }

    private void onDeleteClick(Comment data, View v) {
        showDeleteConfirm(data.ID);
    }

    /**
     * Opens the same reply page as the "view all replies" link.
     */
    private void onReplyClick(Comment data, View v) {
        openReplyPage(data);
    }

    private void onMoreRepliesClick(Comment data, View v) {
        openReplyPage(data);
    }

    /**
     * 点击回复项，回复该用户
     */
    private void onReplyUserClick(Comment data, View v) {
        // Only the hint name changes; the submitted reply still goes to the top-level comment in
        // the comment field.
        showReplyDialog(data.UserName);
    }


    /**
     * A reply with no user name, or a missing row view, is left unbound; the caller still adds the
     * inflated row.
     */
    private void bindReplyView(final Comment data, View replyView) {
        if (data == null || TextUtils.isEmpty(data.UserName))
            return;
        if (replyView == null)
            return;

        ExpandableTextView tvReplyContent = replyView.findViewById(R.id.reply_content);
        FrameLayout flReply = replyView.findViewById(R.id.reply_child_ll);
        flReply.setOnClickListener(v -> onReplyUserClick(data, v));
        // The user name and content are joined with a space so highlightReplyPrefix receives a
        // single string.
        tvReplyContent.setContentText(CommonTools.highlightReplyPrefix(data.UserName + " " + data.Content), 0);
    }

    private void showReplyDialog(String userName) {
        // Depends on setDataToView having stored the comment; reading UserName before that throws
        // NullPointerException.
        String commentUser = comment.UserName;
        String replyUser;
        if (TextUtils.isEmpty(userName))
            replyUser = commentUser;
        else
            replyUser = userName;
        // Types other than 1 do nothing. In normal mode a logged-out user gets a toast and the
        // login route. The dialog opens only when the context is an Activity. Alternate mode skips
        // the login check and opens the publish page with wzId instead.
        if (replyType == 1) { // 新闻评论，评论回复
            if (!isWz) {
                if (!SharedPreferencesTools.isLogin()) {
                    MyToast.show("您还未登录,请先登录");
                    ARouter.getInstance().build("/user/login").navigation();
                    return;
                }
                String hint = "回复 " + replyUser + "：";
                if (getContext() instanceof Activity)
                    CommentDialogV2.Companion.show(getContext(), emojiCallback, hint);
            } else {
                ARouter.getInstance().build("/zhengwu/comment_publish").withString("wz_id", wzId).navigation();
            }

        }
    }

    private void openReplyPage(Comment data) {
        // isAtlas is passed as the string "-1", and zt comes from the comment's type.
        ARouter.getInstance().build("/comment/reply").withString("reply_id", data.ID).withString("news_id", data.NewsID).withString("isAtlas", "-1").withInt("zt", data.type).navigation();
    }

    /**
     * Static so a callback can update the like area without holding this item. It finds the count
     * text and flipper by ID under rootView and sets the same liked colour and flipper child that
     * setDataToView uses for a liked comment. An empty count or a null view makes it return
     * without changes.
     */
    public static void updateLikeCount(String count, View rootView) {
        if (TextUtils.isEmpty(count) || rootView == null)
            return;

        TextView textView = rootView.findViewById(R.id.lv_Item_likes_count);
        textView.setTextColor(BaseApplication.INSTANCE.getResources().getColor(R.color.liked_text));
        textView.setText(count);
        ViewFlipper viewFlipper = rootView.findViewById(R.id.comment_like_vf);
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * Holds the comment and its like area so the server's answer can be applied to them. On
     * success it increments upvote, stores the local liked flag and shows the new count: upvote 3
     * becomes 4 and the text shows "4". On a later rebind the liked branch shows that 4 directly,
     * because it is no longer 0. Failure leaves the count and flag unchanged, so another tap sends
     * the request again.
     */
    public static class AddZanCallBack implements BaseCallbackInterface<BaseBean> {

        private Comment comment;
        private View view;
        private Context context;

        public AddZanCallBack(Context context, Comment comment, View view) {
            this.comment = comment;
            this.view = view;
            this.context = context;
        }

        @Override
        public void onSuccess(BaseBean value) {
            comment.upvote++;
            SharedPreferencesTools.setCommentZan(BaseApplication.INSTANCE, comment.ID);
            updateLikeCount("" + comment.upvote, view);
        }

        @Override
        public void onFailure(BaseBean baseBean) {
        }

        @Override
        public void onFinish() {
        }
    }
}
