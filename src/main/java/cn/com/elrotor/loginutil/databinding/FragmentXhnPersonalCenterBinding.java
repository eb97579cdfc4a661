/*
 * Abstract view holder for the fragment_xhn_personal_center layout. Each public final field is one
 * view from that layout, handed in once through the constructor by the concrete subclass. Callers
 * either build a new tree with inflate or inflateWithParent, or wrap an already-inflated tree with
 * bindView. The plain variants pass DataBindingUtil's default component to the component variants,
 * and those call ViewDataBinding, which creates the concrete binding registered for the layout.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;

public abstract class FragmentXhnPersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardTestView;

  @NonNull
  public final ImageView centerHeadImg;

  @NonNull
  public final ScrollDisabledRecyclerView functionRecyclerView;

  @NonNull
  public final ImageView imJifenrenwu;

  @NonNull
  public final LinearLayout jifenLayout;

  @NonNull
  public final TextView jifenTv;

  @NonNull
  public final TextView loginTishiTv;

  @NonNull
  public final TextView messageNum;

  @NonNull
  public final TextView messageRedDot;

  @NonNull
  public final LinearLayout myCollectionLayout;

  @NonNull
  public final LinearLayout pcCommentLayout;

  @NonNull
  public final LinearLayout pcMyMessage;

  @NonNull
  public final LinearLayout pcMyMessageLl;

  @NonNull
  public final LinearLayout pcReadHistory;

  @NonNull
  public final TextView pcUsername;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollDisabledRecyclerView serviceRecyclerView;

  @NonNull
  public final ViewFlipper signVf;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final View viewShadow;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it must track. The
   * remaining arguments are stored one per field, in the order they are declared.
   */
  protected FragmentXhnPersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardTestView, ImageView centerHeadImg,
      ScrollDisabledRecyclerView functionRecyclerView, ImageView imJifenrenwu,
      LinearLayout jifenLayout, TextView jifenTv, TextView loginTishiTv, TextView messageNum,
      TextView messageRedDot, LinearLayout myCollectionLayout, LinearLayout pcCommentLayout,
      LinearLayout pcMyMessage, LinearLayout pcMyMessageLl, LinearLayout pcReadHistory,
      TextView pcUsername, RelativeLayout rootLayout,
      ScrollDisabledRecyclerView serviceRecyclerView, ViewFlipper signVf,
      RelativeLayout topLayout, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTestView = cardTestView;
    this.centerHeadImg = centerHeadImg;
    this.functionRecyclerView = functionRecyclerView;
    this.imJifenrenwu = imJifenrenwu;
    this.jifenLayout = jifenLayout;
    this.jifenTv = jifenTv;
    this.loginTishiTv = loginTishiTv;
    this.messageNum = messageNum;
    this.messageRedDot = messageRedDot;
    this.myCollectionLayout = myCollectionLayout;
    this.pcCommentLayout = pcCommentLayout;
    this.pcMyMessage = pcMyMessage;
    this.pcMyMessageLl = pcMyMessageLl;
    this.pcReadHistory = pcReadHistory;
    this.pcUsername = pcUsername;
    this.rootLayout = rootLayout;
    this.serviceRecyclerView = serviceRecyclerView;
    this.signVf = signVf;
    this.topLayout = topLayout;
    this.viewShadow = viewShadow;
  }

  /**
   * Inflates a fresh tree with no parent, so the root's XML layout params are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentXhnPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent lets the root's layout params be built for that container. attachToParent true also
   * adds the root to it.
   */
  @NonNull
  public static FragmentXhnPersonalCenterBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends either here or in inflateWithComponent.
   * ViewDataBinding.inflateInternal inflates R.layout.fragment_xhn_personal_center and returns the
   * binding created for it.
   */
  @Deprecated
  @NonNull
  public static FragmentXhnPersonalCenterBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_xhn_personal_center, parent, attachToParent, _bindingComponent);
  }

  /**
   * Same as the method above, with a null parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static FragmentXhnPersonalCenterBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_xhn_personal_center, null, false, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static FragmentXhnPersonalCenterBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this type, so a binding of any other type fails
   * with ClassCastException.
   */
  @Deprecated
  public static FragmentXhnPersonalCenterBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentXhnPersonalCenterBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_xhn_personal_center);
  }
}
