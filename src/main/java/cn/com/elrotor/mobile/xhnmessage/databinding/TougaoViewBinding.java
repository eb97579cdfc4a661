/*
 * Abstract binding for one row layout. It exposes the title TextView and keeps the row's
 * TougaoViewModel; TougaoViewBindingImpl implements the setter, which stores the model and
 * schedules a rebind that copies the model's fields into the views.
 */
package cn.com.elrotor.mobile.xhnmessage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel;

/**
 * Binding of one submission/message row: its title, content and time.
 */
public abstract class TougaoViewBinding extends ViewDataBinding {
    public final TextView titleView;

    @Bindable
    protected TougaoViewModel mViewModel;

    protected TougaoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable TougaoViewModel viewModel);

    @Nullable
    public TougaoViewModel getViewModel() {
        // Returns whatever the last setViewModel stored, or null before the first call.
        return mViewModel;
    }
}
