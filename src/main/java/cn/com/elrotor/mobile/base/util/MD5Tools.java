/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as hex.
 */
package cn.com.elrotor.mobile.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Description: MD5摘要，32位小写十六进制
 */
public class MD5Tools {
    private MD5Tools() {
    }

    public static String getMD5Str(String str) {
        try {
            // String.valueOf makes a null input hash the four letters null instead of failing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned and %02x pads it to two digits, so -1
                // becomes ff and 5 becomes 05.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
