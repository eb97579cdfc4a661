package cn.com.elrotor.mobile.base.presenter;

/**
 * Marker of an MVP presenter working for a view of type V.
 */
public interface BasePresenterInterface<V extends BaseViewInterface> {
}
