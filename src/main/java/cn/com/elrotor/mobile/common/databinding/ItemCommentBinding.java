/*
 * Gives typed access to the twenty-one views of one comment row. These cover avatar, user name,
 * time, address, content text, a picture grid, likes, a delete control, the related news title and
 * replies. The class only stores the views the subclass passes in; it has no behavior. Some fields
 * use the app's own widget types, CommentNineGridLayout and ExpandableTextView, so callers can
 * reach their APIs without casting.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for one comment row (layout item_comment): author, content, pictures, likes, delete and replies.
 */
public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout addressLayout;

  @NonNull
  public final android.widget.FrameLayout avatarLayout;

  @NonNull
  public final android.widget.TextView btnDelete;

  /**
   * A ViewFlipper, so exactly one of its children is on screen at a time; which child shows is
   * decided by the caller.
   */
  @NonNull
  public final android.widget.ViewFlipper commentLikeVf;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Another ViewFlipper, independent of commentLikeVf; it switches its own children.
   */
  @NonNull
  public final android.widget.ViewFlipper deleteFlipper;

  @NonNull
  public final android.widget.TextView digestTag;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.LinearLayout likeLayout;

  /**
   * The name keeps the mixed-case layout id lv_Item_likes_count.
   */
  @NonNull
  public final android.widget.TextView lvItemLikesCount;

  @NonNull
  public final android.widget.LinearLayout moreReplyLayout;

  @NonNull
  public final android.widget.LinearLayout newsLayout;

  /**
   * Typed as CommentNineGridLayout, so the slot supplying it must hold that class or a subclass.
   */
  @NonNull
  public final cn.com.elrotor.mobile.common.views.ninegrid.CommentNineGridLayout nineGridLayout;

  @NonNull
  public final android.widget.LinearLayout replyLayout;

  /**
   * A plain LinearLayout; filling it with reply rows is left to the code holding this binding.
   */
  @NonNull
  public final android.widget.LinearLayout replyListLayout;

  @NonNull
  public final android.widget.TextView tvAddress;

  /**
   * Typed as ExpandableTextView rather than TextView, so its own API is reachable without a cast.
   */
  @NonNull
  public final cn.com.elrotor.mobile.common.views.ExpandableTextView tvContent;

  @NonNull
  public final android.widget.TextView tvMoreReply;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvUserName;

  /**
   * Takes all twenty-one views in one fixed order and assigns each final field once.
   * ItemCommentBindingImpl passes slots 1 to 21 in exactly this order, so a parameter added or
   * moved here must be matched in its cast list.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout addressLayout, android.widget.FrameLayout avatarLayout, android.widget.TextView btnDelete, android.widget.ViewFlipper commentLikeVf, android.widget.LinearLayout contentLayout, android.widget.ViewFlipper deleteFlipper, android.widget.TextView digestTag, android.widget.ImageView ivAvatar, android.widget.LinearLayout likeLayout, android.widget.TextView lvItemLikesCount, android.widget.LinearLayout moreReplyLayout, android.widget.LinearLayout newsLayout, cn.com.elrotor.mobile.common.views.ninegrid.CommentNineGridLayout nineGridLayout, android.widget.LinearLayout replyLayout, android.widget.LinearLayout replyListLayout, android.widget.TextView tvAddress, cn.com.elrotor.mobile.common.views.ExpandableTextView tvContent, android.widget.TextView tvMoreReply, android.widget.TextView tvNewsTitle, android.widget.TextView tvTime, android.widget.TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.avatarLayout = avatarLayout;
    this.btnDelete = btnDelete;
    this.commentLikeVf = commentLikeVf;
    this.contentLayout = contentLayout;
    this.deleteFlipper = deleteFlipper;
    this.digestTag = digestTag;
    this.ivAvatar = ivAvatar;
    this.likeLayout = likeLayout;
    this.lvItemLikesCount = lvItemLikesCount;
    this.moreReplyLayout = moreReplyLayout;
    this.newsLayout = newsLayout;
    this.nineGridLayout = nineGridLayout;
    this.replyLayout = replyLayout;
    this.replyListLayout = replyListLayout;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvMoreReply = tvMoreReply;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }
}
