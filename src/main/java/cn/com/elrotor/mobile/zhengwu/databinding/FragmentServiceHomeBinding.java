/*
 * Abstract type behind the fragment_service_home binding; it adds no members of its own and hands
 * the component, root and field count to ViewDataBinding.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_service_home: one final reference per view the code reaches.
 */
public abstract class FragmentServiceHomeBinding extends ViewDataBinding {
  protected FragmentServiceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
