package cn.com.elrotor.mobile.base.presenter;

/**
 * What every MVP view offers its presenter.
 */
public interface BaseViewInterface {
    void showError(boolean isRefreshing, String errorMsg);

    void stopRefresh();
}
