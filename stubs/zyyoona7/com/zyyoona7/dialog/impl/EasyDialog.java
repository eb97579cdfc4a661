// Stand-in for zyyoona7 EasyDialog: a DialogFragment that shows the layout set by setLayoutRes,
// placed by setGravity and sized by setWidth/setHeight; show(FragmentManager) shows it.
package com.zyyoona7.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Keeps the chained setter values in fields and applies them only when the dialog starts:
 * onCreateView inflates the set layout, and onStart writes gravity (unless it is -1), width and
 * height into the window attributes.
 */
public class EasyDialog extends DialogFragment {

    private int layoutRes;
    private int gravity = -1;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;

    public EasyDialog() {
    }

    public EasyDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Shows the dialog, tagged with its class name. */
    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    public EasyDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // With no layout set, this falls back to Fragment's default, which gives null for the
        // no-argument constructor, so the dialog has no content.
        return layoutRes == 0 ? super.onCreateView(inflater, container, savedInstanceState) : inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (gravity != -1) {
            lp.gravity = gravity;
        }
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }
}
