/*
 * Turns a layout resource id into a local case number, checks the root view's tag, and builds the
 * matching binding class. Any layout not in the table yields null. getLayoutId maps a tag back to
 * its resource id, convertBrIdToString knows only id 0, and collectDependencies adds the library's
 * base adapters mapper.
 */
package com.evnedor.wxhn.activity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.activity.databinding.ActivityMainBindingImpl;
import com.evnedor.wxhn.activity.databinding.ActivityMainV2BindingImpl;
import com.evnedor.wxhn.activity.databinding.ActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes for this module, keyed by the "layout/<name>_0" tag
 * written on each bound layout's root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAINV2 = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  /**
   * The capacity of 3 matches the three layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_v2, LAYOUT_ACTIVITYMAINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, _all; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown ids get 0 from SparseIntArray, and the case numbers start at 1, so those ids skip
    // the switch and reach the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each case compares the tag, so an untagged root cannot be matched to any layout and
      // throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAINV2: {
          // For example, an activity_main_v2 root tagged layout/activity_main_0 throws here rather
          // than building the wrong binding.
          if ("layout/activity_main_v2_0".equals(tag)) {
            return new ActivityMainV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // None of this module's layouts has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag returns 0; HashMap allows a lookup with a null key, so a null tag
    // needs no separate check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_main_v2_0", R.layout.activity_main_v2);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
    }
  }
}
