/*
 * Resolves the data-binding class for each of this module's five layouts, and maps binding tags
 * and BR ids back to their ids. The framework passes a layout resource id to getDataBinder.
 * INTERNAL_LAYOUT_ID_LOOKUP turns it into a local constant, and the view's tag is checked against
 * the expected string before the matching binding is built. getLayoutId does the reverse lookup
 * from tag to layout id through InnerLayoutIdLookup. collectDependencies names one more mapper to
 * consult alongside this one.
 */
package cn.com.elrotor.mobile.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.databinding.CustomTagTabLayoutBindingImpl;
import cn.com.elrotor.mobile.base.databinding.EasySwipeMenuLayoutBindingImpl;
import cn.com.elrotor.mobile.base.databinding.FragmentBaseRecyclerviewBindingImpl;
import cn.com.elrotor.mobile.base.databinding.FragmentNewsListSkeltonLeftBindingImpl;
import cn.com.elrotor.mobile.base.databinding.FragmentNewsListSkeltonRightBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMTAGTABLAYOUT = 1;

  private static final int LAYOUT_EASYSWIPEMENULAYOUT = 2;

  private static final int LAYOUT_FRAGMENTBASERECYCLERVIEW = 3;

  private static final int LAYOUT_FRAGMENTNEWSLISTSKELTONLEFT = 4;

  private static final int LAYOUT_FRAGMENTNEWSLISTSKELTONRIGHT = 5;

  /**
   * Keys are R.layout ids and values are the constants 1–5. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tag_tab_layout, LAYOUT_CUSTOMTAGTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.easy_swipe_menu_layout, LAYOUT_EASYSWIPEMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_recyclerview, LAYOUT_FRAGMENTBASERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list_skelton_left, LAYOUT_FRAGMENTNEWSLISTSKELTONLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list_skelton_right, LAYOUT_FRAGMENTNEWSLISTSKELTONRIGHT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data binding base-adapters mapper is returned so the framework can consult it alongside
    // this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 ("_all") is registered, so SparseArray.get returns null for any other id.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout from another module maps to 0, skips the whole block and returns null, which leaves
    // it to the other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag can't be matched at all, so this fails with a RuntimeException before
      // the per-layout checks run.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMTAGTABLAYOUT: {
          // The tag must equal this exact string. Any other non-null tag on a known layout throws
          // IllegalArgumentException, not null.
          if ("layout/custom_tag_tab_layout_0".equals(tag)) {
            return new CustomTagTabLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_tag_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EASYSWIPEMENULAYOUT: {
          if ("layout/easy_swipe_menu_layout_0".equals(tag)) {
            return new EasySwipeMenuLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for easy_swipe_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASERECYCLERVIEW: {
          if ("layout/fragment_base_recyclerview_0".equals(tag)) {
            return new FragmentBaseRecyclerviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSLISTSKELTONLEFT: {
          if ("layout/fragment_news_list_skelton_left_0".equals(tag)) {
            return new FragmentNewsListSkeltonLeftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list_skelton_left is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSLISTSKELTONRIGHT: {
          if ("layout/fragment_news_list_skelton_right_0".equals(tag)) {
            return new FragmentNewsListSkeltonRightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_list_skelton_right is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag missing from the map gives 0, the same "unknown" value getDataBinder
    // tests for.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only the first view's tag is checked. None of the five layouts has a case in the switch, so
    // a known layout with a tag falls through to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The nested holder's static block runs on its first access, so the map is filled only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against. If a layout is added, it must
     * go into this map and into INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/custom_tag_tab_layout_0", R.layout.custom_tag_tab_layout);
      sKeys.put("layout/easy_swipe_menu_layout_0", R.layout.easy_swipe_menu_layout);
      sKeys.put("layout/fragment_base_recyclerview_0", R.layout.fragment_base_recyclerview);
      sKeys.put("layout/fragment_news_list_skelton_left_0", R.layout.fragment_news_list_skelton_left);
      sKeys.put("layout/fragment_news_list_skelton_right_0", R.layout.fragment_news_list_skelton_right);
    }
  }
}
