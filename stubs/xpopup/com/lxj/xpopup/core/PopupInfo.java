// Stand-in for XPopup 2.x PopupInfo: the options XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean autoFocusEditText = true;
    /**
     * Nothing in this stub reads this, unlike XPopup, which lifts the popup above the keyboard.
     */
    public Boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isCenterHorizontal = false;
    public int offsetX;
    public int offsetY;
    public View atView;
    public XPopupCallback xPopupCallback;
}
