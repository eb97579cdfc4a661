/*
 * Answers the data-binding runtime's lookups for this module: layout id to binding, root tag to
 * layout id, and variable id to name. A static block fills three tables through add, one entry per
 * layout. getDataBinder checks the root view's tag against the tables and builds the binding by
 * reflection. Ids this mapper does not know return null, so the runtime can ask the mappers from
 * collectDependencies.
 */
package cn.com.elrotor.mobile.xhnmedia;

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
   * Layout id to the fully qualified binding class name that create loads.
   */
  private static final SparseArray<String> BINDING_CLASSES = new SparseArray<>();

  /**
   * Reverse table from root tag to layout id, read by getLayoutId.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    add(R.layout.activity_live_notice, "activity_live_notice", "ActivityLiveNoticeBindingImpl");
    add(R.layout.activity_video_living, "activity_video_living", "ActivityVideoLivingBindingImpl");
    add(R.layout.fragment_video_live, "fragment_video_live", "FragmentVideoLiveBindingImpl");
    add(R.layout.item_live_notice, "item_live_notice", "ItemLiveNoticeBindingImpl");
    add(R.layout.item_live_notice_list, "item_live_notice_list", "ItemLiveNoticeListBindingImpl");
    add(R.layout.item_live_review_head_view, "item_live_review_head_view", "ItemLiveReviewHeadViewBindingImpl");
    add(R.layout.item_live_review_view, "item_live_review_view", "ItemLiveReviewViewBindingImpl");
    add(R.layout.item_live_view, "item_live_view", "ItemLiveViewBindingImpl");
    add(R.layout.fragment_witness_home, "fragment_witness_home", "FragmentWitnessHomeBindingImpl");
    add(R.layout.fragment_witness_personal_home, "fragment_witness_personal_home", "FragmentWitnessPersonalHomeBindingImpl");
    add(R.layout.fragment_witness_personal_home_new, "fragment_witness_personal_home_new", "FragmentWitnessPersonalHomeNewBindingImpl");
    add(R.layout.item_witness_head_view, "item_witness_head_view", "ItemWitnessHeadViewBindingImpl");
    add(R.layout.list_item_witness_video, "list_item_witness_video", "ListItemWitnessVideoBindingImpl");
    add(R.layout.witness_detail_view_v2, "witness_detail_view_v2", "WitnessDetailViewV2BindingImpl");
  }

  /**
   * Fills all three tables for one layout. For example, add(R.layout.item_live_view,
   * "item_live_view", ...) maps the tag "layout/item_live_view_0" back to that layout id.
   */
  private static void add(int layoutId, String name, String bindingClass) {
    LAYOUT_NAMES.put(layoutId, name);
    BINDING_CLASSES.put(layoutId, "cn.com.elrotor.mobile.xhnmedia.databinding." + bindingClass);
    LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
  }

  /**
   * Loads the class by name and calls its (DataBindingComponent, View) constructor. A missing
   * class gives null. Any other reflective failure, such as a missing constructor or one that
   * throws, is rethrown with the layout name.
   */
  private static ViewDataBinding create(int layoutId, DataBindingComponent component, View view) {
    try {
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
    // A null name means the id was never passed to add.
    String name = LAYOUT_NAMES.get(layoutId);
    if (name == null) {
      // Not one of ours; another mapper may own it.
      return null;
    }
    // A known layout's root must carry the tag the layout compiler writes. An untagged root means
    // the view was not inflated from this layout.
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Only the exact "_0" form is accepted; any other tag on a known layout throws instead of
    // returning null.
    if (("layout/" + name + "_0").equals(tag)) {
      return create(layoutId, component, view);
    }
    throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
  }

  /**
   * Never returns a binding. It only checks that a known layout's first root view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several root views.
    if (views == null || views.length == 0) {
      return null;
    }
    if (LAYOUT_NAMES.get(layoutId) != null && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "unknown tag", both for null and for tags not in LAYOUT_IDS.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in the table give null from SparseArray.get.
    return InnerBrLookup.brIdNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The app-level mapper adds the other modules' mappers by name.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
    // Passed as a dependency so that layouts outside this module's tables can be resolved by that
    // mapper.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }

  private static class InnerBrLookup {
    /**
     * Sized for the four ids in BR; the names must match the constants in BR.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(BR._all, "_all");
      brIdNames.put(BR.commonBottomViewModel, "commonBottomViewModel");
      brIdNames.put(BR.viewModel, "viewModel");
      brIdNames.put(BR.witness, "witness");
    }
  }
}
