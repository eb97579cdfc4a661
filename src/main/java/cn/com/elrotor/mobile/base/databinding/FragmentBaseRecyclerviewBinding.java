/*
 * Abstract binding type exposing the refresh container and the list. Both fields are final and set
 * once by the constructor, so code reaches them without findViewById.
 */
package cn.com.elrotor.mobile.base.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_base_recyclerview, holding one final reference per view that has an id.
 */
public abstract class FragmentBaseRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Parameter order is recyclerView then smartRefreshLayout; the Impl passes slots 2 and 1 in that
   * order.
   */
  protected FragmentBaseRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }
}
