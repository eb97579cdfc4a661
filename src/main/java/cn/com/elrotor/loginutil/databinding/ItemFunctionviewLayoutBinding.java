/*
 * Abstract view holder for item_functionview_layout. It keeps the four views named by its fields
 * plus a FunctionModel variable that the concrete subclass sets through setFunctionModel. inflate
 * and inflateWithParent pass DataBindingUtil's default component to the component variants. Those
 * call ViewDataBinding.inflateInternal with R.layout.item_functionview_layout, while bindView
 * wraps an existing tree.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.xhn.views.models.FunctionModel;

public abstract class ItemFunctionviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView funcIm;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final AppCompatImageView subImage;

  @Bindable
  protected FunctionModel mFunctionModel;

  protected ItemFunctionviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descTv, ImageView funcIm, TextView nameTv,
      AppCompatImageView subImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.funcIm = funcIm;
    this.nameTv = nameTv;
    this.subImage = subImage;
  }

  /**
   * Implemented by the concrete binding; the parameter may be null.
   */
  public abstract void setFunctionModel(@Nullable FunctionModel row);

  @Nullable
  public FunctionModel getFunctionModel() {
    return mFunctionModel;
  }

  @NonNull
  public static ItemFunctionviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the container as parent with attachToParent false builds the root's layout params for
   * it without adding the view, which leaves the container to add it later.
   */
  @NonNull
  public static ItemFunctionviewLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFunctionviewLayoutBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // inflateInternal both inflates the layout and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_functionview_layout, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemFunctionviewLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_functionview_layout, null, false, _bindingComponent);
  }

  public static ItemFunctionviewLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFunctionviewLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Whatever ViewDataBinding.bind returns is cast to this type, so a binding of another type
    // fails with ClassCastException.
    return (ItemFunctionviewLayoutBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.item_functionview_layout);
  }
}
