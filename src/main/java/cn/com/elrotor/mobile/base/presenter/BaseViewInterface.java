/*
 * Contract a presenter reports to: handling errors is required, stopping refresh optional.
 */
package cn.com.elrotor.mobile.base.presenter;

/**
 * What every MVP view offers its presenter.
 */
public interface BaseViewInterface {
    void showError(boolean isRefreshing, String errorMsg);

    /**
     * 结束下拉刷新；有刷新控件的页面重写
     */
    default void stopRefresh() {
    }
}
