/*
 * Reads a text file from the app's assets into a String.
 */
package cn.com.elrotor.mobile.base.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Description: 文件读取
 */
public class FileUtils {
    private FileUtils() {
    }

    /**
     * 读取assets中的文本文件；读取失败时返回空串
     */
    public static String getConfigFromAsserts(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // All bytes are collected before decoding, so a UTF-8 character split across two
            // 4096-byte reads still decodes correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as a missing file, returns an empty string, which callers cannot
            // tell apart from an empty file; try-with-resources closes the stream either way.
            e.printStackTrace();
            return "";
        }
    }
}
