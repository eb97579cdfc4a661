/*
 * Gives typed access to a layout whose root is itself the DslTabLayout tab strip.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Typed holder for a channel tab strip (the layout's root).
 */
public abstract class ItemChannelTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * The tab strip passed here is the layout's root view, not a child found by id.
   */
  protected ItemChannelTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DslTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }
}
