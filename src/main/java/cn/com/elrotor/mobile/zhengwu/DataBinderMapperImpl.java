/*
 * Maps this module's layout resources and root view tags to their data binding classes. A static
 * table turns each R.layout id into a local code from 1 to 11. getDataBinder uses that code to
 * check the root view's tag against the expected string and builds the matching binding.
 * getLayoutId does the reverse lookup, from tag to layout id. convertBrIdToString names binding
 * variable ids, and collectDependencies supplies the mappers of the other modules so their layouts
 * can be resolved as well.
 */
package cn.com.elrotor.mobile.zhengwu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.zhengwu.databinding.ActivityWenzhengDetailBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.FragmentLifeServiceHomeBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.FragmentServiceHomeBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.ItemZhengwuHuifuListBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.PublishLayoutActivityBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.WenzhengBanshiListItemBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.WenzhengListItemBaseBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.WenzhengLiuyanListItemBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.WenzhengTougaoItemBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.WzAppentranceItemBindingImpl;
import cn.com.elrotor.mobile.zhengwu.databinding.WzListItemBaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean that the layout is not registered here.
   */
  private static final int LAYOUT_ACTIVITYWENZHENGDETAIL = 1;

  private static final int LAYOUT_FRAGMENTLIFESERVICEHOME = 2;

  private static final int LAYOUT_FRAGMENTSERVICEHOME = 3;

  private static final int LAYOUT_ITEMZHENGWUHUIFULIST = 4;

  private static final int LAYOUT_PUBLISHLAYOUTACTIVITY = 5;

  private static final int LAYOUT_WENZHENGBANSHILISTITEM = 6;

  private static final int LAYOUT_WENZHENGLISTITEMBASE = 7;

  private static final int LAYOUT_WENZHENGLIUYANLISTITEM = 8;

  private static final int LAYOUT_WENZHENGTOUGAOITEM = 9;

  private static final int LAYOUT_WZAPPENTRANCEITEM = 10;

  private static final int LAYOUT_WZLISTITEMBASE = 11;

  /**
   * The initial capacity of 11 equals the number of layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wenzheng_detail, LAYOUT_ACTIVITYWENZHENGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_life_service_home, LAYOUT_FRAGMENTLIFESERVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_home, LAYOUT_FRAGMENTSERVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zhengwu_huifu_list, LAYOUT_ITEMZHENGWUHUIFULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_layout_activity, LAYOUT_PUBLISHLAYOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wenzheng_banshi_list_item, LAYOUT_WENZHENGBANSHILISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wenzheng_list_item_base, LAYOUT_WENZHENGLISTITEMBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wenzheng_liuyan_list_item, LAYOUT_WENZHENGLIUYANLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wenzheng_tougao_item, LAYOUT_WENZHENGTOUGAOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wz_appentrance_item, LAYOUT_WZAPPENTRANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wz_list_item_base, LAYOUT_WZLISTITEMBASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.wz_list_item_base yields 11 (LAYOUT_WZLISTITEMBASE), while a layout id
    // from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 skips everything and returns null, which leaves layouts that are not registered
    // here to the dependency mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag written into the root view is the only check that the inflated view belongs to
      // this layout, so a view without one is rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWENZHENGDETAIL: {
          // The tag must match exactly, including the "_0" suffix; a tag of the right layout with
          // any other suffix falls through to the exception below.
          if("layout/activity_wenzheng_detail_0".equals(tag)) {
            return new ActivityWenzhengDetailBindingImpl(component, view);
          }
          // A registered layout whose root carries a different tag fails with this exception
          // rather than returning null, so the caller learns about the mismatch.
          throw new IllegalArgumentException("The tag for activity_wenzheng_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIFESERVICEHOME: {
          if("layout/fragment_life_service_home_0".equals(tag)) {
            return new FragmentLifeServiceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life_service_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEHOME: {
          if("layout/fragment_service_home_0".equals(tag)) {
            return new FragmentServiceHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZHENGWUHUIFULIST: {
          if("layout/item_zhengwu_huifu_list_0".equals(tag)) {
            return new ItemZhengwuHuifuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zhengwu_huifu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLISHLAYOUTACTIVITY: {
          if("layout/publish_layout_activity_0".equals(tag)) {
            return new PublishLayoutActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_layout_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WENZHENGBANSHILISTITEM: {
          if("layout/wenzheng_banshi_list_item_0".equals(tag)) {
            return new WenzhengBanshiListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wenzheng_banshi_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WENZHENGLISTITEMBASE: {
          if("layout/wenzheng_list_item_base_0".equals(tag)) {
            return new WenzhengListItemBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wenzheng_list_item_base is invalid. Received: " + tag);
        }
        case  LAYOUT_WENZHENGLIUYANLISTITEM: {
          if("layout/wenzheng_liuyan_list_item_0".equals(tag)) {
            return new WenzhengLiuyanListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wenzheng_liuyan_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WENZHENGTOUGAOITEM: {
          if("layout/wenzheng_tougao_item_0".equals(tag)) {
            return new WenzhengTougaoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wenzheng_tougao_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WZAPPENTRANCEITEM: {
          if("layout/wz_appentrance_item_0".equals(tag)) {
            return new WzAppentranceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wz_appentrance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WZLISTITEMBASE: {
          if("layout/wz_list_item_base_0".equals(tag)) {
            return new WzListItemBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wz_list_item_base is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which also protects the views[0]
    // access below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout id with a tagged first view still ends in
      // null, and a null tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Matching is exact on the full tag string; for example, "layout/wz_list_item_base_0" gives
    // R.layout.wz_list_item_base and any other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag returns 0 instead of throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 2, so callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below; their order is the order in which
    // they are listed to the caller.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.video.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
    result.add(new com.elrotor.xhn.social_sdk_library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 2 map to the variable names "_all", "commonBottomViewModel" and "viewModel", used
     * when converting an id back to its name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commonBottomViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each key here is the same tag string that getDataBinder compares against, so an entry added
     * to one table needs its partner in the other, and in INTERNAL_LAYOUT_ID_LOOKUP, to stay
     * consistent.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_wenzheng_detail_0", R.layout.activity_wenzheng_detail);
      sKeys.put("layout/fragment_life_service_home_0", R.layout.fragment_life_service_home);
      sKeys.put("layout/fragment_service_home_0", R.layout.fragment_service_home);
      sKeys.put("layout/item_zhengwu_huifu_list_0", R.layout.item_zhengwu_huifu_list);
      sKeys.put("layout/publish_layout_activity_0", R.layout.publish_layout_activity);
      sKeys.put("layout/wenzheng_banshi_list_item_0", R.layout.wenzheng_banshi_list_item);
      sKeys.put("layout/wenzheng_list_item_base_0", R.layout.wenzheng_list_item_base);
      sKeys.put("layout/wenzheng_liuyan_list_item_0", R.layout.wenzheng_liuyan_list_item);
      sKeys.put("layout/wenzheng_tougao_item_0", R.layout.wenzheng_tougao_item);
      sKeys.put("layout/wz_appentrance_item_0", R.layout.wz_appentrance_item);
      sKeys.put("layout/wz_list_item_base_0", R.layout.wz_list_item_base);
    }
  }
}
