/*
 * Abstract base for the wenzheng detail binding. It declares no view fields or variables and only
 * passes its constructor arguments to ViewDataBinding.
 */
package cn.com.elrotor.mobile.zhengwu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_wenzheng_detail: one final reference per view the code reaches.
 */
public abstract class ActivityWenzhengDetailBinding extends ViewDataBinding {
  protected ActivityWenzhengDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
