/*
 * Base type for the publish_layout_activity binding; it holds no fields and forwards the
 * component, root view and field count to ViewDataBinding.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.publish_layout_activity: one final reference per view the code reaches.
 */
public abstract class PublishLayoutActivityBinding extends ViewDataBinding {
  protected PublishLayoutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
