/*
 * Shows a dialog after a runtime permission request is denied, with one button that opens this
 * app's system settings page and one that closes the dialog. Callers configure it through the
 * nested Builder. create or createWithResId fixes the context and message. setSettingText and
 * setCancelText each store a button label together with its click handler. build copies everything
 * into the immutable listener, and onPermissionDenied later decides whether the dialog is needed
 * and builds it from those stored values.
 */
package cn.com.elrotor.mobile.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;

import cn.com.elrotor.mobile.base.widget.SafeDialogOper;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

/**
 * 权限申请被拒绝，默认显示一个对话框提示：不授权权限会导致某些功能无法使用，是否去往开启该权限
 */
public class DialogOnDeniedPermissionListener
        extends BasePermissionListener {

    /**
     * Used both to build the dialog and to start the settings screen; onPermissionDenied casts it
     * to Activity, so it must be one or a ClassCastException is thrown.
     */
    private final Context context;
    private final String message;
    private final String settingText;
    private final DialogInterface.OnClickListener settingClickListener;
    private final String cancelText;
    private final DialogInterface.OnClickListener cancelClickListener;

    public static class Builder {

        private final String message;
        private String settingText;
        private DialogInterface.OnClickListener settingClickListener;
        private Context context;
        private String cancelText;
        private DialogInterface.OnClickListener cancelClickListener;

        private Builder(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        /**
         * The message string is resolved at once, so the builder keeps the text, not the resource
         * id.
         */
        public static Builder createWithResId(Context context, @StringRes int textResourceId) {
            return create(context, context.getString(textResourceId));
        }

        public static Builder create(Context context, String message) {
            return new Builder(context, message);
        }

        /**
         * A label or listener whose setter was never called is passed on as null.
         */
        public DialogOnDeniedPermissionListener build() {
            return new DialogOnDeniedPermissionListener(
                    context,
                    message,
                    settingText,
                    cancelText,
                    settingClickListener,
                    cancelClickListener
            );
        }

        /**
         * Resolves the id with the builder's context and goes through setSettingText, so the
         * settings click handler is installed as well.
         */
        public Builder setSettingTextRes(@StringRes int buttonTextResourceId) {
            return this.setSettingText(context.getString(buttonTextResourceId));
        }

        // 取消按钮点击事件：直接隐藏提示框
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            // The cast holds because this handler is only attached to a button of the AlertDialog
            // built in onPermissionDenied.
            this.cancelClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SafeDialogOper.safeDismissDialog((Dialog) dialog);
                }
            };
            return this;
        }

        public Builder setSettingTextResId(@StringRes int buttonTextResourceId) {
            return this.setSettingText(context.getString(buttonTextResourceId));
        }

        // 去设置权限按钮点击事件
        public Builder setSettingText(String settingText) {
            this.settingText = settingText;
            // Builds an app-details settings intent whose data is "package:" plus this context's
            // package name, so the system opens this app's own settings page rather than a general
            // list.
            this.settingClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // NEW_TASK lets startActivity succeed even when the context is not an
                    // Activity; setFlags replaces any flags set before.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            };
            return this;
        }
    }


    /**
     * @param context
     * @param message               提示语
     * @param settingText           去设置按钮文案
     * @param cancelText            取消按钮文案
     * @param settingClickListener
     * @param cancelClickListener
     */
    private DialogOnDeniedPermissionListener(Context context, String message, String settingText, String cancelText, DialogInterface.OnClickListener settingClickListener, DialogInterface.OnClickListener cancelClickListener) {
        this.context = context;
        this.message = message;
        this.settingText = settingText;
        this.cancelText = cancelText;
        this.settingClickListener = settingClickListener;
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        super.onPermissionDenied(response);
        // shouldShowRequestPermissionRationale is false after the user has chosen not to be asked
        // again, so a true result means the normal system prompt can still appear and no dialog is
        // shown.
        boolean hasCheckedDontAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, response.getPermissionName());
        // 拒绝并不在询问时，弹出对话框提醒用户去设置
        if (!hasCheckedDontAskAgain) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(settingText, settingClickListener)
                .setNegativeButton(cancelText, cancelClickListener);
        // Back presses and outside touches cannot close the dialog, so the user has to choose one
        // of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

}
