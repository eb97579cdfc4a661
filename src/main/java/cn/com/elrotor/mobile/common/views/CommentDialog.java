/*
 * Shows a bottom-anchored comment input dialog with an emoji panel, a character counter and a
 * draft that persists across openings. The text is restored from private preferences in initViews,
 * written back in onDestroy, and wiped only when the caller invokes clearContent. A TextWatcher
 * rejects two-character insertions that contain no accepted character and recolours the counter
 * past 500. Pressing OK hands the text to the ICommentCallback, with the hint prefixed for
 * replies. The callback only arrives through the argument constructors, so a system-recreated
 * instance closes itself in onCreate.
 */
package cn.com.elrotor.mobile.common.views;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;
import cn.com.elrotor.mobile.common.utils.ICommentCallback;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiWidget;

/**
 * 评论输入对话框
 */
@SuppressLint("ValidFragment")
public class CommentDialog extends DialogFragment implements OnClickListener {
    private EditText editContent;// 评论框
    private TextView textNum;
    private LinearLayout emojiLayout;
    private ICommentCallback callback;
    private EmojiWidget emojiWidget;
    /**
     * Message code shared by the handler below and the EmojiWidget built in initViews, so only
     * that widget's messages are routed back to it.
     */
    private static final int EMOJI_MESSAGE_WHAT = 193;
    private String commentText;
    private String hintContent;
    private boolean isReply; // 是否是回复评论
    /**
     * May be null, so every event call checks it first.
     */
    private final IUmengAutoService umengService = VocServiceLoader.load(IUmengAutoService.class);

    /**
     * Returns true as soon as one character passes isValidXmlChar. An empty string returns false,
     * and a null argument throws.
     */
    public static boolean hasValidXmlChar(String content) {
        if (content.equals("")) {
            return false;
        }
        int len = content.length();
        for (int i = 0; i < len; i++) {
            if (isValidXmlChar(content.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A char in 0xD800–0xDFFF falls in no range here, so a lone UTF-16 surrogate is rejected.
     */
    private static boolean isValidXmlChar(char c) {
        return (c == 0x00) || (c == 0x09) || (c == 0x0A) || (c == 0x0D) || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD) || (c >= 0x10000 && c <= 0x10FFFF);
    }

    /**
     * lastText is the text before the current edit, and skipTextWatch marks the one change caused
     * by restoring it.
     */
    private String lastText;
    private boolean skipTextWatch;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence cs, int start, int before, int count) {

            if (!skipTextWatch) {
                // Only insertions of exactly two chars are checked. Example: an emoji outside the
                // BMP arrives as a surrogate pair, neither half passes isValidXmlChar, so the
                // whole input is refused.
                if (count == 2) {
                    String input = cs.toString().substring(start, start + 2);
                    boolean has = hasValidXmlChar(input);
                    if (!has) {
                        // 拒绝该输入，恢复为修改前的文本
                        skipTextWatch = true;
                        editContent.setText(lastText);
                        editContent.invalidate();
                        if (editContent.getText().length() > 1) {
                            CharSequence text = editContent.getText();
                            Spannable spanText = (Spannable) text;
                            // Puts the cursor at the end of the restored text, since setText would
                            // otherwise leave it at the start.
                            Selection.setSelection(spanText, editContent.getText().length());
                        }
                        Toast.makeText(getActivity(), "不支持其他表情输入", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                skipTextWatch = false;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            if (!skipTextWatch) {
                // Captured on every normal edit, so a rejection can roll back exactly one change.
                lastText = cs.toString();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Also runs for the rollback edit, so the counter follows the restored length.
            // Example: 501 chars show "501" in red, and 500 show gray.
            if (getActivity() != null) {
                int length = editContent.getText().length();
                if (length > 500) {
                    textNum.setTextColor(getActivity().getResources().getColor(R.color.red));
                } else {
                    textNum.setTextColor(getActivity().getResources().getColor(R.color.gray));
                }
                textNum.setText(length + "");
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code are ignored.
            if (msg.what == EMOJI_MESSAGE_WHAT) {
                emojiWidget.handleMessage(msg);
            }
        }
    };


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
    }

    /**
     * The no-argument constructor lets the system recreate the fragment, but it leaves callback
     * null, which onCreate handles.
     */
    public CommentDialog() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            commentText = editContent.getText().toString();
            // The limit is enforced only at send time; typing past 500 only turns the counter red.
            // The dialog stays open and the draft is kept after sending.
            if (commentText.length() > 500) {
                MyToast.show(getActivity(), "请输入500字以内的评论");
                return;
            }
            Logcat.I("评论内容：" + commentText);
            if (callback != null) {
                // For a reply the hint text is prepended, e.g. a hint "@Ann " and text "hi" send
                // "@Ann hi".
                if (isReply && !TextUtils.isEmpty(hintContent)) {
                    callback.sendComment(hintContent + commentText);
                } else {
                    callback.sendComment(commentText);
                }
                if (umengService != null) {
                    umengService.onEvent("commentpage_publish");
                }
            }
        } else if (view.getId() == R.id.iv_emoji) {
            // The keyboard is hidden on every toggle so the emoji panel and the keyboard are not
            // shown together.
            hideKeyboard();
            if (emojiLayout.getVisibility() == View.GONE) {
                emojiLayout.setVisibility(View.VISIBLE);
            } else {
                emojiLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.iv_close) {
            if (umengService != null) {
                umengService.onEvent("commentpage_off");
            }
            dismiss();
        } else if (view.getId() == R.id.edit_content) {
            // Tapping the input field hides the emoji panel so the keyboard can take its place.
            emojiLayout.setVisibility(View.GONE);
        }
    }

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentStyle);
        // Drafts live in the "commentContent" preferences file under the key "content".
        preferences = getActivity().getSharedPreferences("commentContent", Context.MODE_PRIVATE);
        // A dialog recreated by the system has no callback to send to, so it is closed; the draft
        // stays in preferences and comes back when the caller opens the dialog again.
        if (savedInstanceState != null && callback == null) {
            dismiss();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the content view is set, which is why it comes before inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_comment, container);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full width, content height and bottom gravity make the dialog sit like a sheet at the
        // bottom of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroy() {
        // Saves whatever is typed, including an empty string, so the next dialog reopens with the
        // same draft. editContent is null if no view was ever created.
        if (editContent != null) {
            commentText = editContent.getText().toString();
            saveContent();
        }
        if (callback != null) {
            // The callback is told about every destruction, whether caused by close, back or the
            // system.
            callback.dismiss();
        }
        super.onDestroy();
    }
    /**
     * 初始化控件
     */
    private void initViews(View view) {
        Button btnOk = view.findViewById(R.id.btn_ok);
        editContent = view.findViewById(R.id.edit_content);
        editContent.setFocusable(true);
        editContent.requestFocus();
        editContent.setFocusableInTouchMode(true);
        btnOk.setOnClickListener(this);
        ImageView ivEmoji = view.findViewById(R.id.iv_emoji);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        textNum = view.findViewById(R.id.text_num);
        emojiLayout = view.findViewById(R.id.ll_emoji);
        ivEmoji.setOnClickListener(this);
        editContent.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        if (!TextUtils.isEmpty(hintContent)) {
            editContent.setHint(hintContent);
        } else {
            editContent.setHint("留下你的评论...");
        }
        emojiWidget = new EmojiWidget(view, getActivity(), EMOJI_MESSAGE_WHAT, handler, editContent);
        // The draft is set before the watcher is added, so the restored text is not filtered and
        // does not update the counter.
        commentText = getSavedContent();
        editContent.setText(commentText);
        editContent.addTextChangedListener(textWatcher);
        // Runs once after 100 ms. If hiding the keyboard reports that it was shown, it is shown
        // again for this field; otherwise the soft input is toggled.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0))
                    inputManager.showSoftInput(editContent, 0);
                else
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }, 100);
    }

    /**
     * Returns "" before onCreate has loaded the preferences, or when no draft is stored.
     */
    private String getSavedContent() {
        if (null != preferences) {
            return preferences.getString("content", "");
        }
        return "";
    }

    private void saveContent() {
        if (null != preferences) {
            editor = preferences.edit();
            editor.putString("content", commentText);
            // commit writes synchronously, so the draft is on disk before onDestroy continues.
            editor.commit();
        }
    }

    /**
     * Clears the whole preferences file, not just the "content" key, then empties the field if the
     * view exists.
     */
    public void clearContent() {
        if (null != preferences) {
            editor = preferences.edit();
            editor.clear();
            editor.commit();
        }
        if (null != editContent) {
            editContent.setText("");
        }
    }

    @SuppressLint("ValidFragment")
    public CommentDialog(ICommentCallback callback) {
        super();
        this.callback = callback;
    }

    @SuppressLint("ValidFragment")
    public CommentDialog(ICommentCallback callback, String hintContent, boolean isReply) {
        super();
        this.callback = callback;
        this.hintContent = hintContent;
        this.isReply = isReply;
    }

    /**
     * Gives the dialog no hint and makes isReply false, so OK always sends the raw text.
     */
    public static CommentDialog newInstance(ICommentCallback callback) {
        return new CommentDialog(callback);
    }

    public static CommentDialog newInstanceWithHint(ICommentCallback callback, String hintContent, boolean isReply) {
        return new CommentDialog(callback, hintContent, isReply);
    }

}
