/*
 * Holds final, typed references to the views of the news bottom bar, so callers reach them without
 * looking views up by id. The abstract base only stores what a subclass constructor hands in.
 * BottomBarBindingImpl finds each view by id and passes them in the same order as the parameters
 * below, so the two parameter lists must be changed together or a view lands in the wrong field.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the bottom bar of a news page: the comment box, the comment count / back to
 * top switcher, like and share.
 */
public abstract class BottomBarBinding extends ViewDataBinding {
  /**
   * A ViewFlipper shows one child at a time; which child is chosen is left to the code that holds
   * this binding.
   */
  @NonNull
  public final ViewFlipper bottomSwitcher;

  @NonNull
  public final ImageView btnCommentExtra;

  @NonNull
  public final FrameLayout btnComments;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed fields; the
   * one subclass shown passes 0. Each view field is final and assigned only here, so it cannot be
   * swapped for another view later.
   */
  protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFlipper bottomSwitcher, ImageView btnCommentExtra, FrameLayout btnComments,
      ImageView btnShare, ImageView btnTop, LinearLayout commentLayout, ImageView ivComment,
      ImageView ivLike, LinearLayout likeLayout, TextView tvComment, TextView tvCommentCount,
      TextView tvLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSwitcher = bottomSwitcher;
    this.btnCommentExtra = btnCommentExtra;
    this.btnComments = btnComments;
    this.btnShare = btnShare;
    this.btnTop = btnTop;
    this.commentLayout = commentLayout;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.likeLayout = likeLayout;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
  }
}
