/*
 * Declares the views and the view model slot of a service cell; a generated subclass supplies
 * setViewModel and the expression bindings. Both view fields are set once in the constructor from
 * the mapped array, in slot order: icon first, then title.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.serviceitemview.ServiceItemViewViewModel;

/**
 * Binding for R.layout.search_service_item_view: one final reference per view the code reaches.
 */
public abstract class SearchServiceItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ServiceItemViewViewModel mViewModel;

  protected SearchServiceItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ServiceItemViewViewModel viewModel);

  @Nullable
  public ServiceItemViewViewModel getViewModel() {
    return mViewModel;
  }
}
