/*
 * Extends the model callback with one extra event that carries no data.
 */
package cn.com.elrotor.mobile.base.model;

/**
 * A BaseCallbackInterface that is also told when the request had nothing new (onNoRefresh).
 */
public interface NoRefreshCallbackInterface<T> extends BaseCallbackInterface<T> {
    void onNoRefresh();
}
