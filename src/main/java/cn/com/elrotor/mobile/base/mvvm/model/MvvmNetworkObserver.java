/*
 * MvvmBaseModel implements this, and its getCachedDataOnly calls onSuccess with isFromCache true
 * for stored or predefined data.
 */
package cn.com.elrotor.mobile.base.mvvm.model;

/**
 * Receives the response of a request (or the cached one, isFromCache) or its failure.
 */
public interface MvvmNetworkObserver<F> {
    void onSuccess(F data, boolean isFromCache);

    void onFailure(ResponseThrowable e);
}
