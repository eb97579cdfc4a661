// Stand-in for XPopup 2.x AttachPopupView: a popup whose content hangs just below the view given by
// XPopup.Builder.atView, lined up with its left edge (or its right edge when the view is on the
// right half of the window).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(View content, ViewGroup window) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        View atView = popupInfo == null ? null : popupInfo.atView;
        if (atView == null) {
            lp.gravity = Gravity.CENTER;
            content.setLayoutParams(lp);
            return;
        }
        int[] at = new int[2];
        atView.getLocationInWindow(at);
        int windowWidth = window.getWidth();
        // The content always opens below the anchor, unlike XPopup, which opens it above when too
        // little room lies below.
        lp.topMargin = at[1] + atView.getHeight() + popupInfo.offsetY;
        if (at[0] + atView.getWidth() / 2 > windowWidth / 2) {
            lp.gravity = Gravity.TOP | Gravity.END;
            lp.rightMargin = Math.max(0, windowWidth - at[0] - atView.getWidth()) - popupInfo.offsetX;
        } else {
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = at[0] + popupInfo.offsetX;
        }
        content.setLayoutParams(lp);
    }
}
