// Stand-in for the AppUpdate library's download service (com.vector.update_app.service). The
// download runs through the app's HttpManager from UpdateAppManager.download; what is left here
// is the callback that reports it.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {

    public interface DownloadCallback {

        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        /**
         * Returns true to have the downloaded package installed.
         */
        boolean onFinish(File file);

        void onError(String msg);

        /**
         * Returns true when the callback installs the package itself.
         */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
