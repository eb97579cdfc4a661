/*
 * Checks runtime permissions with Dexter and turns the outcome into a single callback: success
 * when granted, failure when denied. getPermissionContent supplies the Chinese display name of a
 * permission for prompts.
 */
package cn.com.elrotor.mobile.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Description: 运行时权限（Dexter）
 */
public class DexterExt {
    private DexterExt() {
    }

    /**
     * 已有权限时直接回调checkSuccess，否则申请权限
     */
    public static void checkMethodPermission(Context context, String permission, final CheckPermissionCallback callback) {
        // When the permission is already granted, checkSuccess runs synchronously before the
        // method returns and no request is shown; otherwise the callback runs later from Dexter's
        // listener.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.checkSuccess();
            return;
        }
        Dexter.withContext(context)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        callback.checkSuccess();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        callback.checkFail();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // No rationale is shown: continuing the token asks the system straight
                        // away, and the answer arrives in onPermissionGranted or
                        // onPermissionDenied.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * 权限的中文名称，用于提示
     */
    public static String getPermissionContent(String permissionName) {
        if (permissionName == null) {
            return "";
        }
        // Several permissions share one name; read and write storage both give 存储. Unknown names
        // come back unchanged, and null gives an empty string.
        switch (permissionName) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return "电话";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "位置";
            default:
                return permissionName;
        }
    }

    /**
     * Only checkSuccess must be implemented. checkFail does nothing by default, so a denial goes
     * unreported unless the caller overrides it.
     */
    public interface CheckPermissionCallback {
        void checkSuccess();

        default void checkFail() {
        }
    }
}
