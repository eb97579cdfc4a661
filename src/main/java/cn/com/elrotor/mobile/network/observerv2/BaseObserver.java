/*
 * Adapts an RxJava Observer to either of two model families. Each constructor sets one model and
 * listener pair and leaves the other null, and every callback is forwarded to whichever pair is
 * set. onSubscribe hands the Disposable to the model so the model can dispose it, onNext reports
 * success with false for not cached, and errors are wrapped before reaching the listener.
 */
package cn.com.elrotor.mobile.network.observerv2;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observer.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's result to a model's listener as a network (not cached) result. The model, if
 * given, keeps the subscription so that cancelling the model disposes it.
 */
public class BaseObserver<T> implements Observer<T> {
    private MvvmBaseModel model;
    private MvvmNetworkObserver<T> listener;
    private cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel modelV2;
    private cn.com.elrotor.mobile.base.modelv2.MvvmNetworkObserver<T> listenerV2;

    public BaseObserver(MvvmBaseModel model, MvvmNetworkObserver<T> listener) {
        this.model = model;
        this.listener = listener;
    }

    public BaseObserver(cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel model,
                        cn.com.elrotor.mobile.base.modelv2.MvvmNetworkObserver<T> listener) {
        this.modelV2 = model;
        this.listenerV2 = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the pair set by the constructor that was used is non-null, so just one of these two
        // branches runs.
        if (model != null) {
            model.addDisposable(d);
        }
        if (modelV2 != null) {
            modelV2.addDisposable(d);
        }
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onSuccess(t, false);
        }
        if (listenerV2 != null) {
            listenerV2.onSuccess(t, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Anything that is not already a ResponseThrowable becomes one with code 0.
        ResponseThrowable error = e instanceof ResponseThrowable ? (ResponseThrowable) e
                : new ResponseThrowable(ErrorHandler.getErrorMessage(e), e, 0);
        // A timeout, for example, arrives here as a ResponseThrowable carrying ErrorHandler's
        // message and the original exception.
        if (listener != null) {
            listener.onFailure(error);
        }
        if (listenerV2 != null) {
            listenerV2.onFailure(error);
        }
    }

    /**
     * Nothing to do, since each result was already delivered in onNext.
     */
    @Override
    public void onComplete() {
    }
}
