// Stand-in for XPopup 2.x XPopupCallback: told as a popup is created, shown and dismissed, and asked
// about Back.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** Once, after the popup's own onCreate. */
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    /** Back was pressed while the popup shows; true when the callback handled it (the popup stays). */
    boolean onBackPressed(BasePopupView popupView);

    /**
     * This stub never calls it, unlike XPopup, which reports keyboard height changes here.
     */
    void onKeyBoardStateChanged(int height);
}
