package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the Gcdt data has come back.
 */
public class GcdtDataReturnEvent {
}
