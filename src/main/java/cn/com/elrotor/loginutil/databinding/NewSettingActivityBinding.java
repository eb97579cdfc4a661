/*
 * Exposes every id-bearing view of new_setting_activity as a final field, so code reaches the
 * views without findViewById. An instance comes from inflate, which builds the layout, or from
 * bind, which wraps a view that is already inflated. Both use the default DataBindingComponent and
 * go through DataBindingUtil to this module's DataBinderMapperImpl, which builds
 * NewSettingActivityBindingImpl by name. Fields are set once in the constructor and never change
 * for the life of the binding.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;

/**
 * Binding for the new_setting_activity layout: the settings of both flavours in one flipper.
 */
public abstract class NewSettingActivityBinding extends ViewDataBinding {
  /**
   * A ViewFlipper shows one child at a time, chosen with setDisplayedChild or showNext.
   */
  @NonNull
  public final android.widget.ViewFlipper layoutFlipper;

  @NonNull
  public final android.widget.LinearLayout clearCacheContentLayout;

  /**
   * clearCacheText and totalCacheSize are separate TextViews, so the label and the size are set
   * independently; cloudClearCacheText and cloudTotalCacheSize repeat this pattern.
   */
  @NonNull
  public final android.widget.TextView clearCacheText;

  @NonNull
  public final android.widget.TextView totalCacheSize;

  @NonNull
  public final android.widget.LinearLayout announcerContentLayout;

  @NonNull
  public final android.widget.TextView announcerName;

  @NonNull
  public final android.widget.LinearLayout videoSettingLayout;

  @NonNull
  public final android.widget.TextView videoContent;

  @NonNull
  public final android.widget.LinearLayout privacyLayout;

  @NonNull
  public final android.widget.TextView privacyContent;

  @NonNull
  public final android.widget.LinearLayout aboutUsLayout;

  @NonNull
  public final android.widget.TextView aboutUsContent;

  @NonNull
  public final android.widget.LinearLayout agreementLayout;

  @NonNull
  public final android.widget.TextView agreementContent;

  @NonNull
  public final android.widget.LinearLayout copyrightLayout;

  @NonNull
  public final android.widget.TextView copyrightContent;

  @NonNull
  public final android.widget.LinearLayout versionLayout;

  @NonNull
  public final android.widget.TextView versionContent;

  /**
   * setChecked fires any attached OnCheckedChangeListener, so a state restored in code runs the
   * listener too unless it is set before the listener is attached; the same holds for all four
   * switches.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat pushSwitch;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat autoUpdateSwitch;

  /**
   * The cloud-prefixed fields are views distinct from their plain counterparts, so a value meant
   * for both sets has to be written to each.
   */
  @NonNull
  public final android.widget.LinearLayout cloudClearCacheContentLayout;

  @NonNull
  public final android.widget.TextView cloudClearCacheText;

  @NonNull
  public final android.widget.TextView cloudTotalCacheSize;

  @NonNull
  public final android.widget.LinearLayout cloudFontSizeLayout;

  @NonNull
  public final android.widget.TextView cloudFontSizeContent;

  @NonNull
  public final android.widget.TextView cloudFontSize;

  @NonNull
  public final android.widget.LinearLayout cloudVideoSettingLayout;

  @NonNull
  public final android.widget.TextView cloudVideoContent;

  /**
   * cloudVersion stands alone, while the plain set pairs versionLayout with versionContent.
   */
  @NonNull
  public final android.widget.TextView cloudVersion;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat cloudPushSwitch;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat cloudAutoUpdateSwitch;

  /**
   * Views arrive by position in field order, and neighbours often share a type, such as
   * clearCacheText and totalCacheSize or pushSwitch and autoUpdateSwitch. A swapped argument
   * therefore still compiles but binds the wrong view. _localFieldCount is the number of
   * observable fields ViewDataBinding tracks; NewSettingActivityBindingImpl passes 0.
   */
  protected NewSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ViewFlipper layoutFlipper,
      android.widget.LinearLayout clearCacheContentLayout,
      android.widget.TextView clearCacheText,
      android.widget.TextView totalCacheSize,
      android.widget.LinearLayout announcerContentLayout,
      android.widget.TextView announcerName,
      android.widget.LinearLayout videoSettingLayout,
      android.widget.TextView videoContent,
      android.widget.LinearLayout privacyLayout,
      android.widget.TextView privacyContent,
      android.widget.LinearLayout aboutUsLayout,
      android.widget.TextView aboutUsContent,
      android.widget.LinearLayout agreementLayout,
      android.widget.TextView agreementContent,
      android.widget.LinearLayout copyrightLayout,
      android.widget.TextView copyrightContent,
      android.widget.LinearLayout versionLayout,
      android.widget.TextView versionContent,
      androidx.appcompat.widget.SwitchCompat pushSwitch,
      androidx.appcompat.widget.SwitchCompat autoUpdateSwitch,
      android.widget.LinearLayout cloudClearCacheContentLayout,
      android.widget.TextView cloudClearCacheText,
      android.widget.TextView cloudTotalCacheSize,
      android.widget.LinearLayout cloudFontSizeLayout,
      android.widget.TextView cloudFontSizeContent,
      android.widget.TextView cloudFontSize,
      android.widget.LinearLayout cloudVideoSettingLayout,
      android.widget.TextView cloudVideoContent,
      android.widget.TextView cloudVersion,
      androidx.appcompat.widget.SwitchCompat cloudPushSwitch,
      androidx.appcompat.widget.SwitchCompat cloudAutoUpdateSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    // No assignment is null-checked, so @NonNull holds only as far as the caller's views are
    // non-null.
    this.layoutFlipper = layoutFlipper;
    this.clearCacheContentLayout = clearCacheContentLayout;
    this.clearCacheText = clearCacheText;
    this.totalCacheSize = totalCacheSize;
    this.announcerContentLayout = announcerContentLayout;
    this.announcerName = announcerName;
    this.videoSettingLayout = videoSettingLayout;
    this.videoContent = videoContent;
    this.privacyLayout = privacyLayout;
    this.privacyContent = privacyContent;
    this.aboutUsLayout = aboutUsLayout;
    this.aboutUsContent = aboutUsContent;
    this.agreementLayout = agreementLayout;
    this.agreementContent = agreementContent;
    this.copyrightLayout = copyrightLayout;
    this.copyrightContent = copyrightContent;
    this.versionLayout = versionLayout;
    this.versionContent = versionContent;
    this.pushSwitch = pushSwitch;
    this.autoUpdateSwitch = autoUpdateSwitch;
    this.cloudClearCacheContentLayout = cloudClearCacheContentLayout;
    this.cloudClearCacheText = cloudClearCacheText;
    this.cloudTotalCacheSize = cloudTotalCacheSize;
    this.cloudFontSizeLayout = cloudFontSizeLayout;
    this.cloudFontSizeContent = cloudFontSizeContent;
    this.cloudFontSize = cloudFontSize;
    this.cloudVideoSettingLayout = cloudVideoSettingLayout;
    this.cloudVideoContent = cloudVideoContent;
    this.cloudVersion = cloudVersion;
    this.cloudPushSwitch = cloudPushSwitch;
    this.cloudAutoUpdateSwitch = cloudAutoUpdateSwitch;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view;
   * with true, the inflated layout is added to root.
   */
  @NonNull
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<NewSettingActivityBinding>inflateInternal(inflater, R.layout.new_setting_activity, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through DataBinderMapperImpl.getDataBinder, which checks the view's tag.
   * "layout/new_setting_activity_0" yields a NewSettingActivityBindingImpl, no tag throws
   * RuntimeException, and any other tag throws IllegalArgumentException. If that class cannot be
   * loaded by name, getDataBinder returns null, and so does this method.
   */
  public static NewSettingActivityBinding bind(@NonNull View view) {
    return (NewSettingActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_setting_activity);
  }
}
