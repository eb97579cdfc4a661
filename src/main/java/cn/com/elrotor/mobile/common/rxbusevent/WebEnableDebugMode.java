/*
 * An event carrying one boolean that switches web debug mode.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class WebEnableDebugMode {
    public boolean enable;
    public WebEnableDebugMode(boolean debugMode) {
        this.enable = debugMode;
    }
}
