/*
 * Wraps Dexter runtime-permission requests behind a callback object whose onGranted and onDenied
 * methods callers override. Each request casts the Context to Activity, registers listeners,
 * continues immediately whenever Dexter asks for a rationale, and sends Dexter errors to Logcat.
 * Single-permission requests can add a settings dialog after a denial. Multi-permission requests
 * build one message from the labels of every denied permission, and getPermissionLabel supplies
 * those labels.
 */
package cn.com.elrotor.mobile.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import cn.com.elrotor.mobile.base.util.Logcat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DexterExt {

    /**
     * Asks for phone state, storage and both location permissions at once. onGranted fires when
     * the report arrives, whatever each permission's outcome, and onDenied is not called here.
     */
    public static void requestBasePermissions(Context context, CheckPermissionCallback callback) {
        Dexter.withActivity((Activity) context)
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        callback.onGranted();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing straight away skips any rationale screen and lets the system
                        // prompt proceed.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> DexterExt.logBaseError(error))
                .check();
    }

    /**
     * A null context returns without calling either callback method.
     */
    public static void requestPermission(Context context, String permission, CheckPermissionCallback callback) {
        if (context == null)
            return;
        // Below Android 6.0 (API 23), permissions are granted at install time, so onGranted runs
        // immediately without Dexter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted();
        } else {
            // The composite forwards each Dexter event to both listeners: the caller's callback,
            // and a listener built with the denial message and the setting and cancel button
            // texts. The message names the permission through getPermissionLabel.
            CompositePermissionListener compositePermissionListener = new CompositePermissionListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    //获取权限成功
                    callback.onGranted();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    //权限被拒绝
                    callback.onDenied();
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    //需要说明权限用途时，直接继续请求
                    token.continuePermissionRequest();
                }
            }, DialogOnDeniedPermissionListener.Builder
                    .create(context, "没有获取" + getPermissionLabel(permission) + "权限,设置后才能使用相关功能")
                    .setSettingText("设置")
                    .setCancelText("取消")
                    .build());
            // The cast throws ClassCastException when the Context is not an Activity.
            Dexter.withActivity((Activity) context)
                    .withPermission(permission)
                    .withListener(compositePermissionListener).withErrorListener(error -> logSinglePermissionError(error)).check();
        }

    }

    /**
     * @param context
     * @param permission
     * @param callback
     * @param isShowDialog 申请不通过是否需要显示dialog进行提示
     */
    public static void requestPermissionWithDialog(Context context, String permission, CheckPermissionCallback callback, Boolean isShowDialog) {
        if (context == null)
            return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted();
        } else {
            CompositePermissionListener compositePermissionListener;
            // isShowDialog must not be null, because this test unboxes it. When it is false, only
            // the callback listener is wrapped, so a denial reaches onDenied with no dialog.
            if (isShowDialog) {
                compositePermissionListener = new CompositePermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        //权限被拒绝
                        callback.onDenied();
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        //获取权限成功
                        callback.onGranted();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        //需要说明权限用途时，直接继续请求
                        token.continuePermissionRequest();
                    }
                }, DialogOnDeniedPermissionListener.Builder
                        .create(context, "没有获取" + getPermissionLabel(permission) + "权限,设置后才能使用相关功能")
                        .setSettingText("设置")
                        .setCancelText("取消")
                        .build());
            } else {
                compositePermissionListener = new CompositePermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        //权限被拒绝
                        callback.onDenied();
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        //获取权限成功
                        callback.onGranted();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        //需要说明权限用途时，直接继续请求
                        token.continuePermissionRequest();
                    }
                });
            }
            Dexter.withActivity((Activity) context)
                    .withPermission(permission)
                    .withListener(compositePermissionListener).withErrorListener(error -> logSingleRequestError(error)).check();
        }

    }

    /**
     * Returns without any callback on a null context or an empty collection.
     */
    public static void requestPermissions(Context context, Collection<String> permissions, CheckPermissionCallback callback) {
        if (context == null)
            return;
        if (permissions.size() == 0)
            return;
        Dexter.withActivity((Activity) context)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // On any refusal, the denied labels are joined with a full-width comma,
                        // e.g. CAMERA and RECORD_AUDIO denied give the camera and microphone
                        // labels with one comma between them.
                        if (report.areAllPermissionsGranted()) {
                            callback.onGranted();
                        } else {
                            List<PermissionDeniedResponse> permissionDeniedResponses = report.getDeniedPermissionResponses();
                            StringBuilder stringBuilderPermission = new StringBuilder();
                            for (int i = 0; i < permissionDeniedResponses.size(); i++) {
                                stringBuilderPermission.append(getPermissionLabel(permissionDeniedResponses.get(i).getPermissionName()));
                                if (i < permissionDeniedResponses.size() - 1)
                                    stringBuilderPermission.append("，");
                            }
                            // onDenied runs first. The dialog listener is then invoked directly
                            // with only the first denied response, so one dialog appears however
                            // many permissions were refused.
                            callback.onDenied();
                            DialogOnDeniedPermissionListener.Builder
                                    .create(context, "需要获取" + stringBuilderPermission.toString() + "权限后才能使用该功能")
                                    .setSettingText("设置")
                                    .setCancelText("取消")
                                    .build().onPermissionDenied(permissionDeniedResponses.get(0));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> logMultiplePermissionError(error))
                .check();
    }

    /**
     * Maps a permission name to its display label. Names without a case, including
     * ACCESS_FINE_LOCATION, give the empty string, and a null argument throws NullPointerException
     * in the string switch.
     */
    public static String getPermissionLabel(String permission) {
        String permissionLable = "";
        switch (permission) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                permissionLable = "位置信息";
                break;

            case Manifest.permission.WRITE_CALENDAR:
                permissionLable = "添加日历";
                break;
            case Manifest.permission.READ_CALENDAR:
                permissionLable = "读取日历";
                break;

            case Manifest.permission.CAMERA:
                permissionLable = "相机";
                break;

            case Manifest.permission.RECORD_AUDIO:
                permissionLable = "麦克风";
                break;

            case Manifest.permission.READ_PHONE_STATE:
                permissionLable = "电话(读取设备号)";
                break;

            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionLable = "存储";
                break;
        }
        return permissionLable;
    }

    /**
     * The four error loggers write identical text, and each is bound to a different request
     * method.
     */
    private static void logBaseError(DexterError error) {
        Logcat.E("There was an error: " + error.toString());
    }

    private static void logSinglePermissionError(DexterError error) {
        Logcat.E("There was an error: " + error.toString());
    }

    private static void logSingleRequestError(DexterError error) {
        Logcat.E("There was an error: " + error.toString());
    }

    private static void logMultiplePermissionError(DexterError error) {
        Logcat.E("There was an error: " + error.toString());
    }


    /**
     * Callers subclass this class and override only the outcomes they need; both methods do
     * nothing by default.
     */
    public static class CheckPermissionCallback {
        public void onGranted() { }

        public void onDenied() { }
    }

    /**
     * Copies the varargs into a new ArrayList suitable for requestPermissions; no arguments give
     * an empty list, which requestPermissions treats as nothing to ask.
     */
    public static Collection<String> toPermissionCollection(String... permission) {
        Collection<String> result = new ArrayList<>();
        if (permission.length > 0)
            result.addAll(Arrays.asList(permission));
        return result;
    }

}
