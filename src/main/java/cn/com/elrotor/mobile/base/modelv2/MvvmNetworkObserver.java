/*
 * Typed by the raw response F; a failure arrives as any Throwable.
 */
package cn.com.elrotor.mobile.base.modelv2;

/**
 * Receives the result of a model's request, or the cached copy of it (isFromCache).
 */
public interface MvvmNetworkObserver<F> {
    void onSuccess(F t, boolean isFromCache);

    void onFailure(Throwable e);
}
