/*
 * Keeps all text, flags and listeners in fields and builds its views in code in onCreate;
 * refreshViews copies the fields into the views. refreshViews does nothing before onCreate, so the
 * chained setters can run before show and take effect when the dialog is created. Only type 5
 * changes the layout: every other alertType value shows the same title, content and buttons.
 */
package cn.com.elrotor.mobile.base.widget.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容、取消与确认按钮。alertType：0 普通，1 错误，2 成功，3 警告，5 加载进度
 * （只显示转圈和标题，没有按钮）。各setter返回自身以便链式调用。
 */
public class SweetAlertDialog extends Dialog {
    private static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private int alertType;
    private String titleText;
    private String contentText;
    private String cancelText = "取消";
    private String confirmText = "确定";
    /**
     * Cancel starts hidden and needs showCancelButton(true). Content visibility also needs
     * contentText to be non-null.
     */
    private boolean showCancel;
    private boolean showContent;
    private OnSweetClickListener cancelClickListener;
    private OnSweetClickListener confirmClickListener;

    private ProgressBar progressBar;
    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;
    private Button confirmButton;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        // Back closes the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        progressBar = new ProgressBar(context);
        root.addView(progressBar);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(10), 0, 0);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, padding, 0, 0);
        cancelButton = new Button(context);
        // Without a listener the button just dismisses. With one, the dialog stays open unless the
        // listener dismisses it. Listeners are read at click time, so they can be set after show.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        buttons.addView(cancelButton);
        confirmButton = new Button(context);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        buttons.addView(confirmButton);
        root.addView(buttons);

        // The root is fixed at 280dp wide and is as tall as its content.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Applies whatever the setters stored before the views existed.
        refreshViews();
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates; 280dp at density 3 is 840
        // pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * 按当前状态更新界面；onCreate之前调用时什么也不做，onCreate里再统一更新
     */
    private void refreshViews() {
        if (titleView == null) {
            return;
        }
        boolean progress = alertType == PROGRESS_TYPE;
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        titleView.setText(titleText);
        titleView.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
        contentView.setText(contentText);
        // Content shows only when both hold: setContentText("x") then showContentText(false) hides
        // it, and showContentText(true) with no text keeps it hidden.
        contentView.setVisibility(showContent && contentText != null ? View.VISIBLE : View.GONE);
        cancelButton.setText(cancelText);
        // In progress mode both buttons hide, whatever showCancel says. Otherwise confirm always
        // shows and cancel only when showCancel is true.
        cancelButton.setVisibility(!progress && showCancel ? View.VISIBLE : View.GONE);
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(progress ? View.GONE : View.VISIBLE);
    }

    /**
     * Switching a shown progress dialog to another type brings back the confirm button, and the
     * cancel button if it is enabled.
     */
    public void changeAlertType(int alertType) {
        this.alertType = alertType;
        refreshViews();
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        refreshViews();
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        // Setting text also sets showContent, so a later showContentText call overrides it and a
        // null text hides the content.
        showContent = text != null;
        refreshViews();
        return this;
    }

    public SweetAlertDialog showContentText(boolean isShow) {
        showContent = isShow;
        refreshViews();
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        showCancel = isShow;
        refreshViews();
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        refreshViews();
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        refreshViews();
        return this;
    }

    /**
     * No refresh is needed, since clicks read the listener field directly.
     */
    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }
}
