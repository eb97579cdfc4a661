/*
 * Abstract binding for the main layout: it keeps the ViewPager as a final field that the generated
 * subclass sets once in its constructor. bind() wraps a root that is already inflated, using the
 * default binding component and the activity_main_v2 layout id.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnedor.wxhn.activity.R;

/**
 * Binding for the activity_main_v2 layout: the pager that holds the guide and the main page.
 */
public abstract class ActivityMainV2Binding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  protected ActivityMainV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  /**
   * The cast assumes the runtime returns this layout's binding for the given id.
   */
  public static ActivityMainV2Binding bind(@NonNull View view) {
    return (ActivityMainV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main_v2);
  }
}
