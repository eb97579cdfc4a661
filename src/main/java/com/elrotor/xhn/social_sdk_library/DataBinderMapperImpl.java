/*
 * Data binding resolves a layout id in two steps: INTERNAL_LAYOUT_ID_LOOKUP turns the resource id
 * into a local case number, and the view's tag must then match that layout's expected tag before
 * the binding class is built. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString knows only the _all id. Layouts this module does not own return null, and
 * collectDependencies also names the base adapters mapper.
 */
package com.elrotor.xhn.social_sdk_library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrotor.xhn.social_sdk_library.databinding.ShareItemLayoutBindingImpl;
import com.elrotor.xhn.social_sdk_library.databinding.SharePopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts (the share panel and its items) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SHAREITEMLAYOUT = 1;

  private static final int LAYOUT_SHAREPOPLAYOUT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_item_layout, LAYOUT_SHAREITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_pop_layout, LAYOUT_SHAREPOPLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, and the local numbers start at 1, so 0 means
    // the layout does not belong to this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each case compares the tag, so an untagged root cannot be matched; it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SHAREITEMLAYOUT: {
          // Only the _0 tag is accepted. For example, a share_item_layout root with any other tag
          // throws IllegalArgumentException.
          if ("layout/share_item_layout_0".equals(tag)) {
            return new ShareItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREPOPLAYOUT: {
          if ("layout/share_pop_layout_0".equals(tag)) {
            return new SharePopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_pop_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/share_item_layout_0", R.layout.share_item_layout);
      sKeys.put("layout/share_pop_layout_0", R.layout.share_pop_layout);
    }
  }
}
