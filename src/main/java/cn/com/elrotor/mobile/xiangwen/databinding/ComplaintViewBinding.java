/*
 * Holds typed references to the complaint_view views that callers reach directly, plus the
 * ComplaintViewModel bound to the layout. The static factories either inflate that layout or
 * attach to a view already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.complaint_view, and uses the default
 * binding component when none is passed. A concrete subclass supplies setViewModel and does the
 * actual view updates. The fields here are final and set once in the constructor.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;

public abstract class ComplaintViewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  /**
   * Protected so the subclass's setViewModel can store it. It is read back through getViewModel
   * and stays null until a view model is set.
   */
  @Bindable
  protected ComplaintViewModel mViewModel;

  /**
   * avatarImage and logoImage share a type, so argument order alone decides which view each field
   * holds. The subclass passes binding indices 12 and 6 for them, in that order.
   */
  protected ComplaintViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView avatarImage, ImageView logoImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the model in mViewModel, marks it dirty and schedules a rebind
   * rather than updating views at once.
   */
  public abstract void setViewModel(@Nullable ComplaintViewModel viewModel);

  @Nullable
  public ComplaintViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ComplaintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComplaintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComplaintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComplaintViewBinding>inflateInternal(inflater, R.layout.complaint_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ComplaintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment, so the caller must add
    // the returned root to a hierarchy itself.
    return ViewDataBinding.<ComplaintViewBinding>inflateInternal(inflater, R.layout.complaint_view, null, false, component);
  }

  public static ComplaintViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplaintViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComplaintViewBinding)bind(component, view, R.layout.complaint_view);
  }
}
