/*
 * Show and hide pairs for each tip kind a page can display: loading, empty, error and not logged
 * in. The showEmpty and showError overloads range from defaults up to a custom message, image and
 * button. The last three setters adjust spacing.
 */
package cn.com.elrotor.mobile.base.tips;

/**
 * 页面提示（加载中、空数据、加载失败、未登录）的显示与隐藏。
 */
public interface TipsHelper {

    void showEmpty();

    /**
     * @param resId 空数据图片，0为默认图
     */
    void showEmpty(int resId);

    /**
     * @param hasReloadButton 是否显示按钮，btnMessage为按钮文字
     */
    void showEmpty(int resId, boolean hasReloadButton, String btnMessage);

    void hideEmpty();

    /**
     * @param enableHaveNoNet 为false时只隐藏加载中，不显示错误页
     */
    void showError(boolean enableHaveNoNet);

    void showError(boolean enableHaveNoNet, String errorTips);

    void showError(int resId);

    void showError(boolean enableHaveNoNet, String errorTips, int resId);

    void hideError();

    /**
     * Gives the loading state that isLoading later reports.
     */
    void showLoading(boolean showLoading);

    void hideLoading();

    boolean isLoading();

    void showNoLogin();

    void hideNoLogin();

    /**
     * 新闻列表的加载中显示骨架图
     */
    void setForNewsList(boolean isForNewsList);

    void setNoNetWorkMarginTop(int marginTop);

    void setPaddingBottom(int paddingBottom);

    void setPaddingTop(int paddingTop);
}
