// Stand-in for XPopup 2.x BottomPopupView: a popup whose content sits at the bottom of the window,
// full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(View content, ViewGroup window) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // It cannot be dragged down to close, unlike XPopup's BottomPopupView when enableDrag is
        // set.
        lp.gravity = Gravity.BOTTOM;
        content.setLayoutParams(lp);
    }
}
