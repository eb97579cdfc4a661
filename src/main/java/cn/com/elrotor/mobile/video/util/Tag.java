/*
 * Holds three string constants for use as tag values.
 */
package cn.com.elrotor.mobile.video.util;

public final class Tag {
    public static final String LIST = "list";

    public static final String SEAMLESS = "seamless";

    public static final String PIP = "pip";
}
