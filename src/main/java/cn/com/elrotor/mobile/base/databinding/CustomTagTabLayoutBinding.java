/*
 * Abstract binding type for its layout with no public view fields; code holds this type while the
 * Impl subclass does the mapping and rebinding.
 */
package cn.com.elrotor.mobile.base.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.custom_tag_tab_layout; the layout binds no views and declares no variables.
 */
public abstract class CustomTagTabLayoutBinding extends ViewDataBinding {
  protected CustomTagTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
