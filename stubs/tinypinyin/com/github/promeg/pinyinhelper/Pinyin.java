// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper) Pinyin: the upper-case pinyin of a Chinese
// character, other characters as they are. The readings come from the platform's ICU Han-Latin
// transliteration.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

public final class Pinyin {

    private static Transliterator hanToLatin;

    private Pinyin() {
    }

    /**
     * Any Han-script character counts here, while the library counts only the characters its own
     * pinyin table covers.
     */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static synchronized String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return hanToLatin.transliterate(String.valueOf(c)).trim();
    }
}
