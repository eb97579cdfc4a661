// Stand-in for the AppUpdate library's silent check callback (com.vector.update_app): a new
// version is downloaded without asking, then showDialog gets the package.
package com.vector.update_app;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;

public abstract class SilenceUpdateCallback extends UpdateCallback {

    @Override
    protected void hasNewApp(final UpdateAppBean updateApp, final UpdateAppManager updateAppManager) {
        updateAppManager.fillUpdateAppData();
        if (AppUpdateUtils.appIsDownloaded(updateApp)) {
            showDialog(updateApp, updateAppManager, AppUpdateUtils.getAppFile(updateApp));
            return;
        }
        // Unlike the library, which skips this download when the bean asks for Wi-Fi only and the
        // device is not on Wi-Fi, this stub always downloads.
        updateAppManager.download(new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long totalSize) {
            }

            @Override
            public void setMax(long totalSize) {
            }

            @Override
            public boolean onFinish(File file) {
                showDialog(updateApp, updateAppManager, file);
                return false;
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    protected abstract void showDialog(UpdateAppBean updateApp, UpdateAppManager updateAppManager, File appFile);
}
