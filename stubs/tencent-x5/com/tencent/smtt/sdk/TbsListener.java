// Stand-in for the Tencent X5 (TBS) SDK's core download listener (com.tencent.smtt.sdk). No X5
// core is downloaded or installed here, so it is never called.
package com.tencent.smtt.sdk;

public interface TbsListener {

    void onDownloadFinish(int errorCode);

    void onInstallFinish(int errorCode);

    void onDownloadProgress(int progress);
}
