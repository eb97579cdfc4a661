/*
 * The context is kept until create is called again; subscriptions go into one CompositeDisposable
 * that is made on demand.
 */
package cn.com.elrotor.mobile.base.model;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the callback-style models: keeps the context given to create and the subscriptions of
 * its requests, which destroy disposes.
 */
public class BaseModel {
    protected Context context;
    private CompositeDisposable compositeDisposable;

    public void create(Context context) {
        this.context = context;
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // A null or already disposed container is replaced, so requests added after destroy are
        // tracked again and disposed by the next destroy.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void destroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }
}
