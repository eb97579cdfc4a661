// Stand-in for XPopup 2.x OnCancelListener: the cancel button of a confirm popup was tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
