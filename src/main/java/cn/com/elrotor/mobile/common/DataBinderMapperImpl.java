/*
 * A static block registers each layout through add, which fills three tables: id to name, id to
 * binding class name, and root tag to id. getDataBinder checks that the view's tag matches the
 * registered name, then builds the binding by reflection. getLayoutId does the reverse lookup from
 * tag to id. Layouts and tags it does not know give null or 0.
 */
package cn.com.elrotor.mobile.common;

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
   * Fully qualified class names, which add builds from the databinding package prefix.
   */
  private static final SparseArray<String> BINDING_CLASSES = new SparseArray<>();

  /**
   * The inverse table, from the expected root tag to the layout id, read by getLayoutId.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    // Each call registers one layout; a repeated id would overwrite the earlier entry in the
    // id-keyed tables.
    add(R.layout.action_bar, "action_bar", "ActionBarBindingImpl");
    add(R.layout.action_bar_avatar, "action_bar_avatar", "ActionBarAvatarBindingImpl");
    add(R.layout.action_bar_city_select, "action_bar_city_select", "ActionBarCitySelectBindingImpl");
    add(R.layout.action_bar_image_logo, "action_bar_image_logo", "ActionBarImageLogoBindingImpl");
    add(R.layout.action_bar_newspaper, "action_bar_newspaper", "ActionBarNewspaperBindingImpl");
    add(R.layout.action_bar_publish, "action_bar_publish", "ActionBarPublishBindingImpl");
    add(R.layout.action_bar_search, "action_bar_search", "ActionBarSearchBindingImpl");
    add(R.layout.action_bar_search_layout, "action_bar_search_layout", "ActionBarSearchLayoutBindingImpl");
    add(R.layout.action_bar_setting, "action_bar_setting", "ActionBarSettingBindingImpl");
    add(R.layout.action_bar_smartlayout, "action_bar_smartlayout", "ActionBarSmartlayoutBindingImpl");
    add(R.layout.activity_web_page, "activity_web_page", "ActivityWebPageBindingImpl");
    add(R.layout.bottom_bar, "bottom_bar", "BottomBarBindingImpl");
    add(R.layout.headerview_for_fragment, "headerview_for_fragment", "HeaderviewForFragmentBindingImpl");
    add(R.layout.item_channel_tablayout, "item_channel_tablayout", "ItemChannelTablayoutBindingImpl");
    add(R.layout.item_leader_editor, "item_leader_editor", "ItemLeaderEditorBindingImpl");
    add(R.layout.item_list_leader_editor, "item_list_leader_editor", "ItemListLeaderEditorBindingImpl");
    add(R.layout.item_zbtj_pager_view, "item_zbtj_pager_view", "ItemZbtjPagerViewBindingImpl");
    add(R.layout.list_item_video, "list_item_video", "ListItemVideoBinding");
    add(R.layout.main_editor_item_view, "main_editor_item_view", "MainEditorItemViewBindingImpl");
    add(R.layout.news_list_item_end_view, "news_list_item_end_view", "NewsListItemEndViewBindingImpl");
    add(R.layout.usergrow_toast, "usergrow_toast", "UsergrowToastBindingImpl");
    add(R.layout.ui_video_player, "ui_video_player", "UiVideoPlayerBindingImpl");
    add(R.layout.usergrow_today_sign_success, "usergrow_today_sign_success", "UsergrowTodaySignSuccessBindingImpl");
    add(R.layout.view_title_label, "view_title_label", "ViewTitleLabelBindingImpl");
    add(R.layout.activity_comment_detail, "activity_comment_detail", "ActivityCommentDetailBindingImpl");
    add(R.layout.comment_bottom_bar, "comment_bottom_bar", "CommentBottomBarBindingImpl");
    add(R.layout.comment_fragment, "comment_fragment", "CommentFragmentBindingImpl");
    add(R.layout.item_comment, "item_comment", "ItemCommentBindingImpl");
    add(R.layout.my_comment_fragment, "my_comment_fragment", "MyCommentFragmentBindingImpl");
    add(R.layout.pager_emoji_layout, "pager_emoji_layout", "PagerEmojiLayoutBindingImpl");
  }

  /**
   * For bottom_bar this stores the name, the class
   * "cn.com.elrotor.mobile.common.databinding.BottomBarBindingImpl" and the tag key
   * "layout/bottom_bar_0".
   */
  private static void add(int layoutId, String name, String bindingClass) {
    LAYOUT_NAMES.put(layoutId, name);
    BINDING_CLASSES.put(layoutId, "cn.com.elrotor.mobile.common.databinding." + bindingClass);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  /**
   * Only reached for registered ids, so the class name is never null here. The binding class needs
   * a public constructor taking a DataBindingComponent and a View.
   */
  private static ViewDataBinding create(int layoutId, DataBindingComponent component, View view) {
    try {
      return (ViewDataBinding) Class.forName(BINDING_CLASSES.get(layoutId))
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ClassNotFoundException e) {
      // A class not present at run time yields null, the same answer as for a layout this mapper
      // does not own.
      return null;
    } catch (ReflectiveOperationException e) {
      // Any other reflective failure, such as a missing constructor or one that throws, surfaces
      // as a RuntimeException naming the layout.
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
    // For bottom_bar only the exact tag "layout/bottom_bar_0" binds; any other non-null tag, such
    // as "layout/bottom_bar_1", throws below.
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
    // Only the first root view's tag is checked, and even a tagged, registered layout gets null
    // here.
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
    // Unknown tags map to 0, which is never a valid resource id, so callers can tell them apart.
    Integer layoutId = LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than the three in InnerBrLookup.
    return InnerBrLookup.brIdNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The app-level mapper adds the other modules' mappers by name.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper from the data binding library is the only one listed here.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  /**
   * As a nested holder class, its table is filled the first time convertBrIdToString touches it,
   * not when the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three ids declared in BR.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(3);

    static {
      brIdNames.put(BR._all, "_all");
      brIdNames.put(BR.commonBottomViewModel, "commonBottomViewModel");
      brIdNames.put(BR.viewModel, "viewModel");
    }
  }
}
