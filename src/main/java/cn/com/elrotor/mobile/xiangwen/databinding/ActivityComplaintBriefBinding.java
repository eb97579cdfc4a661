/*
 * Exposes the views of the activity_complaint_brief layout as typed final fields, and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Every
 * factory ends in the base class's bind or inflateInternal with this one layout id. The binding
 * object those calls return fills the fields through the protected constructor. Variants without a
 * component argument fetch DataBindingUtil's default component and pass it to the deprecated
 * variants that take one.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.xiangwen.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityComplaintBriefBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as plain View, so callers get only View methods such as setOnClickListener, whatever
   * widget the layout puts here.
   */
  @NonNull
  public final View complaintButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final FontTextView titleView;

  /**
   * Receives views already found in the inflated tree and stores them as given. The local field
   * count goes to the base class, which uses it to track observable fields.
   */
  protected ActivityComplaintBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, View complaintButton, RecyclerView recyclerView,
      LinearLayout rootLayout, SmartRefreshLayout smartRefreshLayout, LinearLayout topBar,
      FontTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.complaintButton = complaintButton;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBar = topBar;
    this.titleView = titleView;
  }

  /**
   * Binds a view inflated from activity_complaint_brief somewhere else. The cast after bind
   * assumes the view came from this layout.
   */
  public static ActivityComplaintBriefBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintBriefBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ActivityComplaintBriefBinding)bind(component, view, R.layout.activity_complaint_brief);
  }

  @NonNull
  public static ActivityComplaintBriefBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintBriefBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the root view comes back detached and without
    // layout params from any parent. The caller must add it to a hierarchy.
    return (ActivityComplaintBriefBinding)inflateInternal(inflater, R.layout.activity_complaint_brief, null, false, component);
  }

  /**
   * root supplies the layout params for the inflated view. When attachToRoot is true, the view is
   * also added to root.
   */
  @NonNull
  public static ActivityComplaintBriefBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintBriefBinding inflateViewAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityComplaintBriefBinding)inflateInternal(inflater, R.layout.activity_complaint_brief, root, attachToRoot, component);
  }
}
