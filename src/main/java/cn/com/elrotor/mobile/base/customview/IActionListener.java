/*
 * Single-method callback carrying the tapped view and its item's model.
 */
package cn.com.elrotor.mobile.base.customview;

import android.view.View;

/**
 * Receives the actions of an IView (e.g. a tap on one of its items).
 */
public interface IActionListener {
    void onAction(View view, BaseViewModel viewModel);
}
