/*
 * Base type of the wenzheng_liuyan_list_item binding; it declares no views and passes component,
 * root view and field count straight to ViewDataBinding.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wenzheng_liuyan_list_item: one final reference per view the code reaches.
 */
public abstract class WenzhengLiuyanListItemBinding extends ViewDataBinding {
  protected WenzhengLiuyanListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
