/*
 * Callback type for the callback-style models, typed by the response class they deliver.
 */
package cn.com.elrotor.mobile.base.model;

/**
 * Result of a model request: onSuccess with the data, or onFailure with the failed response of
 * the same type (it may carry cached data and the error message), then onFinish.
 */
public interface BaseCallbackInterface<T> {
    void onSuccess(T t);

    void onFailure(T t);

    void onFinish();
}
