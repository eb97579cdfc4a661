package cn.com.elrotor.mobile.common.basicdata.usergrow.utils;

/**
 * Told when a dialog (e.g. the today-sign prompt) has gone, so the next one may show.
 */
public interface DialogDismissCallBack {
    void onDismiss();
}
