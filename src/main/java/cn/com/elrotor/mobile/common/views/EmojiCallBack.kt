/*
 * Callback that receives the emoji entry a user picked.
 */
package cn.com.elrotor.mobile.common.views

import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiEntry

interface EmojiCallBack {
    fun onEmojiClick(emoji: EmojiEntry)
}
