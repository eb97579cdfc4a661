package cn.com.elrotor.mobile.common.router.versionupdate;

/**
 * Posted when a new app version is found.
 */
public class NewVersionEvent {
}
