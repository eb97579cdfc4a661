/*
 * Keeps one static table from tag to drawable id, built once from resources by loadEmojiMap, and
 * uses it both to list the panel's emoji and to replace tags in text with ImageSpans. parseEmoji
 * and initEmojiList load the table themselves, so callers need only pass a Context. A span covers
 * exactly the tag's characters, so the underlying text keeps the tag and can be sent as it stands.
 */
package cn.com.elrotor.mobile.emojilibrary.emojiutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns emoji tags in comment text ("[微笑]") into pictures and back: a comment keeps its emoji as
 * tags, an input box shows each tag as its drawable (emoji_01, emoji_02, ...).
 */
public class EmojiConversionUtilsV2 {

    public static final EmojiConversionUtilsV2 INSTANCE = new EmojiConversionUtilsV2();

    /**
     * Tags in the order the emoji panel shows them; the n-th uses drawable emoji_0n.
     */
    private static final String[] TAGS = {"[微笑]", "[大笑]", "[爱心]", "[点赞]", "[鼓掌]", "[流泪]", "[生气]", "[惊讶]"};

    /**
     * A '[' then one or more characters that are not brackets, then ']': in "[[微笑]" the match is
     * "[微笑]", and "[]" never matches.
     */
    private static final Pattern TAG_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * LinkedHashMap keeps TAGS order, which initEmojiList relies on to list the emoji in panel
     * order.
     */
    private static final Map<String, Integer> emojiMap = new LinkedHashMap<>();

    /**
     * The emoji of the panel, filled by initEmojiList.
     */
    public List<EmojiEntry> emojiList = new ArrayList<>();

    private EmojiConversionUtilsV2() {
    }

    /**
     * Reads the tag → drawable table once.
     */
    public synchronized void loadEmojiMap(Context context) {
        // Loads at most once per process; if no drawable was found, the map stays empty and the
        // lookup runs again on the next call.
        if (!emojiMap.isEmpty()) {
            return;
        }
        for (int i = 0; i < TAGS.length; i++) {
            // i = 0 gives "emoji_01" and i = 9 gives "emoji_10"; a tag without a drawable is left
            // out of the map.
            int resId = context.getResources().getIdentifier(String.format("emoji_%02d", i + 1), "drawable", context.getPackageName());
            if (resId != 0) {
                emojiMap.put(TAGS[i], resId);
            }
        }
    }

    public void initEmojiList(Context context) {
        loadEmojiMap(context);
        // Fills only once, so repeated calls from each panel add no duplicate entries.
        if (emojiList.isEmpty()) {
            for (Map.Entry<String, Integer> e : emojiMap.entrySet()) {
                emojiList.add(new EmojiEntry(e.getKey(), e.getValue()));
            }
        }
    }

    /**
     * The tag text showing the drawable resId instead of its letters.
     */
    public static SpannableString createEmojiSpan(Context context, int resId, String tag) {
        SpannableString span = new SpannableString(tag);
        // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the tag out of the span.
        span.setSpan(imageSpan(context, resId), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The text with every known tag shown as its drawable; other text stays as it is.
     */
    public static SpannableString parseEmoji(Context context, String content) {
        INSTANCE.loadEmojiMap(context);
        SpannableString span = new SpannableString(content == null ? "" : content);
        Matcher m = TAG_PATTERN.matcher(span);
        while (m.find()) {
            // Tags not in the table, such as "[foo]", stay as plain text.
            Integer resId = emojiMap.get(m.group());
            if (resId != null) {
                span.setSpan(imageSpan(context, resId), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    private static ImageSpan imageSpan(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Drawn 20 dp square, for example 60 px at density 3, and aligned to the bottom of the
        // text.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }
}
