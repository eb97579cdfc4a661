/*
 * Base type for the item_zhengwu_huifu_list binding, with no view fields; its constructor forwards
 * component, root and watched-field count to ViewDataBinding unchanged.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_zhengwu_huifu_list: one final reference per view the code reaches.
 */
public abstract class ItemZhengwuHuifuListBinding extends ViewDataBinding {
  protected ItemZhengwuHuifuListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
