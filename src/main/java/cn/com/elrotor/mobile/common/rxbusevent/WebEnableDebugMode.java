package cn.com.elrotor.mobile.common.rxbusevent;

public class WebEnableDebugMode {
    public boolean debugMode;
    /**
     * Turns debug mode for the web view on or off.
     */
    public WebEnableDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
