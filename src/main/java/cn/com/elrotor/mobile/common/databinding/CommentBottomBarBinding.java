/*
 * Gives typed access to the five views of the comment page's bottom bar. Its subclass finds them
 * by id and passes them in parameter order.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the comment page's bottom bar (layout comment_bottom_bar): comment box, emoji button, back to the article.
 */
public abstract class CommentBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnPinglun;

  @NonNull
  public final android.widget.LinearLayout btnToDetail;

  @NonNull
  public final android.widget.LinearLayout commentLayout;

  @NonNull
  public final android.widget.ImageView ivBiaoqing;

  /**
   * A ViewFlipper, so only one of its children is visible at a time.
   */
  @NonNull
  public final android.widget.ViewFlipper rightSwitcher;

  /**
   * Assigns each final field once. The parameter order must stay in step with the slot casts in
   * CommentBottomBarBindingImpl.
   */
  protected CommentBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnPinglun, android.widget.LinearLayout btnToDetail, android.widget.LinearLayout commentLayout, android.widget.ImageView ivBiaoqing, android.widget.ViewFlipper rightSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPinglun = btnPinglun;
    this.btnToDetail = btnToDetail;
    this.commentLayout = commentLayout;
    this.ivBiaoqing = ivBiaoqing;
    this.rightSwitcher = rightSwitcher;
  }
}
