package cn.com.elrotor.mobile.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the replies page (layout activity_comment_detail): the refreshable list of a comment and its replies.
 */
public abstract class ActivityCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentRecyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout commentSmartLayout;

  protected ActivityCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView commentRecyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout commentSmartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecyclerView = commentRecyclerView;
    this.commentSmartLayout = commentSmartLayout;
  }
}
