/*
 * Immutable pair of an emoji's tag and drawable id, built by initEmojiList and carried in messages
 * from the emoji panel to the input box.
 */
package cn.com.elrotor.mobile.emojilibrary.emojiutils;

/**
 * One emoji: its tag as it stands in comment text (e.g. "[微笑]") and the drawable that shows it.
 */
public class EmojiEntry {
    private final String tag;
    private final int resId;

    public EmojiEntry(String tag, int resId) {
        this.tag = tag;
        this.resId = resId;
    }

    public String getTag() {
        return tag;
    }

    public int getResId() {
        return resId;
    }
}
