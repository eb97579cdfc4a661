/*
 * Typed handle on the fragment_witness_personal_home layout. It exposes eleven of its views as
 * public final fields: the FrameLayout root, avatar, VIP, name and count views, a MySmartTabLayout
 * with an underline view, a ViewPager and a NestedScrollLayout. Static inflate and bind factories
 * come in pairs. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * hand off to deprecated overloads that call ViewDataBinding with this layout id. The concrete
 * subclass resolves the views and passes them through the protected constructor.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.home.views.NestedScrollLayout;

public abstract class FragmentWitnessPersonalHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerHeadImg;

  @NonNull
  public final MySmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout opusLayout;

  @NonNull
  public final TextView opusNum;

  @NonNull
  public final FrameLayout personalLayout;

  @NonNull
  public final NestedScrollLayout scrollView;

  /**
   * Typed only as View, so only plain View methods such as visibility or background apply without
   * a cast.
   */
  @NonNull
  public final View tabLayoutUnderline;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView vipIm;

  /**
   * Subclasses pass views already resolved from the inflated hierarchy; each field is assigned
   * once here and, being final, never changes afterwards.
   */
  protected FragmentWitnessPersonalHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView centerHeadImg, MySmartTabLayout tabLayout,
      ViewPager viewPager, FrameLayout rootLayout, LinearLayout opusLayout, TextView opusNum,
      FrameLayout personalLayout, NestedScrollLayout scrollView, View tabLayoutUnderline,
      TextView userNameTv, ImageView vipIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerHeadImg = centerHeadImg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.opusLayout = opusLayout;
    this.opusNum = opusNum;
    this.personalLayout = personalLayout;
    this.scrollView = scrollView;
    this.tabLayoutUnderline = tabLayoutUnderline;
    this.userNameTv = userNameTv;
    this.vipIm = vipIm;
  }

  @NonNull
  public static FragmentWitnessPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWitnessPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is returned detached and without
    // parent layout params; the caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_witness_personal_home, null, false, component);
  }

  @NonNull
  public static FragmentWitnessPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWitnessPersonalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params, and with attachToRoot true the inflater also adds
    // the new view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_witness_personal_home, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_witness_personal_home instead of creating a new
   * hierarchy.
   */
  public static FragmentWitnessPersonalHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWitnessPersonalHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWitnessPersonalHomeBinding)bind(component, view, R.layout.fragment_witness_personal_home);
  }
}
