/*
 * Carries the version facts that Gson reads from the update check's JSON. It has only getters, so
 * every value comes either from parsing or from the defaults below.
 */
package cn.com.elrotor.mobile.versionupdate;

/**
 * The latest version the update check reports.
 */
public class UpdateInfo {
    /**
     * JSON keys that are absent keep these defaults. versionCode is held as a String and is "0"
     * when the answer doesn't give it.
     */
    private String versionCode = "0";
    private String versionName = "";
    private String downloadUrl = "";
    private boolean forceUpdate;
    private long fileSize;
    private String updateLog = "";

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }
}
