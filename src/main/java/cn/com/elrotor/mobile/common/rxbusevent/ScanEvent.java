/*
 * Wraps the content of one scanned code as an event; the public field and getCode return the same
 * value.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Carries the content of a scanned code to the web page.
 */
public class ScanEvent {
    public String code;

    public ScanEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
