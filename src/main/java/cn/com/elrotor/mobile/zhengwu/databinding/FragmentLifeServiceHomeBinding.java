/*
 * Abstract type for the fragment_life_service_home binding; it declares no view fields and only
 * passes the component, root and watched-field count up to ViewDataBinding.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_life_service_home: one final reference per view the code reaches.
 */
public abstract class FragmentLifeServiceHomeBinding extends ViewDataBinding {
  protected FragmentLifeServiceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
