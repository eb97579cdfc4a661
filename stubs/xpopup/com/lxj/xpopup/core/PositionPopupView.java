// Stand-in for XPopup 2.x PositionPopupView: a popup whose content sits at the top of the window,
// moved by offsetX/offsetY, or centred across when isCenterHorizontal. Its layout is inflated as
// soon as it is made, so a subclass's constructor can look up its views.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(@NonNull Context context) {
        super(context);
        addImplView();
    }

    @Override
    protected void placeContent(View content, ViewGroup window) {
        PopupInfo info = popupInfo != null ? popupInfo : new PopupInfo();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        lp.gravity = Gravity.TOP | (info.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        lp.leftMargin = info.isCenterHorizontal ? 0 : info.offsetX;
        lp.topMargin = info.offsetY;
        content.setLayoutParams(lp);
    }
}
