/*
 * Checks a remote endpoint for a newer build and drives the prompt, download and install that
 * follow. checkForUpdate sends the app id, platform, version code and SDK level through
 * UpdateAppManager, with UpdateAppHttpUtil as the transport. The server reply comes back to
 * parseUpdateBean, which compares version codes and stores the new version when it is higher. A
 * silent check installs the downloaded file at once; a normal check may show a custom dialog that
 * leads to XhnDownloadCallback. The updating flag, set in onBefore and cleared in onAfter, makes
 * overlapping checks return early.
 */
package cn.com.elrotor.mobile.versionupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.widget.SafeDialogOper;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.router.versionupdate.NewVersionEvent;
import cn.com.elrotor.mobile.common.router.versionupdate.UpdateAppService;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vector.update_app.SilenceUpdateCallback;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

/**
 * Description:定制版本更新
 */
@Route(path = "/app_update/application")
public final class UpdateApp implements UpdateAppService {
    /**
     * Sent as the platform parameter of every update check.
     */
    public static final String platform = "android";//Android平台

    // 更新地址
    private static final String cloudUpdateUrl = "https://cloud.update.example/portal/download/checkupdate";
    /**
     * Chosen by checkForUpdate whenever EnvironmentActivity does not report the release
     * environment.
     */
    private static final String devUpdateUrl= "http://dev.update.example/portal/download/checkupdate";
    /**
     * Used in the release environment only when the BaseApplication flag tested in checkForUpdate
     * is true; otherwise the cloud address is used.
     */
    private static final String mobileUpdateUrl = "https://mobile.update.example/portal/download/checkupdate";

    // 更新中
    private boolean updating = false;

    /**
     * Empty: the service needs no setup, so all work happens per call in checkForUpdate.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * manual is copied into the parsed bean, and silent selects AutoUpdateCallback over
     * XhnUpdateCallback. showDialog and showToast gate the prompt and the no-update toast. The
     * method returns at once while an earlier check is still between onBefore and onAfter. Any
     * exception, including a missing package entry, is only printed, so the caller gets no failure
     * signal.
     */
    @Override
    public void checkForUpdate(final AppCompatActivity context, final boolean manual, final boolean silent, final boolean showDialog, final boolean showToast) {
        if (updating) {
            return;
        }
        // 检查版本，获取新版本信息
        try {
            Map<String, String> params = new HashMap<String, String>();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Reads the appid string resource from the application context rather than from the
            // passed activity.
            String appId = BaseApplication.INSTANCE.getString(R.string.appid);
            params.put("appid", appId); // appId
            params.put("platform", platform); // 设置平台类型
            // Uses the int versionCode, the same field parseUpdateBean compares against, so both
            // sides of the check agree.
            params.put("versionCode", String.valueOf(packageInfo.versionCode)); // 客户端版本号
            params.put("osver", String.valueOf(Build.VERSION.SDK_INT)); // 系统版本号

            if (getNetworkType() != ConnectivityManager.TYPE_WIFI) {
                getNetworkType();
            }

            new UpdateAppManager
                    .Builder()
                    .setPost(true)
                    //当前Activity
                    .setActivity(context)
                    .setHttpManager(new UpdateAppHttpUtil())
                    //更新地址
                    .setUpdateUrl(BaseNetworkApi.localize(EnvironmentActivity.isReleaseEnvironment() ? (BaseApplication.sIsXinhunan ? mobileUpdateUrl : cloudUpdateUrl) : devUpdateUrl))
                    .handleException(new ExceptionHandler() {
                        @Override
                        public void onException(Exception e) {
                            // Exceptions raised inside the manager are only logged here and never
                            // reach the caller.
                            e.printStackTrace();
                        }
                    })
                    .setPost(false)
                    //捆绑地址参数
                    .setParams(params)
                    .build()
                    .checkNewApp(silent ? new AutoUpdateCallback(context, manual) : new XhnUpdateCallback(context, manual, showDialog, showToast));   //设置回调监听

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //网络更新回调
    private class XhnUpdateCallback extends UpdateCallback {
        /**
         * Kept for parseJson, so the bean records whether the user started this check.
         */
        private boolean manual;
        private Activity activity;
        private boolean showDialog;
        private boolean showToast;

        public XhnUpdateCallback(Activity activity, boolean manual, boolean showDialog, boolean showToast) {
            this.manual = manual;
            this.activity = activity;
            this.showDialog = showDialog;
            this.showToast = showToast;
        }

        /**
         * With showDialog false, a found update is still parsed and saved, but nothing is shown.
         */
        @Override
        public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
            if (showDialog)
                showUpdateDialog(activity, updateApp, updateAppManager);
        }

        /**
         * error is the manager's message text; it is toasted only when showToast is set.
         */
        @Override
        public void noNewApp(String error) {
            if (showToast)
                Toast.makeText(BaseApplication.INSTANCE, error, Toast.LENGTH_SHORT).show();
        }

        /**
         * Releases the guard in checkForUpdate; if this never ran, every later check would return
         * early.
         */
        @Override
        protected void onAfter() {
            updating = false;
        }

        @Override
        protected void onBefore() {
            updating = true;
        }

        @Override
        protected UpdateAppBean parseJson(String json) {
            return parseUpdateBean(json, manual);
        }
    }

    //静默更新回调
    private class AutoUpdateCallback extends SilenceUpdateCallback {
        private boolean manual = false;
        private Activity activity;
        public AutoUpdateCallback(Activity activity, boolean manual) {
            this.manual = manual;
            this.activity = activity;
        }

        /**
         * A silent check never shows the no-update message; it goes only to the log.
         */
        @Override
        protected void noNewApp(String error) {
            Log.e("UpdateApp", "error: " + error);
        }

        @Override
        protected void onAfter() {
            updating = false;
        }

        @Override
        protected void onBefore() {
            updating = true;
        }

        @Override
        protected UpdateAppBean parseJson(String json) {
            return parseUpdateBean(json, manual);
        }

        /**
         * Receives the downloaded file and installs it straight away without asking, provided the
         * activity is still alive and a file exists.
         */
        @Override
        protected void showDialog(UpdateAppBean updateApp, UpdateAppManager updateAppManager, File file) {
            if (null != activity && !activity.isFinishing() && file != null) {
                AppUpdateUtils.installApp(activity, file);
            }
        }
    }

    /**
     * Builds the bean the manager reads, and returns it unfilled when json is empty. For example,
     * a remote versionCode of "42" against an installed 41 gives needUpdate true, setUpdate("Yes")
     * and a saved version. A remote value of 41 or less gives "No". The remote code goes through
     * Integer.parseInt, so it must be a decimal integer.
     */
    private UpdateAppBean parseUpdateBean(String json, boolean manual) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        if (!TextUtils.isEmpty(json)) {
            boolean needUpdate = false;
            // The JSON text is re-encoded as UTF-8 bytes because UpdateParser reads from a stream.
            UpdateInfo updateInfo = UpdateParser.parse(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
            try {
                PackageManager packageManager = BaseApplication.INSTANCE.getPackageManager();
                String appPackageName = BaseApplication.INSTANCE.getPackageName();
                PackageInfo packageInfo = packageManager.getPackageInfo(appPackageName, 0);
                if (Integer.parseInt(updateInfo.getVersionCode()) > packageInfo.versionCode) {// 线上版本号高于本地版本号
                    needUpdate = true;
                }

                // The constraint flag comes from the server's force-update field, and the file
                // size is passed as text through String.valueOf.
                updateAppBean
                        // 设置是否更新
                        .setUpdate(needUpdate ? "Yes" : "No")
                        // 设置新版本版本
                        .setNewVersion(updateInfo.getVersionName())
                        // 设置下载地址
                        .setApkFileUrl((updateInfo.getDownloadUrl() + "?test=2"))
                        // 设置是否强制更新
                        .setConstraint(updateInfo.isForceUpdate())
                        // 设置文件大小
                        .setTargetSize(String.valueOf(updateInfo.getFileSize()))
                        // 设置是否手动更新
                        .setManual(manual)
                        // 设置更新内容
                        .setUpdateLog(updateInfo.getUpdateLog());
                // Only a version that is actually newer is persisted and announced.
                if (needUpdate) {
                    saveNewVersion(updateInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return updateAppBean;
    }

    /**
     * Shows a non-cancelable custom dialog sized to 4/5 of the screen width and 3/5 of its height;
     * on a 1080x1920 display that is 864x1152 pixels. It returns without showing anything when the
     * activity is finishing or any argument is null.
     */
    private void showUpdateDialog(Activity activity, UpdateAppBean updateAppBean, UpdateAppManager iUpdateUnRepeatCheckUrl) {
        if (null == activity || activity.isFinishing() || null == updateAppBean || null == iUpdateUnRepeatCheckUrl) {
            return;
        }
        iUpdateUnRepeatCheckUrl.fillUpdateAppData();
        DisplayMetrics dm = BaseApplication.INSTANCE.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        final Dialog dialog = new Dialog(activity, R.style.base_dialog);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        dialog.setContentView(view);
        //自定义尺寸的代码
        Window dialogWindow = dialog.getWindow();
        // Width uses integer arithmetic (multiply, then divide), while height is computed as a
        // double and truncated by the cast.
        dialogWindow.setLayout((int) (screenWidth * 4 / 5), (int) (screenHeight * 3.0 / 5));
        dialog.setCancelable(false);

        TextView tvFeature = view.findViewById(R.id.tv_feature);
        TextView tvDes = view.findViewById(R.id.tv_des);
        LinearLayout ok_bt = view.findViewById(R.id.call_dialog_ok);
        LinearLayout cancel_bt = view.findViewById(R.id.call_dialog_cancel);
        TextView okTextView = view.findViewById(R.id.call_dialog_ok_tv);
        TextView cancelTextView = view.findViewById(R.id.call_dialog_cancel_tv);

        tvFeature.setText(BaseApplication.sAppName + "客户端" + updateAppBean.getNewVersion() + "功能特性");
        tvDes.setText(updateAppBean.getUpdateLog() + "\n\n");

        // The confirm label depends on whether the package file is already on disk; the click
        // handler repeats the same test to choose between install and download.
        if (AppUpdateUtils.appIsDownloaded(updateAppBean)) {
            okTextView.setText("立即安装");
        } else {
            okTextView.setText("立即升级");
        }
        // The must-update flag from the app config turns the cancel button into an exit.
        if (AppConfigInstance.getInstance().isMustUpdate()) {
            cancelTextView.setText("退出应用");
        } else {
            cancelTextView.setText("以后再说");
        }
        // Dismisses the prompt first. It then installs an existing file, asks for confirmation on
        // mobile data, or starts the download on any other result of getNetworkType, including -2.
        ok_bt.setOnClickListener(v -> {
            SafeDialogOper.safeDismissDialog(dialog);
            // 判断是否下载完成文件
            if (AppUpdateUtils.appIsDownloaded(updateAppBean)) {
                // 安装应用
                AppUpdateUtils.installApp(activity, AppUpdateUtils.getAppFile(updateAppBean));
            } else if (getNetworkType() == ConnectivityManager.TYPE_MOBILE) {
                // 移动网络下弹出对话框确认是否使用流量下载
                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                        .setMessage("您目前没有在WIFI状态下，更新会消耗您的流量，是否更新？")
                        .setTitle("温馨提示")
                        .setPositiveButton(
                                "更新", (DialogInterface dialog1, int which) -> {
                                    // 后台下载
                                    iUpdateUnRepeatCheckUrl.download(new XhnDownloadCallback(activity));
                                    // The positive button both starts the download and dismisses
                                    // the alert. The other two buttons only dismiss it, and
                                    // nothing is stored, so the prompt can appear again on the
                                    // next check.
                                    SafeDialogOper.safeDismissDialog((Dialog) dialog1);
                                })
                        .setNeutralButton(
                                "下次再说", (DialogInterface dialog1, int which) -> {
                                    // 下次提示
                                    SafeDialogOper.safeDismissDialog((Dialog) dialog1);
                                })
                        .setNegativeButton(
                                "取消", (DialogInterface dialog1, int which) -> {
                                    // 取消
                                    SafeDialogOper.safeDismissDialog((Dialog) dialog1);
                                }).create();
                alertDialog.setCancelable(false);
                alertDialog.show();
            } else {
                // 非移动网络并且没有下载完的文件，开始后台下载应用
                iUpdateUnRepeatCheckUrl.download(new XhnDownloadCallback(activity));
            }
        });
        // When updating is mandatory, cancel finishes the activity and kills the process, so the
        // app cannot be used without updating; otherwise it only closes the dialog.
        cancel_bt.setOnClickListener(v -> {
            if (AppConfigInstance.getInstance().isMustUpdate() && !activity.isFinishing()) {
                activity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // 储存新版本信息
    private void saveNewVersion(UpdateInfo updateInfo) {
        // Persists the version name and code in preferences, then posts NewVersionEvent on RxBus
        // so subscribers can react to the stored version.
        SharedPreferencesTools.setNewVersion(BaseApplication.INSTANCE, updateInfo.getVersionName(), updateInfo.getVersionCode());
        RxBus.getDefault().post(new NewVersionEvent());
    }

    private int crc32(String text) {
        byte[] data = text.getBytes();

        Checksum checksum = new CRC32();
        checksum.update(data, 0, data.length);
        return (int) checksum.getValue();
    }

    /**
     * 获取当前网络类型
     *
     * @return -2：没有网络，否则为 ConnectivityManager 的网络类型（如 TYPE_WIFI、TYPE_MOBILE）
     */
    private int getNetworkType() {
        // A missing connectivity service and a disconnected network both return the same -2, so
        // callers cannot tell them apart.
        int netType = -2;
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return netType;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return netType;
        }
        netType = networkInfo.getType();
        return netType;
    }

    /**
     * Bridges DownloadService events to a horizontal ProgressDialog owned by this callback; a new
     * instance is created each time a download is started from the update dialog.
     */
    private class XhnDownloadCallback implements DownloadService.DownloadCallback {
        private ProgressDialog progressDialog;

        Activity activity;

        public XhnDownloadCallback(Activity activity) {
            this.activity = activity;
        }

        /**
         * 显示APP下载的进度框
         */
        private void showProgress(Context context) {
            // Reuses the dialog if onStart fires again, resetting it to 0 of 100.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
            }
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("正在下载");
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            // The only button hides the dialog while the download continues; later onProgress
            // calls still update the hidden dialog.
            progressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, "后台下载", (dialog, which) -> {
                SafeDialogOper.safeDismissDialog((Dialog) dialog);
            });
            SafeDialogOper.safeShowDialog(progressDialog);
        }


        @Override
        public void onProgress(float progress, long total) {
            // progress is a fraction scaled to the dialog's 0–100 range; for example, 0.456
            // becomes Math.round(45.6) = 46.
            int donwloadProgress = Math.round(progress * 100);
            progressDialog.setProgress(donwloadProgress);
        }

        @Override
        public boolean onFinish(File file) {
            progressDialog.cancel();
            return true;
        }

        @Override
        public void onError(String msg) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            progressDialog.cancel();
        }

        @Override
        public void onStart() {
            showProgress(activity);
        }

        @Override
        public boolean onInstallAppAndAppOnForeground(File file) {
            return false;
        }

        @Override
        public void setMax(long size) {

        }
    }
}
