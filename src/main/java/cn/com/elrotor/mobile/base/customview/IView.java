/*
 * Contract for an item view: binding data, style, an action callback and three lifecycle
 * notifications, all returning nothing.
 */
package cn.com.elrotor.mobile.base.customview;

/**
 * A list item view: bound with setData, told of the page's lifecycle by its adapter.
 */
public interface IView<S> {
    void setData(S data);

    void setStyle(int style);

    void setActionListener(IActionListener listener);

    void onResume();

    void onPause();

    void onDestroy();
}
