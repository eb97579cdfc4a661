package cn.com.elrotor.mobile.common.commonview.comment.pop;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that sits at the bottom of the screen, full width, getPopupHeight() high;
 * subclasses give its content.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    protected abstract View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * The height in pixels; WRAP_CONTENT by default.
     */
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        View view = createContentView(inflater, content);
        if (view != null && view != content && view.getParent() == null) {
            content.addView(view);
        }
        return content;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getPopupHeight());
        }
    }
}
