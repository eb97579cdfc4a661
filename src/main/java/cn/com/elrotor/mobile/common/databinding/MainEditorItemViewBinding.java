/*
 * Typed binding for the main editor item layout, exposing eight views as final fields: subtitle,
 * comment count, tag, location text and row, banner image, title and time. It also holds one
 * bindable EditorBannerItemViewModel. The static inflate and bind methods create or attach to
 * main_editor_item_view and cast the result to this type. A concrete subclass passes the views
 * into the constructor by position and implements setViewModel, whose stored model getViewModel
 * returns.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel;

public abstract class MainEditorItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView listItemTag;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final ImageView newsBannerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * Written only by the subclass setter; it is null until a model is set.
   */
  @Bindable
  protected EditorBannerItemViewModel mViewModel;

  /**
   * A subclass must pass the views in exactly this order; the parameter names (classcn,
   * newsBannerImg, tvTime and others) differ from the field names they fill.
   */
  protected MainEditorItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classcn, TextView commentNumber, TextView listItemTag, TextView location,
      LinearLayout locationLayout, ImageView newsBannerImg, TextView title, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classText = classcn;
    this.commentCount = commentNumber;
    this.listItemTag = listItemTag;
    this.locationText = location;
    this.locationLayout = locationLayout;
    this.newsBannerImage = newsBannerImg;
    this.titleText = title;
    this.timeText = tvTime;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable EditorBannerItemViewModel viewModel);

  @Nullable
  public EditorBannerItemViewModel getViewModel() {
    // Returns the stored model without triggering a bind.
    return mViewModel;
  }

  @NonNull
  public static MainEditorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainEditorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_editor_item_view into the parent, attaching it only when attachToRoot is true.
    return (MainEditorItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_editor_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static MainEditorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainEditorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent-dependent layout parameters are not applied.
    return (MainEditorItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_editor_item_view, null, false, component);
  }

  public static MainEditorItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainEditorItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from main_editor_item_view.
    return (MainEditorItemViewBinding)bind(component, view, R.layout.main_editor_item_view);
  }
}
