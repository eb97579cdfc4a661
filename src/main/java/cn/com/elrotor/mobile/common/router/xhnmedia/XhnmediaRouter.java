/*
 * Static holder shared across the app; mediaTabIndex stays 0 until something sets it.
 */
package cn.com.elrotor.mobile.common.router.xhnmedia;

/**
 * The tab the media screen opens on.
 */
public class XhnmediaRouter {
    public static int mediaTabIndex;
}
