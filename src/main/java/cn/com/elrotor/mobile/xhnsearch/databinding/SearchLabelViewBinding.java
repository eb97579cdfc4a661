/*
 * Declares the section label layout's single code-reachable view, labelText, and the bound
 * LabelViewModel; the concrete subclass supplies the view and implements setViewModel.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview.LabelViewModel;

/**
 * Binding for R.layout.search_label_view: one final reference per view the code reaches.
 */
public abstract class SearchLabelViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it, possibly null.
   */
  @Bindable
  protected LabelViewModel mViewModel;

  protected SearchLabelViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  /**
   * Setting it marks the binding dirty; the views change on the next binding pass, not at once.
   */
  public abstract void setViewModel(@Nullable LabelViewModel viewModel);

  @Nullable
  public LabelViewModel getViewModel() {
    return mViewModel;
  }
}
