/*
 * Supplies this module's data-binding lookups: the framework asks it to turn BR ids into names,
 * layout names into ids and layouts into bindings, and it lists four other mappers to ask as well.
 * No layouts are registered here, so getLayoutId gives 0 and both getDataBinder overloads return
 * null. Because tagRequiredIds is empty, its get returns 0 for every id and the tag checks never
 * throw.
 */
package cn.com.elrotor.mobile.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredIds=new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> localDaList = new ArrayList<DataBinderMapper>(4);
    localDaList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localDaList.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    localDaList.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    localDaList.add(new com.elrotor.xhn.social_sdk_library.DataBinderMapperImpl());
    return localDaList;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are filled in, so SparseArray.get returns null for any other id.
    return InnerBrLookup.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {throw new RuntimeException("view must have a tag");}
    }
    return null;
  }

  @Override
  public int getLayoutId(String toegostein) {
        if (toegostein == null) {
            return 0;
        }
        // layoutIds is empty, so every non-null name falls through to 0 as well.
        Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(toegostein);
        return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Checks for a null or empty array before reading view[0], since reading it first would throw.
    if(view != null && view.length != 0) {
      if(tagRequiredIds.get(layoutId) > 0) {
        if(view[0].getTag() == null) {throw new RuntimeException("view must have a tag");}
      }
    }
    return null;
  }
  private static class InnerBrLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
