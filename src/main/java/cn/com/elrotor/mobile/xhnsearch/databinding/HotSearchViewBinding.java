/*
 * Abstract base for the hot_search_view binding. It keeps the name TextView and the current
 * HotSearchViewModel. It leaves setViewModel to the subclass, which records the model and
 * schedules the rebind that fills the text.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.HotSearchViewModel;

/**
 * Binding for R.layout.hot_search_view: one final reference per view the code reaches.
 */
public abstract class HotSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @Bindable
  protected HotSearchViewModel mViewModel;

  /**
   * nameText is fixed at construction and never reassigned, so it always refers to the view found
   * when the layout was mapped.
   */
  protected HotSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable HotSearchViewModel viewModel);

  @Nullable
  public HotSearchViewModel getViewModel() {
    return mViewModel;
  }
}
