/*
 * Decides what a screen shows for daily sign-in and makes sure the caller's callback runs on every
 * path. A logged-out user, with user growth on and rule "1" configured, gets a prompt dialog at
 * most once per calendar day. A logged-in user gets no dialog, but points for rule "1" are
 * requested once per day per mobile number. In all other cases the callback runs at once. Daily
 * limits are kept as preference keys that end in getCurrentDate().
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil;
import cn.com.elrotor.mobile.common.basicdata.usergrow.utils.DialogDismissCallBack;
import cn.com.elrotor.mobile.common.databinding.UsergrowTodaySignSuccessBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TodaySignDialog {
    private static final String PROMPT_PREFIX_KEY = "un_login_user_dialog_prompt_prefix";
    /**
     * Holds the last dialog built so the click listeners can dismiss it; each call that shows a
     * dialog replaces it.
     */
    private static AlertDialog dialog;

    public static String getCurrentDate() {
        Date today = Calendar.getInstance().getTime();
        // Day, short month name and year in the default locale; the value changes each calendar
        // day, so keys built from it stop matching the next day.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        return dateFormat.format(today);
    }

    //展示签到弹窗
    public static void showIfNeeded(Activity context, DialogDismissCallBack callBack) {
        // The logged-out branch is the only one that can reach the dialog code below, and only
        // when today's prompt key is still empty.
        if (AppInfoManager.Companion.isUserGrowEnabled() && AppPointsInfo.getInstance().hasRule("1") && SharedPreferencesTools.isLogin() == false) {

            if (!TextUtils.isEmpty(SharedPreferencesTools.getCommonDataString(PROMPT_PREFIX_KEY + getCurrentDate(), ""))) {
                callBack.onDismiss();
                return;
            }
        } else if (AppInfoManager.Companion.isUserGrowEnabled() && SharedPreferencesTools.isLogin()) {
            final String mobile = SharedPreferencesTools.getUserInfo("mobile");
            // The per-user daily key is the mobile number followed by the date; once set, later
            // calls that day skip the request.
            if (TextUtils.isEmpty(SharedPreferencesTools.getCommonDataString(mobile + getCurrentDate(), ""))) {
                PointsApiUtil.requestPoints("1");
                // The marker is written right after the request is sent, whatever its result, so
                // the request is not retried that day.
                SharedPreferencesTools.setCommonDataString(mobile + getCurrentDate(), "login_points_api_requested");
            }
            callBack.onDismiss();
            return;
        } else {
            callBack.onDismiss();
            return;
        }


        // Inflated through the application context's inflater with no parent; the view becomes the
        // dialog's content below.
        UsergrowTodaySignSuccessBinding todaySignSuccessBinding = DataBindingUtil.inflate((LayoutInflater) BaseApplication.INSTANCE.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.usergrow_today_sign_success, null, false);
        todaySignSuccessBinding.scoreDescText.setText("恭喜您，获得" + AppPointsInfo.getInstance().getPointsText());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        todaySignSuccessBinding.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The callback follows the dismiss; dismiss() does not fire the cancel listener,
                // so it runs once.
                callBack.onDismiss();
            }
        });
        todaySignSuccessBinding.callDialogOkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation to the login route starts before the dialog closes.
                ARouter.getInstance().build("/user/login").navigation();
                if (dialog != null) {
                    dialog.dismiss();
                }
                callBack.onDismiss();
            }
        });
        builder.setView(todaySignSuccessBinding.getRoot());
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Covers back-key and outside-touch cancels, which skip both buttons but still
                // need the callback.
                callBack.onDismiss();
            }
        });

        //创建AlertDialog对象
        dialog = builder.create();
        //否则圆角设置无效
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Written only after show(), so the daily limit counts dialogs actually shown.
        SharedPreferencesTools.setCommonDataString(PROMPT_PREFIX_KEY + getCurrentDate(), "un_login_user_dialog_prompted");
    }
}
