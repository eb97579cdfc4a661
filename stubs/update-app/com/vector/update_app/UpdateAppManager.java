// Stand-in for the AppUpdate library's update manager (com.vector.update_app). checkNewApp asks
// the update URL through the app's own HttpManager and hands the answer to the callback:
// hasNewApp when the app's parseJson says there is a new version, noNewApp with the reason
// otherwise. download fetches the package through the same HttpManager.
package com.vector.update_app;

import android.app.Activity;
import android.text.TextUtils;

import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {

    private static final String NO_NEW_VERSION = "没有新版本";

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final Map<String, String> params;
    private final boolean isPost;
    private final ExceptionHandler exceptionHandler;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        params = builder.params != null ? builder.params : new HashMap<String, String>();
        isPost = builder.isPost;
        exceptionHandler = builder.exceptionHandler;
    }

    public void checkNewApp(final UpdateCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onBefore();
        if (activity == null || activity.isFinishing() || httpManager == null || TextUtils.isEmpty(updateUrl)) {
            callback.onAfter();
            callback.noNewApp("更新参数不完整");
            return;
        }
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                handleAnswer(result, callback);
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (isPost) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    private void handleAnswer(String result, UpdateCallback callback) {
        try {
            updateApp = callback.parseJson(result);
            if (updateApp != null && updateApp.isUpdate()) {
                fillUpdateAppData();
                callback.hasNewApp(updateApp, this);
            } else {
                callback.noNewApp(NO_NEW_VERSION);
            }
        } catch (Exception e) {
            if (exceptionHandler != null) {
                exceptionHandler.onException(e);
            }
            callback.noNewApp("解析更新信息出错: " + e.getMessage());
        }
    }

    /**
     * Completes the update description with the directory the package goes to.
     */
    public UpdateAppBean fillUpdateAppData() {
        if (updateApp != null && updateApp.getTargetPath() == null) {
            File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            updateApp.setTargetPath(dir.getAbsolutePath());
        }
        return updateApp;
    }

    /**
     * Downloads the new version's package; when the callback's onFinish asks for it and it does
     * not install the package itself, the package is handed to the installer.
     */
    public void download(final DownloadService.DownloadCallback callback) {
        final UpdateAppBean bean = fillUpdateAppData();
        if (bean == null || callback == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getApkFileUrl())) {
            callback.onError("下载地址为空");
            return;
        }
        File target = AppUpdateUtils.getAppFile(bean);
        // The package is fetched straight through the app's HttpManager, so the library's
        // DownloadService never runs and there is no progress notification. The callbacks come
        // from HttpManager's FileCallback.
        httpManager.download(bean.getApkFileUrl(), target.getParent(), target.getName(), new HttpManager.FileCallback() {
            private long max = -1;

            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (total != max) {
                    max = total;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(File file) {
                if (callback.onFinish(file) && !callback.onInstallAppAndAppOnForeground(file)) {
                    AppUpdateUtils.installApp(activity, file);
                }
            }
        });
    }

    public static class Builder {

        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private Map<String, String> params;
        private boolean isPost;
        private ExceptionHandler exceptionHandler;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setPost(boolean isPost) {
            this.isPost = isPost;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
