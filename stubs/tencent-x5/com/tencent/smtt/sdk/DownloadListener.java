// Stand-in for the Tencent X5 (TBS) SDK's download listener (com.tencent.smtt.sdk): told when a
// page link leads to a file to download.
package com.tencent.smtt.sdk;

public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
