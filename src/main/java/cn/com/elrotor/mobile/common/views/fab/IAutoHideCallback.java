/*
 * A veto hook checked by FloatingActionButton.autoHide. Returning false keeps the button showing.
 */
package cn.com.elrotor.mobile.common.views.fab;

/**
 * fab.autoHide之前判断是否可以自动隐藏
 */
public interface IAutoHideCallback {
     boolean canAutoHide();
}
