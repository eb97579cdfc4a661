/*
 * Typed handle on the fragment_witness_personal_home_new layout, holding eighteen of its views as
 * public final fields. These include a RelativeLayout root, a background image, avatar, VIP, name
 * and count views, a tab strip with a ViewPager, and a top bar whose avatar, VIP icon, name and
 * left button repeat the header's kinds of views. The static inflate and bind methods resolve this
 * layout id and return the concrete subclass built from the inflated hierarchy. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent().
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.home.views.NestedScrollLayout;

public abstract class FragmentWitnessPersonalHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ImageView centerHeadImg;

  @NonNull
  public final ImageView imBg;

  @NonNull
  public final MySmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * rootLayout is a RelativeLayout here but a FrameLayout in FragmentWitnessPersonalHomeBinding,
   * so the two bindings' root fields are not interchangeable.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout opusLayout;

  @NonNull
  public final TextView opusNum;

  @NonNull
  public final FrameLayout personalLayout;

  @NonNull
  public final NestedScrollLayout scrollView;

  @NonNull
  public final LinearLayout topAvatarLayout;

  /**
   * topBar and its children are separate views from centerHeadImg, vipIm and userNameTv, so
   * showing the same user in both places means setting each pair.
   */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final ImageView topHeadImg;

  @NonNull
  public final ImageView topLeftBtn;

  @NonNull
  public final TextView topUserNameTv;

  @NonNull
  public final ImageView topVipIm;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView vipIm;

  /**
   * Several parameters share a type, so swapping two ImageView or TextView arguments still
   * compiles but binds the wrong view to a field.
   */
  protected FragmentWitnessPersonalHomeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout avatarLayout, ImageView centerHeadImg, ImageView imBg,
      MySmartTabLayout tabLayout, ViewPager viewPager, RelativeLayout rootLayout,
      LinearLayout opusLayout, TextView opusNum, FrameLayout personalLayout,
      NestedScrollLayout scrollView, LinearLayout topAvatarLayout, RelativeLayout topBar,
      ImageView topHeadImg, ImageView topLeftBtn, TextView topUserNameTv, ImageView topVipIm,
      TextView userNameTv, ImageView vipIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.centerHeadImg = centerHeadImg;
    this.imBg = imBg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
    this.opusLayout = opusLayout;
    this.opusNum = opusNum;
    this.personalLayout = personalLayout;
    this.scrollView = scrollView;
    this.topAvatarLayout = topAvatarLayout;
    this.topBar = topBar;
    this.topHeadImg = topHeadImg;
    this.topLeftBtn = topLeftBtn;
    this.topUserNameTv = topUserNameTv;
    this.topVipIm = topVipIm;
    this.userNameTv = userNameTv;
    this.vipIm = vipIm;
  }

  @NonNull
  public static FragmentWitnessPersonalHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWitnessPersonalHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached and without
    // parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_witness_personal_home_new, null, false, component);
  }

  @NonNull
  public static FragmentWitnessPersonalHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWitnessPersonalHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params, and attachToRoot true also adds the inflated view
    // to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_witness_personal_home_new, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_witness_personal_home_new instead of inflating a
   * new one.
   */
  public static FragmentWitnessPersonalHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWitnessPersonalHomeNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWitnessPersonalHomeNewBinding)bind(component, view, R.layout.fragment_witness_personal_home_new);
  }
}
