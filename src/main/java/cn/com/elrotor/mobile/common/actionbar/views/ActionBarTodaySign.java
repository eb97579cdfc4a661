/*
 * Action-bar view with a single icon that shows today's sign-in state and acts on taps. The icon
 * is redrawn on creation, on each attach to a window, and on every TodaySignUpdateEvent from
 * RxBus. It listens to the bus only while attached. A tap routes a logged-out user to login, or
 * requests the sign-in points for a user who has not signed in yet, then refreshes the state.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySignUpdateEvent;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Today's sign-in button of the action bar: shows whether the user has signed in today; a tap
 * signs in (the points rule "1"), or asks a logged-out user to log in first.
 */
public class ActionBarTodaySign extends LinearLayout implements View.OnClickListener {
    private final ImageView icon;

    public ActionBarTodaySign(Context context) {
        super(context);
        icon = new ImageView(context);
        // 40 dp in pixels; at density 2.0 this gives 80 px, and the padding below is 16 px on each
        // side.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int padding = size / 5;
        icon.setPadding(padding, padding, padding, padding);
        addView(icon, new LayoutParams(size, size));
        // Draws the current state at once so the button is never blank before it is attached.
        updateIcon();
        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // what changed while the button was off the screen shows at once
        updateIcon();
        // Registered only while attached; the detach callback undoes it, so a removed button holds
        // no bus subscription.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        RxBus.getDefault().unRegister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onTodaySignUpdate(TodaySignUpdateEvent event) {
        updateIcon();
    }

    private void updateIcon() {
        icon.setImageResource(TodaySign.getInstance().isSigned() ? R.mipmap.action_bar_icon_signed : R.mipmap.action_bar_icon_sign);
    }

    @Override
    public void onClick(View v) {
        // Login is checked before the sign state, so a logged-out user never triggers a points
        // request.
        if (!SharedPreferencesTools.isLogin()) {
            ARouter.getInstance().build("/user/login").navigation();
        } else if (!TodaySign.getInstance().isSigned()) {
            PointsApiUtil.requestPoints("1");
            // The refresh is expected to bring the icon up to date through the update event.
            TodaySign.getInstance().refresh();
        }
    }
}
