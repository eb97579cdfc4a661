/*
 * Binds the list_item_witness_video layout to a WitnessVideoViewModel and exposes eight of its
 * views by id. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.list_item_witness_video and returns the binding typed as this
 * class. Subclasses implement setViewModel to store the model and refresh the views bound to it.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

public abstract class ListItemWitnessVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView nameView;

  /**
   * In ListItemWitnessVideoBindingImpl this is slot 0 of the bindings array, the root view of the
   * layout.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView descView;

  @Bindable
  protected WitnessVideoViewModel mViewModel;

  /**
   * Subclasses must pass views in exactly this parameter order; swapping two neighbouring
   * TextViews would compile and quietly bind the wrong field.
   */
  protected ListItemWitnessVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView likeImage, LinearLayout likeLayout, TextView countView,
      TextView nameView, CardView cardView, TextView timeView, TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.likeImage = likeImage;
    this.likeLayout = likeLayout;
    this.countView = countView;
    this.nameView = nameView;
    this.cardView = cardView;
    this.timeView = timeView;
    this.descView = descView;
  }

  public abstract void setViewModel(@Nullable WitnessVideoViewModel viewModel);

  @Nullable
  public WitnessVideoViewModel getViewModel() {
    // Returns null until setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static ListItemWitnessVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemWitnessVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWitnessVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root supplies layout params; attachToRoot true also adds the inflated view to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_witness_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ListItemWitnessVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view comes back detached and without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_witness_video, null, false, bindingComponent);
  }

  public static ListItemWitnessVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWitnessVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // view must be the root of an inflated list_item_witness_video layout; the untyped result is
    // cast to this class.
    return (ListItemWitnessVideoBinding)bind(bindingComponent, view, R.layout.list_item_witness_video);
  }
}
