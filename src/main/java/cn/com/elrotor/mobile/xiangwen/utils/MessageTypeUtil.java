/*
 * Static helper with two entry points that do the same work: handleMessageTagId simply forwards to
 * handleMessageTag.
 */
package cn.com.elrotor.mobile.xiangwen.utils;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;

/**
 * A screen opened from a message (its "messageTagId" extra) has shown that message: the unread
 * count of the message badges is asked again. Screens opened otherwise have no tag.
 */
public final class MessageTypeUtil {
    private MessageTypeUtil() {
    }

    public static void handleMessageTag(String messageTagId) {
        // Null or empty tags are ignored, so a screen opened without the extra triggers no
        // refresh.
        if (!TextUtils.isEmpty(messageTagId)) {
            UnReadNumInstance.getInstance().refresh();
        }
    }

    public static void handleMessageTagId(String messageTagId) {
        handleMessageTag(messageTagId);
    }
}
