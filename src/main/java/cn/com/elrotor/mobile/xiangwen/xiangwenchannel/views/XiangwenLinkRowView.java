/*
 * Reusable row. The constructor sets padding, centring, the text and a tap that starts the given
 * activity. Every IView method is a no-op, so the row looks and behaves the same whatever data it
 * receives.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;

/**
 * A row of one centred text that opens a page; its view model carries no data.
 */
public class XiangwenLinkRowView<T> extends TextView implements IView<T> {

    public XiangwenLinkRowView(Context context, int textId, Class<? extends Activity> page) {
        super(context);
        // 12 dp converted to pixels: density 2.0 gives 24 px on each side, and the cast drops any
        // fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText(textId);
        // Each tap builds a new explicit Intent for the page class, using the view's own context.
        setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), page)));
    }

    @Override
    public void setData(T data) {
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
