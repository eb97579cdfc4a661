/*
 * Gives MVP presenters a view reference plus cleanup: once added as an observer of a lifecycle,
 * owner destruction unregisters the presenter from the default RxBus and then sets view to null.
 * Later callbacks must therefore check view for null.
 */
package cn.com.elrotor.mobile.base.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.base.rxbus.RxBus;

/**
 * Base of the MVP presenters: holds the attached view and follows its owner's lifecycle; the
 * view is dropped when the owner is destroyed.
 */
public abstract class BasePresenter<V extends BaseViewInterface> implements DefaultLifecycleObserver {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void unBindRxBus() {
        RxBus.getDefault().unRegister(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        unBindRxBus();
        detachView();
    }
}
