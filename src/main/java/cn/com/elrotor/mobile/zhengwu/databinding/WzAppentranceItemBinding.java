/*
 * Abstract base of the wz_appentrance_item binding with no view fields; its constructor forwards
 * component, root and watched-field count to ViewDataBinding.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wz_appentrance_item: one final reference per view the code reaches.
 */
public abstract class WzAppentranceItemBinding extends ViewDataBinding {
  protected WzAppentranceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
