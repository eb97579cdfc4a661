// Stand-in for GalleryFinal: opens a photo pick (several from the gallery, or one from the camera) in
// PhotoSelectActivity and hands the picked photos to the caller's callback.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    private static CoreConfig mCoreConfig;
    private static FunctionConfig mCurrentFunctionConfig;
    private static int mRequestCode;
    private static OnHanlderResultCallback mCallback;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig coreConfig) {
        mCoreConfig = coreConfig;
    }

    public static CoreConfig getCoreConfig() {
        return mCoreConfig;
    }

    public static FunctionConfig getFunctionConfig() {
        return mCurrentFunctionConfig;
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, false);
    }


    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, callback, true);
    }

    private static void open(int requestCode, FunctionConfig config, OnHanlderResultCallback callback, boolean camera) {
        // This stub refuses only a missing context. GalleryFinal also fails the call when the
        // CoreConfig has no image loader, or when both the given config and the init's config are
        // null; in that case this stub builds a default config instead.
        if (mCoreConfig == null || mCoreConfig.getContext() == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "请先初始化GalleryFinal");
            }
            return;
        }
        if (config == null) {
            config = mCoreConfig.getFunctionConfig() != null ? mCoreConfig.getFunctionConfig() : new FunctionConfig.Builder().build();
        }
        mRequestCode = requestCode;
        mCurrentFunctionConfig = config;
        mCallback = callback;
        Context context = mCoreConfig.getContext();
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.putExtra(PhotoSelectActivity.EXTRA_CAMERA, camera);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static void deliver(List<PhotoInfo> photos) {
        OnHanlderResultCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(mRequestCode, photos);
        }
    }

    static void fail(String message) {
        OnHanlderResultCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(mRequestCode, message);
        }
    }
}
