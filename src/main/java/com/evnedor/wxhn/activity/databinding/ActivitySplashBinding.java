/*
 * Abstract binding for the splash layout. It holds the eight views found by id as final fields,
 * which the generated subclass fills once in its constructor: the foreground image, the icon and
 * start cards, and the consent panel with its toggle, value text and two page links. inflate()
 * builds a new view tree from activity_splash through the default binding component and returns
 * its binding. bind() wraps a root that something else has already inflated.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.activity.R;

/**
 * Binding for the activity_splash layout: the launch image and the privacy consent panel.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkboxValue;

  @NonNull
  public final LinearLayout privacyLayoutId;

  @NonNull
  public final ToggleButton privacyPolicyCheckBox;

  @NonNull
  public final TextView privacyPolicyPage;

  @NonNull
  public final CardView splashIcon;

  @NonNull
  public final CardView startRightNow;

  @NonNull
  public final TextView userAgreementPage;

  @NonNull
  public final ImageView welFgIm;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views follow in the
   * order the subclass reads them from its binding array.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkboxValue, LinearLayout privacyLayoutId, ToggleButton privacyPolicyCheckBox,
      TextView privacyPolicyPage, CardView splashIcon, CardView startRightNow,
      TextView userAgreementPage, ImageView welFgIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxValue = checkboxValue;
    this.privacyLayoutId = privacyLayoutId;
    this.privacyPolicyCheckBox = privacyPolicyCheckBox;
    this.privacyPolicyPage = privacyPolicyPage;
    this.splashIcon = splashIcon;
    this.startRightNow = startRightNow;
    this.userAgreementPage = userAgreementPage;
    this.welFgIm = welFgIm;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a true attachToRoot adds the new views to root at once; a null root
    // gives them no parent layout params.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this for a root already set up elsewhere, such as by setContentView; the cast assumes the
   * runtime resolves this layout's binding.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return (ActivitySplashBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_splash);
  }
}
