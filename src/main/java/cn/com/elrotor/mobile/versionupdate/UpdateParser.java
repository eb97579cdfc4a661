/*
 * Turns the update answer stream into an UpdateInfo and never returns null, whatever the input.
 */
package cn.com.elrotor.mobile.versionupdate;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the update check's JSON answer. An unreadable answer gives version "0", so no update.
 */
public class UpdateParser {

    public static UpdateInfo parse(InputStream in) {
        try {
            // The stream is read as UTF-8 and is not closed here; closing it is left to the
            // caller.
            UpdateInfo info = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), UpdateInfo.class);
            // Gson returns null for an empty answer, and that case also falls back to the
            // defaults.
            return info != null ? info : new UpdateInfo();
        } catch (JsonParseException e) {
            // A malformed answer or a read failure, which Gson wraps in this exception type, gives
            // the defaults.
            return new UpdateInfo();
        }
    }
}
