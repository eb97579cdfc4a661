/*
 * Standard Base64 of the UTF-8 bytes with NO_WRAP, so no line breaks: "ab" gives "YWI=", and null
 * gives "".
 */
package cn.com.elrotor.mobile.network.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of a string's UTF-8 bytes, on one line.
 */
public class Base64Util {

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
