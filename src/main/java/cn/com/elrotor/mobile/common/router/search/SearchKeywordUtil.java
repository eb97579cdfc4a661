/*
 * Wraps every match of the keyword in a coloured font tag.
 */
package cn.com.elrotor.mobile.common.router.search;

import android.text.TextUtils;

/**
 * Marks the searched keyword in a result text with html, for Html.fromHtml.
 */
public class SearchKeywordUtil {
    private static final String HIGHLIGHT_START = "<font color='#E6162D'>";

    private static final String HIGHLIGHT_END = "</font>";

    public static String highlightKeyword(String keyword, String text) {
        // A null or empty keyword or text is returned unchanged.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text)) {
            return text;
        }
        // Matching is case-sensitive and covers every occurrence: the keyword "雨" in "大雨暴雨" gives
        // two wrapped matches.
        return text.replace(keyword, HIGHLIGHT_START + keyword + HIGHLIGHT_END);
    }
}
