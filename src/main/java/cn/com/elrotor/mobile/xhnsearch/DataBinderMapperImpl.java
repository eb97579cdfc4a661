/*
 * Maps layout resource ids of the search package to their binding classes for Android data
 * binding. getDataBinder turns a layout id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string expected for that
 * layout, and builds the matching binding. getLayoutId runs the other way, from tag string to
 * layout id, and convertBrIdToString turns a BR id into its variable name. Ids this class does not
 * know give 0 or null rather than an error, and collectDependencies lists the mappers of seven
 * other packages.
 */
package cn.com.elrotor.mobile.xhnsearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnsearch.databinding.HotSearchViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.NewsListItemTryAllContentViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchActivityViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchChannelItemBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchChannelItemViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchChannelViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchLabelViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchLeaderViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchRecommendViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchServiceItemViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchServiceViewBindingImpl;
import cn.com.elrotor.mobile.xhnsearch.databinding.WzListItemBaseForSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "layout not in this package".
   */
  private static final int LAYOUT_HOTSEARCHVIEW = 1;

  private static final int LAYOUT_NEWSLISTITEMTRYALLCONTENTVIEW = 2;

  private static final int LAYOUT_SEARCHACTIVITYVIEW = 3;

  private static final int LAYOUT_SEARCHCHANNELITEM = 4;

  private static final int LAYOUT_SEARCHCHANNELITEMVIEW = 5;

  private static final int LAYOUT_SEARCHCHANNELVIEW = 6;

  private static final int LAYOUT_SEARCHLABELVIEW = 7;

  private static final int LAYOUT_SEARCHLEADERVIEW = 8;

  private static final int LAYOUT_SEARCHRECOMMENDVIEW = 9;

  private static final int LAYOUT_SEARCHSERVICEITEMVIEW = 10;

  private static final int LAYOUT_SEARCHSERVICEVIEW = 11;

  private static final int LAYOUT_WZLISTITEMBASEFORSEARCH = 12;

  /**
   * Keyed by resource id; capacity 12 matches the twelve put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_search_view, LAYOUT_HOTSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item_try_all_content_view, LAYOUT_NEWSLISTITEMTRYALLCONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity_view, LAYOUT_SEARCHACTIVITYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_channel_item, LAYOUT_SEARCHCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_channel_item_view, LAYOUT_SEARCHCHANNELITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_channel_view, LAYOUT_SEARCHCHANNELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_label_view, LAYOUT_SEARCHLABELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_leader_view, LAYOUT_SEARCHLEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_view, LAYOUT_SEARCHRECOMMENDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_service_item_view, LAYOUT_SEARCHSERVICEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_service_view, LAYOUT_SEARCHSERVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wz_list_item_base_for_search, LAYOUT_WZLISTITEMBASEFORSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.search_label_view gives 7; a layout from any other package is absent and
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check and every case, falling through to the null return.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this package.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other tag throws IllegalArgumentException
      // naming the layout, so search_label_view with a tag other than layout/search_label_view_0
      // fails here.
      switch(localizedLayoutId) {
        case  LAYOUT_HOTSEARCHVIEW: {
          if ("layout/hot_search_view_0".equals(tag)) {
            return new HotSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSLISTITEMTRYALLCONTENTVIEW: {
          if ("layout/news_list_item_try_all_content_view_0".equals(tag)) {
            return new NewsListItemTryAllContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_list_item_try_all_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITYVIEW: {
          if ("layout/search_activity_view_0".equals(tag)) {
            return new SearchActivityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCHANNELITEM: {
          if ("layout/search_channel_item_0".equals(tag)) {
            return new SearchChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCHANNELITEMVIEW: {
          if ("layout/search_channel_item_view_0".equals(tag)) {
            return new SearchChannelItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_channel_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCHANNELVIEW: {
          if ("layout/search_channel_view_0".equals(tag)) {
            return new SearchChannelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_channel_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLABELVIEW: {
          if ("layout/search_label_view_0".equals(tag)) {
            return new SearchLabelViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_label_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHLEADERVIEW: {
          if ("layout/search_leader_view_0".equals(tag)) {
            return new SearchLeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_leader_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECOMMENDVIEW: {
          if ("layout/search_recommend_view_0".equals(tag)) {
            return new SearchRecommendViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSERVICEITEMVIEW: {
          if ("layout/search_service_item_view_0".equals(tag)) {
            return new SearchServiceItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_service_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSERVICEVIEW: {
          if ("layout/search_service_view_0".equals(tag)) {
            return new SearchServiceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_service_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WZLISTITEMBASEFORSEARCH: {
          if ("layout/wz_list_item_base_for_search_0".equals(tag)) {
            return new WzListItemBaseForSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wz_list_item_base_for_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is listed here, so a known layout whose first view has a tag falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: layout/search_label_view_0 gives R.layout.search_label_view; for an unknown tag
    // HashMap returns null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 2 gives viewModel; an id not in the table gives null, since SparseArray.get returns
    // null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The baseAdapters mapper comes from the data binding library; the other six belong to app
    // packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.video.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnnews.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
    result.add(new com.elrotor.xhn.social_sdk_library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so that, by Java class initialization rules, the table is built only
   * when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Names mirror the BR constants, except that id 0 is stored as _all rather than ALL.
      sKeys.put(0, "_all");
      sKeys.put(1, "commonBottomViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Tag string to resource id, the reverse direction of the getDataBinder lookup; it is likewise
   * built only on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Keys must stay identical to the tag strings checked in getDataBinder, or getLayoutId and
      // getDataBinder disagree about the same layout.
      sKeys.put("layout/hot_search_view_0", R.layout.hot_search_view);
      sKeys.put("layout/news_list_item_try_all_content_view_0", R.layout.news_list_item_try_all_content_view);
      sKeys.put("layout/search_activity_view_0", R.layout.search_activity_view);
      sKeys.put("layout/search_channel_item_0", R.layout.search_channel_item);
      sKeys.put("layout/search_channel_item_view_0", R.layout.search_channel_item_view);
      sKeys.put("layout/search_channel_view_0", R.layout.search_channel_view);
      sKeys.put("layout/search_label_view_0", R.layout.search_label_view);
      sKeys.put("layout/search_leader_view_0", R.layout.search_leader_view);
      sKeys.put("layout/search_recommend_view_0", R.layout.search_recommend_view);
      sKeys.put("layout/search_service_item_view_0", R.layout.search_service_item_view);
      sKeys.put("layout/search_service_view_0", R.layout.search_service_view);
      sKeys.put("layout/wz_list_item_base_for_search_0", R.layout.wz_list_item_base_for_search);
    }
  }
}
