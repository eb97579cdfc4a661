// Stand-in for XPopup 2.x BasePopupView: a popup drawn over the activity. The subclass's layout
// (getImplLayoutId) is inflated when the popup is first shown, just before onCreate (a
// PositionPopupView inflates it when it is made); show() lays the popup over the activity's
// window (with a dimmed background when hasShadowBg), dismiss() takes it away. Taps outside the
// content and Back dismiss it unless turned off.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    protected View implView;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /** Inflates the subclass's layout into the popup, once. */
    void addImplView() {
        if (implView == null && getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(implView);
        }
    }

    /** The popup's own layout; 0 when a subclass builds its content in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Places the content view inside the full-window popup: centred unless a subclass says otherwise. */
    protected void placeContent(View content, ViewGroup window) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = android.view.Gravity.CENTER;
        content.setLayoutParams(lp);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return showing;
    }

    private PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        PopupInfo info = info();
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        if (!window.isAttachedToWindow()) {
            // shown while its page is created: shown once the page is laid in the window, above it
            window.post(this::show);
            return this;
        }
        if (!created) {
            created = true;
            addImplView();
            onCreate();
            if (info.xPopupCallback != null) {
                info.xPopupCallback.onCreated(this);
            }
        }
        if (info.xPopupCallback != null) {
            info.xPopupCallback.beforeShow(this);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(info.hasShadowBg ? 0x7F000000 : 0);
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            placeContent(content, window);
        }
        // The popup appears at once with no animation, unlike XPopup, which plays a show
        // animation.
        window.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        EditText edit = firstEditText(this);
        if (edit != null && (info.autoFocusEditText || info.autoOpenSoftInput)) {
            edit.requestFocus();
            if (info.autoOpenSoftInput) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            requestFocus();
        }
        onShow();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        PopupInfo info = info();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.beforeDismiss(this);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        // The popup is taken away at once, unlike XPopup, which plays its dismiss animation before
        // removing it.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
        onDismiss();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.onDismiss(this);
        }
        if (info.isDestroyOnDismiss) {
            onDestroy();
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && info().isDismissOnTouchOutside) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            Rect rect = new Rect();
            if (content != null) {
                content.getHitRect(rect);
            }
            if (content == null || !rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                PopupInfo info = info();
                boolean handled = info.xPopupCallback != null && info.xPopupCallback.onBackPressed(this);
                if (!handled && info.isDismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
