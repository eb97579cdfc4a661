/*
 * One shared instance shows the prompt in a ViewStub slot, inflating the stub only the first time,
 * and keeps the shown view so dismiss can hide it; a tap on the prompt itself dismisses it.
 */
package cn.com.elrotor.mobile.wxhn.main.locationpopupwindow;

import android.view.View;

import androidx.databinding.ViewStubProxy;

/**
 * 主页顶部“是否切换当前地区”的提示：在给定的占位处显示，点击或 dismiss 后收起
 */
public final class LocationPromptPopupWindow {
    private static final LocationPromptPopupWindow INSTANCE = new LocationPromptPopupWindow();

    private View promptView;

    private LocationPromptPopupWindow() {
    }

    public static LocationPromptPopupWindow getInstance() {
        return INSTANCE;
    }

    public void show(ViewStubProxy stubProxy) {
        if (!stubProxy.isInflated()) {
            stubProxy.getViewStub().inflate();
        }
        promptView = stubProxy.getRoot();
        promptView.setVisibility(View.VISIBLE);
        promptView.setOnClickListener(v -> dismiss());
    }

    public void dismiss() {
        if (promptView != null) {
            promptView.setVisibility(View.GONE);
            // Clearing the reference makes a second dismiss do nothing and stops the long-lived
            // instance from holding on to the screen's view.
            promptView = null;
        }
    }
}
