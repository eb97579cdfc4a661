/*
 * Gives typed access to the views of the fragment header: action bar container, tab row, tab
 * strips, subscribe button and shadow views. The fields are filled once by the subclass in
 * parameter order, and the class adds no behavior of its own. Three different tab widgets are
 * exposed: a DslTabLayout, a MySmartTabLayout and a RecyclerView. Callers choose which one to
 * populate.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Typed holder for the views of the fragment header: the action bar container and the tab strip
 * row with its subscribe button.
 */
public abstract class HeaderviewForFragmentBinding extends ViewDataBinding {
  /**
   * A plain View, so it can be shown or hidden but exposes no widget-specific API.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ImageView btnDingyue;

  @NonNull
  public final View dingyueTablayoutShadow;

  /**
   * A DslTabLayout from the angcyo tablayout library, kept as its own type so its API is available
   * without a cast.
   */
  @NonNull
  public final DslTabLayout dslTabLayoutCloud;

  @NonNull
  public final LinearLayout fragmentIndicaorLayout;

  /**
   * Typed as the app's MySmartTabLayout, so the slot it comes from must hold that exact class or a
   * subclass.
   */
  @NonNull
  public final MySmartTabLayout fragmentIndicaorTabLayout;

  @NonNull
  public final FrameLayout newsActionBar;

  /**
   * A RecyclerView in the tab row; what it lists is set up by the code holding this binding.
   */
  @NonNull
  public final RecyclerView tabLayoutRecyclerView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Assigns each field once; the order of the nine view parameters must match the slot casts in
   * HeaderviewForFragmentBindingImpl.
   */
  protected HeaderviewForFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomShadow, ImageView btnDingyue, View dingyueTablayoutShadow,
      DslTabLayout dslTabLayoutCloud, LinearLayout fragmentIndicaorLayout,
      MySmartTabLayout fragmentIndicaorTabLayout, FrameLayout newsActionBar,
      RecyclerView tabLayoutRecyclerView, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadow = bottomShadow;
    this.btnDingyue = btnDingyue;
    this.dingyueTablayoutShadow = dingyueTablayoutShadow;
    this.dslTabLayoutCloud = dslTabLayoutCloud;
    this.fragmentIndicaorLayout = fragmentIndicaorLayout;
    this.fragmentIndicaorTabLayout = fragmentIndicaorTabLayout;
    this.newsActionBar = newsActionBar;
    this.tabLayoutRecyclerView = tabLayoutRecyclerView;
    this.topLayout = topLayout;
  }
}
