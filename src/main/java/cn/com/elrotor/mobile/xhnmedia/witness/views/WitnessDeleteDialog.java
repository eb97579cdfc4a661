/*
 * Shows a fixed delete confirmation with cancel and delete buttons; deleting does nothing itself
 * beyond calling the caller's Runnable.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks before a witness video is deleted; "删除" runs onDelete (which closes the dialog).
 */
public class WitnessDeleteDialog extends AlertDialog {

    public WitnessDeleteDialog(Context context, Runnable onDelete) {
        super(context);
        setMessage("确定删除这个视频吗？");
        // Cancel only closes the dialog.
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(DialogInterface.BUTTON_POSITIVE, "删除", (dialog, which) -> onDelete.run());
    }
}
