/*
 * Custom XPopup body for the points toast, laid out from usergrow_toast. The constructor fills
 * three texts: the given message, a "+N" line built from the point count and the configured points
 * name (for point 5 and name X it reads "+5X"), and a fixed suffix. It then schedules its own
 * dismissal. Tapping the card reads the stored app-info JSON and opens the web route with its
 * points URL.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.appinfo.AppInfoBean;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.PositionPopupView;

public class PointsToastMsgPopup extends PositionPopupView {

    public PointsToastMsgPopup(@NonNull Context context, String originMessage, int point) {
        super(context);
        ((TextView)findViewById(R.id.toast_text)).setText(originMessage );
        ((TextView)findViewById(R.id.toast_highlight_text)).setText("+"+ point+ AppPointsInfo.getInstance().getPointsName());
        ((TextView)findViewById(R.id.get_points)).setText("，领取兑好礼");
        // If the app-info JSON is empty the tap does nothing and the popup stays until the timer
        // closes it.
        findViewById(R.id.card_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String appInoString = new AppInfoManager(BaseApplication.INSTANCE).getAppInfoJson();
                if (!TextUtils.isEmpty(appInoString)) {
                    final AppInfoBean.DataBean appInfo = GsonUtils.fromLocalJson(appInoString, AppInfoBean.DataBean.class);
                    ARouter.getInstance().build("/xhnnews/web").withString("url",appInfo.getPointsUrl()).navigation();
                    // Dismissed only after navigation has been started.
                    dismiss();
                }
            }
        });
        // Closes the popup 3500 ms after construction whether or not it was tapped.
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },  3500);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.usergrow_toast;
    }

}
