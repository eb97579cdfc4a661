/*
 * Gives typed access to the comment list screen: title, title line, refresh container, list and
 * the included bottom bar. The bottom bar is held as its own binding object rather than as a view,
 * so its views are reached through it. The subclass passes all five in parameter order.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the comment list (layout comment_fragment): title, refreshable list and the included bottom bar.
 */
public abstract class CommentFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View: for example, its comment box is reached as bottomBar.btnPinglun.
   */
  @NonNull
  public final cn.com.elrotor.mobile.common.databinding.CommentBottomBarBinding bottomBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentRecyclerview;

  /**
   * The refresh container from the SmartRefreshLayout library, typed so its own API can be called
   * without a cast.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout commentSmartLayout;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View tvTitleLine;

  /**
   * Each field is assigned once. The parameter order must match the slot casts in
   * CommentFragmentBindingImpl.
   */
  protected CommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      cn.com.elrotor.mobile.common.databinding.CommentBottomBarBinding bottomBar, androidx.recyclerview.widget.RecyclerView commentRecyclerview, com.scwang.smartrefresh.layout.SmartRefreshLayout commentSmartLayout, android.widget.TextView tvTitle, android.view.View tvTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.commentRecyclerview = commentRecyclerview;
    this.commentSmartLayout = commentSmartLayout;
    this.tvTitle = tvTitle;
    this.tvTitleLine = tvTitleLine;
  }
}
