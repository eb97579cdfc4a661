/*
 * Base for a channel item layout with no bound variable and no views reachable from code, so it
 * only passes its arguments on to ViewDataBinding.
 */
package cn.com.elrotor.mobile.xhnsearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.search_channel_item: one final reference per view the code reaches.
 */
public abstract class SearchChannelItemBinding extends ViewDataBinding {
  protected SearchChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
