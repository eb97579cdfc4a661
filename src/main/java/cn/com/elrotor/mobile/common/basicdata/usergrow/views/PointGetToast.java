/*
 * Shows the points-earned popup on the activity that ForegroundManager reports as current. It is
 * centred horizontally, pushed down by the y400 dimension, has no dimmed background and is
 * destroyed on dismiss. Any exception raised while building or showing it is printed and dropped,
 * so callers never see it.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.views;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.common.R;

import com.lxj.xpopup.XPopup;

public class PointGetToast {

    public PointGetToast(){

    }

    /**
     * Static, so callers need no instance; the constructor above does nothing.
     */
    public static void show(String originMessage, int point){
        try {
            new XPopup.Builder(ForegroundManager.getInstance().getCurrentActivity())
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(BaseApplication.INSTANCE.getResources().getDimensionPixelOffset(R.dimen.y400))
                    .hasShadowBg(false)
                    .asCustom(new PointsToastMsgPopup(ForegroundManager.getInstance().getCurrentActivity(), originMessage, point)).show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
