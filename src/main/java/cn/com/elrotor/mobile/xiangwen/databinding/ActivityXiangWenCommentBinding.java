/*
 * Declares no view fields or variables; the constructor just passes the binding component, root
 * and local field count up to ViewDataBinding.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the comment screen; the screen finds its views by id.
 */
public abstract class ActivityXiangWenCommentBinding extends ViewDataBinding {
    protected ActivityXiangWenCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
