/*
 * Shows a bottom comment dialog whose callback and hint are set by newInstance directly on its
 * fields, not through arguments. The send button validates the text and passes it to the callback
 * without closing the dialog, so the caller closes it or calls clearContent after a successful
 * send. Every destruction, by the close button or otherwise, is reported through callback.dismiss
 * in onDestroy.
 */
package cn.com.elrotor.mobile.base.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.util.ICommentCallback;

/**
 * 评论输入框：底部弹出，发送时把输入的文字交给callback.addComment，关闭时回调callback.dismiss。
 * hintContent（如"回复 某某："）显示为输入框的提示文字。
 */
public class CommentDialog extends DialogFragment {
    /**
     * The limit is checked only when sending; the counter shows the typed length against it but
     * does not stop typing past it.
     */
    private static final int MAX_LENGTH = 500;
    /**
     * Set only by newInstance, so it is null in a dialog the system recreates.
     */
    private ICommentCallback callback;
    private String hintContent;
    private EditText editContent;

    public static CommentDialog newInstance(ICommentCallback callback, String hintContent) {
        CommentDialog dialog = new CommentDialog();
        dialog.callback = callback;
        dialog.hintContent = hintContent;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 系统重建的对话框没有callback，发送的评论无处可交，直接关闭，由调用方重新打开
        if (savedInstanceState != null && callback == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be removed before the dialog content is shown, which is why this
        // runs while the view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        editContent = view.findViewById(R.id.edit_content);
        final TextView textNum = view.findViewById(R.id.text_num);
        editContent.setHint(TextUtils.isEmpty(hintContent) ? "留下你的评论..." : hintContent);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates only after a change, so the counter shows the layout's initial text
                // until the first edit.
                textNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String content = editContent.getText().toString();
            // Text that is only whitespace counts as empty, but text that is sent keeps its
            // spaces; the length check counts the untrimmed text, so 501 characters are refused.
            if (TextUtils.isEmpty(content.trim())) {
                MyToast.show(getActivity(), "请输入评论内容");
            } else if (content.length() > MAX_LENGTH) {
                MyToast.show(getActivity(), "请输入" + MAX_LENGTH + "字以内的评论");
            } else if (callback != null) {
                callback.addComment(content);
            }
        });
        // Closing only dismisses the dialog; the callback learns of it through onDestroy.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 窗口铺满宽度，贴在屏幕底部
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Applied in onStart, after the dialog's window exists, and again on every later start.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroy() {
        // Runs on every destruction, including when onCreate dismisses a recreated dialog, though
        // callback is null then and nothing is reported.
        if (callback != null) {
            callback.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 清空输入的内容（发送成功后调用）
     */
    public void clearContent() {
        // Does nothing before onCreateView has run, because editContent is still null.
        if (editContent != null) {
            editContent.setText("");
        }
    }
}
