/*
 * Binds the item_witness_head_view layout to a WitnessHeadViewModel named witness and exposes the
 * layout's two TextViews, btnHot and btnNew. Static factories inflate that layout or attach to an
 * existing view through ViewDataBinding and return the binding typed as this class. The subclass
 * decides what setWitness does with the model.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadViewModel;

public abstract class ItemWitnessHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHot;

  @NonNull
  public final TextView btnNew;

  @Bindable
  protected WitnessHeadViewModel mWitness;

  /**
   * Subclasses pass the two views already found in the inflated layout, btnHot first.
   */
  protected ItemWitnessHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHot, TextView btnNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHot = btnHot;
    this.btnNew = btnNew;
  }

  public abstract void setWitness(@Nullable WitnessHeadViewModel witness);

  @Nullable
  public WitnessHeadViewModel getWitness() {
    // Returns whatever setWitness last stored, or null before that.
    return mWitness;
  }

  @NonNull
  public static ItemWitnessHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWitnessHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWitnessHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root, when given, supplies layout params; attachToRoot true also adds the inflated view to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_witness_head_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemWitnessHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_witness_head_view, null, false, bindingComponent);
  }

  public static ItemWitnessHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWitnessHeadViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated item_witness_head_view layout.
    return (ItemWitnessHeadViewBinding)bind(bindingComponent, view, R.layout.item_witness_head_view);
  }
}
