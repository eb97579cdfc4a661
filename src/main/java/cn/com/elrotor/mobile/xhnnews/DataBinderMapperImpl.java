/*
 * Three static tables are filled once by add: layout id to name, layout id to binding class name,
 * and root tag to layout id. getDataBinder checks that the view's tag equals the expected root tag
 * and then builds the binding by reflection through create; getLayoutId answers the reverse
 * question from a tag. Layouts not listed give null or 0, which leaves them to other mappers, and
 * convertBrIdToString names this module's variable ids.
 */
package cn.com.elrotor.mobile.xhnnews;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's binding layouts (root tag "layout/<name>_0") to their binding classes and
 * hands every other layout to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout resource id to the layout's name and its binding class. The classes are named, not
   * linked, so a binding whose view classes are still missing leaves only its own layout unbound.
   */
  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();

  /**
   * Fully qualified binding class name for each layout id, built by add from the databinding
   * package and the short class name.
   */
  private static final SparseArray<String> BINDING_CLASSES = new SparseArray<>();

  /**
   * Root tag to layout id, the reverse table used by getLayoutId.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    add(R.layout.title_grid_view, "title_grid_view", "TitleGridViewBinding");
    add(R.layout.activity_news_detail, "activity_news_detail", "ActivityNewsDetailBindingImpl");
    add(R.layout.banner_bar, "banner_bar", "BannerBarBindingImpl");
    add(R.layout.editor_list_activity, "editor_list_activity", "EditorListActivityBinding");
    add(R.layout.news_list_item_editor, "news_list_item_editor", "ItemLeaderEditorBinding");
    add(R.layout.news_detail_item_info, "news_detail_item_info", "NewsDetailItemInfoBinding");
    add(R.layout.news_detail_item_no_comment, "news_detail_item_no_comment", "NewsDetailItemNoCommentBinding");
    add(R.layout.news_detail_item_share, "news_detail_item_share", "NewsDetailItemShareBinding");
    add(R.layout.news_detail_item_webview, "news_detail_item_webview", "NewsDetailItemWebviewBindingImpl");
    add(R.layout.fragment_mvp_news_list, "fragment_mvp_news_list", "FragmentMvpNewsListBinding");
    add(R.layout.xzz_fragment_mvp_news_list, "xzz_fragment_mvp_news_list", "XzzFragmentMvpNewsListBinding");
    add(R.layout.fragment_news_category, "fragment_news_category", "FragmentNewsCategoryBinding");
    add(R.layout.news_list_item_common_bottom_view, "news_list_item_common_bottom_view", "NewsListItemCommonBottomViewBindingImpl");
    add(R.layout.news_list_item_normal, "news_list_item_normal", "NewsListItemNormalBindingImpl");
    add(R.layout.news_list_item_local_leader, "news_list_item_local_leader", "NewsListItemLocalLeaderBindingImpl");
    add(R.layout.news_list_item_big_picture, "news_list_item_big_picture", "NewsListItemBigPictureBinding");
    add(R.layout.news_list_item_topic_square, "news_list_item_topic_square", "NewsListItemTopicSquareBinding");
    add(R.layout.news_list_item_witness, "news_list_item_witness", "NewsListItemWitnessBinding");
    add(R.layout.item_gcdt, "item_gcdt", "ItemGcdtBinding");
    add(R.layout.zhuanti_expandable_parent_item, "zhuanti_expandable_parent_item", "ZhuantiExpandableParentItemBindingImpl");
    add(R.layout.activity_recommended_videos, "activity_recommended_videos", "ActivityRecommendedVideosBindingImpl");
  }

  /**
   * Example: add(R.layout.banner_bar, "banner_bar", "BannerBarBindingImpl") stores the name, the
   * class cn.com.elrotor.mobile.xhnnews.databinding.BannerBarBindingImpl and the tag
   * "layout/banner_bar_0". Adding the same layout id twice overwrites the earlier entries, since
   * SparseArray.put replaces.
   */
  private static void add(int layoutId, String name, String bindingClass) {
    LAYOUT_NAMES.put(layoutId, name);
    BINDING_CLASSES.put(layoutId, "cn.com.elrotor.mobile.xhnnews.databinding." + bindingClass);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  private static ViewDataBinding create(int layoutId, DataBindingComponent component, View view) {
    try {
      // The class needs a public constructor taking a DataBindingComponent and a View, like the
      // one TougaoViewBindingImpl has. A missing constructor, or a constructor that throws, is
      // wrapped in a RuntimeException that names the layout.
      return (ViewDataBinding) Class.forName(BINDING_CLASSES.get(layoutId))
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ClassNotFoundException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Cannot bind " + LAYOUT_NAMES.get(layoutId), e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = LAYOUT_NAMES.get(layoutId);
    if (name == null) {
      // Not one of ours; another mapper may own it.
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must match exactly: for banner_bar only "layout/banner_bar_0" passes, and any other
    // string throws.
    if (("layout/" + name + "_0").equals(tag)) {
      return create(layoutId, component, view);
    }
    throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several root views.
    if (views == null || views.length == 0) {
      return null;
    }
    // A listed layout still requires a tagged first view, but even then no binding is built and
    // null comes back.
    if (LAYOUT_NAMES.get(layoutId) != null && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_IDS.get(tag);
    // A result of 0 means the tag does not belong to this module; for "layout/banner_bar_0" the
    // result is R.layout.banner_bar.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that has no entry, as SparseArray.get does.
    return InnerBrLookup.brIdNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The app-level mapper adds the other modules' mappers by name.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
    // Only the base adapters mapper is chained here; its layouts and ids are resolved by that
    // mapper, not by this one.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  /**
   * Nested holder, so the name table is built the first time convertBrIdToString runs rather than
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(5);

    static {
      brIdNames.put(BR._all, "_all");
      brIdNames.put(BR.commonBottomViewModel, "commonBottomViewModel");
      brIdNames.put(BR.viewModel, "viewModel");
      brIdNames.put(BR.listcardViewModel, "listcardViewModel");
      brIdNames.put(BR.txtSizeProgress, "txtSizeProgress");
    }
  }
}
