/*
 * Event carrying the new tab text colour as a string.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the home page tab text colour has changed.
 */
public class HomePageAdapterTextColorEvent {
    public String textColor;

    public HomePageAdapterTextColorEvent(String textColor) {
        this.textColor = textColor;
    }
}
