// Stand-in for XPopup 2.x PartShadowPopupView: a full-width popup that opens just below the view
// given by XPopup.Builder.atView, dimming only the window below that view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(View content, ViewGroup window) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        View atView = popupInfo == null ? null : popupInfo.atView;
        int top = 0;
        if (atView != null) {
            int[] at = new int[2];
            atView.getLocationInWindow(at);
            // The content always opens below the anchor, unlike XPopup, which opens it above when
            // the anchor sits in the lower half of the window.
            top = at[1] + atView.getHeight();
        }
        content.setLayoutParams(lp);
        // the popup, shadow included, starts at the anchor's bottom; above it the window stays clear
        setTranslationY(top);
    }
}
