/*
 * Abstract base for the wenzheng_list_item_base binding; it has no fields of its own, and the
 * constructor forwards component, root and watched-field count to ViewDataBinding.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wenzheng_list_item_base: one final reference per view the code reaches.
 */
public abstract class WenzhengListItemBaseBinding extends ViewDataBinding {
  protected WenzhengListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
