/*
 * Strips every whitespace character from the text after each edit, then shows clearView only while
 * some text remains, so this watcher owns both the cleaning and the clear-button visibility.
 */
package cn.com.elrotor.mobile.base.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 可输入中文的输入框（如用户名）的监听：只删除输入的空格；clearView（可为null）在有内容时显示。
 */
public class EditTextWatcherZh implements TextWatcher {
    private final View clearView;

    public EditTextWatcherZh(View clearView) {
        this.clearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Walks from the end so a deletion never shifts characters not yet visited; for "a b c" it
        // removes index 3, then index 1, leaving "abc".
        for (int i = s.length() - 1; i >= 0; i--) {
            // Each delete notifies the watchers again, and that nested pass can shorten the text
            // before this loop resumes, so i is checked against the current length.
            if (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                s.delete(i, i + 1);
            }
        }
        if (clearView != null) {
            clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
