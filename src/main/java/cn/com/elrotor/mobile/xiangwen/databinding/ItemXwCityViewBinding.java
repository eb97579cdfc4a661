/*
 * Declares the city row's single variable and its getter; subclasses implement setViewModel, which
 * is where a new value is stored and a rebind is requested.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel;

/**
 * Binding of a city row: its icon and name.
 */
public abstract class ItemXwCityViewBinding extends ViewDataBinding {
    @Bindable
    protected CityTypeViewModel mViewModel;

    protected ItemXwCityViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CityTypeViewModel viewModel);

    @Nullable
    public CityTypeViewModel getViewModel() {
        return mViewModel;
    }
}
