/*
 * Replaces null inputs with empty strings before hashing, so they never reach MD5Tools as the text
 * null.
 */
package cn.com.elrotor.mobile.base.util;

/**
 * Description: 给H5的用户信息签名：两步摘要 md5(md5(first) + second)
 */
public class SecretUtil {
    private SecretUtil() {
    }

    public static String startTwoStep(String first, String second) {
        return MD5Tools.getMD5Str(MD5Tools.getMD5Str(first == null ? "" : first) + (second == null ? "" : second));
    }
}
