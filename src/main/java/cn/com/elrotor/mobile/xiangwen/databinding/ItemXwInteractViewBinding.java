/*
 * Declares the interaction row binding. relatedView is public and final, set once by the subclass
 * constructor, while the sender, message and time views stay private to the subclass; the
 * InteractViewModel variable has a getter, and subclasses supply setViewModel.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.common.interact.InteractViewModel;

/**
 * Binding of an interaction row: sender, message, time and the complaint it is about.
 */
public abstract class ItemXwInteractViewBinding extends ViewDataBinding {
    public final TextView relatedView;

    @Bindable
    protected InteractViewModel mViewModel;

    protected ItemXwInteractViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView relatedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relatedView = relatedView;
    }

    public abstract void setViewModel(@Nullable InteractViewModel viewModel);

    @Nullable
    public InteractViewModel getViewModel() {
        return mViewModel;
    }
}
