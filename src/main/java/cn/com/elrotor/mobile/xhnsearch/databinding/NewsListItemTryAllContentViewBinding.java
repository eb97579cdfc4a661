/*
 * Abstract base for the try-all-content list item's binding. It keeps the label TextView and the
 * current TryAllContentViewModel. It leaves setViewModel to a subclass, which stores the model and
 * schedules a rebind. getViewModel returns the last model given, or null before any was set.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel;

/**
 * Binding for R.layout.news_list_item_try_all_content_view: one final reference per view the code reaches.
 */
public abstract class NewsListItemTryAllContentViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @Bindable
  protected TryAllContentViewModel mViewModel;

  /**
   * labelText is fixed at construction and never reassigned, so it always refers to the label view
   * found when the layout was mapped.
   */
  protected NewsListItemTryAllContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable TryAllContentViewModel viewModel);

  @Nullable
  public TryAllContentViewModel getViewModel() {
    return mViewModel;
  }
}
