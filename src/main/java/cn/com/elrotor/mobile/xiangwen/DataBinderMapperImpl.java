/*
 * Turns a layout id and an inflated root view into this module's binding by loading the binding
 * class by name and calling its (DataBindingComponent, View) constructor. Three tables, filled
 * once in the static block, drive every lookup: layout id to name, layout id to class name, and
 * root tag to layout id. getDataBinder checks the root view's tag against the name before it
 * creates anything, and getLayoutId does the reverse lookup from a tag. Ids this module does not
 * own give null or 0.
 */
package cn.com.elrotor.mobile.xiangwen;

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
   * Fully qualified binding class name for each layout id, built in add from the module's
   * databinding package.
   */
  private static final SparseArray<String> BINDING_CLASSES = new SparseArray<>();

  /**
   * Root view tag to layout id, the reverse of LAYOUT_NAMES, read by getLayoutId.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    // Each entry fills all three tables at once, so a layout added here is known to getDataBinder
    // and getLayoutId alike.
    add(R.layout.activity_complaint_brief, "activity_complaint_brief", "ActivityComplaintBriefBindingImpl");
    add(R.layout.activity_consumer_protection, "activity_consumer_protection", "ActivityConsumerProtectionBindingImpl");
    add(R.layout.activity_latest_feedback, "activity_latest_feedback", "ActivityLatestFeedbackBindingImpl");
    add(R.layout.activity_my_complaint, "activity_my_complaint", "ActivityMyComplaintBindingImpl");
    add(R.layout.activity_my_followed_complaint, "activity_my_followed_complaint", "ActivityMyFollowedComplaintBindingImpl");
    add(R.layout.activity_xiang_wen_city_complaint, "activity_xiang_wen_city_complaint", "ActivityXiangWenCityComplaintBindingImpl");
    add(R.layout.activity_xiang_wen_comment, "activity_xiang_wen_comment", "ActivityXiangWenCommentBindingImpl");
    add(R.layout.activity_xiang_wen_complaint_list, "activity_xiang_wen_complaint_list", "ActivityXiangWenComplaintListBindingImpl");
    add(R.layout.activity_xiang_wen_interact, "activity_xiang_wen_interact", "ActivityXiangWenInteractBindingImpl");
    add(R.layout.activity_xiang_wen_my_message, "activity_xiang_wen_my_message", "ActivityXiangWenMyMessageBindingImpl");
    add(R.layout.broadcast_view, "broadcast_view", "BroadcastViewBindingImpl");
    add(R.layout.complaint_view, "complaint_view", "ComplaintViewBindingImpl");
    add(R.layout.fragment_customer_protection_viewpager, "fragment_customer_protection_viewpager", "FragmentCustomerProtectionViewpagerBindingImpl");
    add(R.layout.fragment_latest_feedback, "fragment_latest_feedback", "FragmentLatestFeedbackBindingImpl");
    add(R.layout.fragment_reporter_action, "fragment_reporter_action", "FragmentReporterActionBindingImpl");
    add(R.layout.item_xw_city_view, "item_xw_city_view", "ItemXwCityViewBindingImpl");
    add(R.layout.item_xw_comment_view, "item_xw_comment_view", "ItemXwCommentViewBindingImpl");
    add(R.layout.item_xw_interact_view, "item_xw_interact_view", "ItemXwInteractViewBindingImpl");
    add(R.layout.item_xw_tousu_video, "item_xw_tousu_video", "ItemXwTousuVideoBindingImpl");
  }

  private static void add(int layoutId, String name, String bindingClass) {
    LAYOUT_NAMES.put(layoutId, name);
    // For example, "broadcast_view" with "BroadcastViewBindingImpl" gives the class
    // cn.com.elrotor.mobile.xiangwen.databinding.BroadcastViewBindingImpl and the tag
    // "layout/broadcast_view_0".
    BINDING_CLASSES.put(layoutId, "cn.com.elrotor.mobile.xiangwen.databinding." + bindingClass);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  private static ViewDataBinding create(int layoutId, DataBindingComponent component, View view) {
    try {
      // The class is found by name at run time and must declare a public constructor that takes
      // exactly a DataBindingComponent and a View.
      return (ViewDataBinding) Class.forName(BINDING_CLASSES.get(layoutId))
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (ClassNotFoundException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      // Any other reflective failure, such as a missing constructor or a constructor that throws,
      // stops with the layout's name in the message.
      throw new RuntimeException("Cannot bind " + LAYOUT_NAMES.get(layoutId), e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseArray.get returns null for any id never passed to add.
    String name = LAYOUT_NAMES.get(layoutId);
    if (name == null) {
      // Not one of ours; another mapper may own it.
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A broadcast_view root must carry exactly "layout/broadcast_view_0"; any other tag, such as
    // one ending in "_1", fails below.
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
    // Even though no binding is built here, a known layout id whose first root view has no tag is
    // still an error. Only views[0] is checked.
    if (LAYOUT_NAMES.get(layoutId) != null && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in InnerBrLookup give null.
    return InnerBrLookup.brIdNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The app-level mapper adds the other modules' mappers by name.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
    // The list is built fresh on every call and holds a new base-adapters mapper each time.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  /**
   * Because this table is a nested class, it is built only when convertBrIdToString first runs,
   * not when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(3);

    static {
      brIdNames.put(BR._all, "_all");
      brIdNames.put(BR.commonBottomViewModel, "commonBottomViewModel");
      brIdNames.put(BR.viewModel, "viewModel");
    }
  }
}
