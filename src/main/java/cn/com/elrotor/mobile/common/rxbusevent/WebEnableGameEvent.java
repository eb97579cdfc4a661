/*
 * Wraps one flag for the web page: enable true turns game mode on, false turns it off.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted by H5 to turn the game mode of the web page on or off.
 */
public class WebEnableGameEvent {
    public boolean enable;

    public WebEnableGameEvent(boolean enable) {
        this.enable = enable;
    }
}
