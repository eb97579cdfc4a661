/*
 * After each change, strips whitespace and Han characters from the text, shows one toast if
 * anything was removed, then sets the clear view's visibility from the remaining length.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 密码输入框的监听：删除输入的空格和中文字符并提示；clearView（可为null）在有内容时显示。
 */
public class EditTextWatcher implements TextWatcher {
    private final Context context;
    private final View clearView;
    /**
     * Set while deleting, because each delete re-enters afterTextChanged; the nested call returns
     * at once and the outer loop finishes the work.
     */
    private boolean editing;

    public EditTextWatcher(Context context, View clearView) {
        this.context = context;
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
        if (editing) {
            return;
        }
        boolean removed = false;
        // Scanning from the end keeps lower indexes valid after a deletion: in "a b中", 中 goes at
        // index 3, then the space at index 1, leaving "ab" and one toast.
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c) || Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                editing = true;
                s.delete(i, i + 1);
                editing = false;
                removed = true;
            }
        }
        if (removed && context != null) {
            MyToast.show(context, "不能输入空格或中文");
        }
        if (clearView != null) {
            clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
