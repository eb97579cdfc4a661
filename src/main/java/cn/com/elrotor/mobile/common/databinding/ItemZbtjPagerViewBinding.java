/*
 * Typed binding for the pager item layout, exposing its cover image and title text as final view
 * fields and holding one bindable EditorBannerItemViewModel. The static inflate and bind methods
 * create or attach to item_zbtj_pager_view and cast the result to this type. A concrete subclass
 * supplies the views through the constructor and implements setViewModel, which stores the model
 * that getViewModel returns.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel;

public abstract class ItemZbtjPagerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  /**
   * Written only by the subclass setter; it stays null until a model is set.
   */
  @Bindable
  protected EditorBannerItemViewModel mViewModel;

  /**
   * Views arrive by position, cover image first and then title; the parameter names differ from
   * the fields they fill.
   */
  protected ItemZbtjPagerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = ivCover;
    this.titleText = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null is allowed and clears what
   * the bound views show.
   */
  public abstract void setViewModel(@Nullable EditorBannerItemViewModel viewModel);

  @Nullable
  public EditorBannerItemViewModel getViewModel() {
    // Returns the last stored model without triggering a bind.
    return mViewModel;
  }

  @NonNull
  public static ItemZbtjPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemZbtjPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_zbtj_pager_view into the parent, attaching only when attachToRoot is true.
    return (ItemZbtjPagerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_zbtj_pager_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemZbtjPagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemZbtjPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return (ItemZbtjPagerViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_zbtj_pager_view, null, false, component);
  }

  public static ItemZbtjPagerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZbtjPagerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from item_zbtj_pager_view.
    return (ItemZbtjPagerViewBinding)bind(component, view, R.layout.item_zbtj_pager_view);
  }
}
