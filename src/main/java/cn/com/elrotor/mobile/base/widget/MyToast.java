/*
 * Static helpers that show centered toasts built from custom layouts: a text message, a font-size
 * notice, a font-size guide or an image. The toasts from these helpers share one weak reference.
 * Each helper cancels the toast it still points to before making and showing a new one, so a new
 * toast replaces the last one instead of queueing behind it. Every toast comes from makeText with
 * empty text and then gets an inflated view, which is what is shown.
 */
package cn.com.elrotor.mobile.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.lang.ref.WeakReference;

/**
 * 我的Toast提示
 */
public class MyToast {
    /**
     * Weak, so this field alone does not keep a toast alive, and once the toast has been
     * collected, get() returns null and the cancel step is skipped.
     */
    private static WeakReference<Toast> mToast;

    @SuppressLint("InflateParams")
    public static void show(String text) {
        // Uses the application instance as context and the long duration, then goes through the
        // three-argument show.
        show(BaseApplication.INSTANCE, text, Toast.LENGTH_LONG);
    }

    /**
     * 字体调整的
     * @param size 0、小 1、标准 2、大 3、超大
     */
    public static void showChangeSize(int size){
        // Negative sizes return at once, but values above 3 match no case and still show the toast
        // with empty text.
        if(size<0) return;
        String text="";
        switch (size){
            case 0:
                text = "小号字体";
                break;
            case 1:
                text = "标准字体";
                break;
            case 2:
                text = "大号字体";
                break;
            case 3:
                text = "超大号字体";
                break;
        }
        View view = LayoutInflater.from(BaseApplication.INSTANCE).inflate(R.layout.dialog_textsize_change, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        TextView tvToast = (TextView) view.findViewById(R.id.text);
        imageView.setImageResource(R.mipmap.fontsize_change);
        tvToast.setText(text);
        if (mToast != null && mToast.get() != null) {
            mToast.get().cancel();
        }
        // The empty text does not matter because the custom view set below replaces the default
        // content.
        Toast toast = Toast.makeText(BaseApplication.INSTANCE, "", Toast.LENGTH_SHORT);
        mToast = new WeakReference<>(toast);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(view);
        toast.show();
    }


    public static void showChangeSizeGuide(Context context) {
        if(context==null) return;
        // The guide shows the layout as inflated, without setting an image or text.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_textsize_change, null);
        if (mToast != null && mToast.get() != null) {
            mToast.get().cancel();
        }
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        mToast = new WeakReference<>(toast);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(view);
        toast.show();
    }

    @SuppressLint("InflateParams")
    public static void showWithResId(Context context, int redId) {
        if(context==null) return;
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_img_tost, null);
            ((ImageView) view.findViewById(R.id.imageView)).setImageResource(redId);
            if (mToast != null && mToast.get() != null) {
                mToast.get().cancel();
            }
            // Unlike the text helpers, this one keeps the toast only through the weak reference
            // and calls get() for each step.
            mToast = new WeakReference<>(Toast.makeText(context, "", Toast.LENGTH_LONG));
            mToast.get().setGravity(Gravity.CENTER,0,0);
            mToast.get().setView(view);
            mToast.get().show();
        } catch (Exception e) {
            // A failure to inflate or show is printed and swallowed, so callers never see an
            // exception.
            e.printStackTrace();
        }
    }

    @SuppressLint("InflateParams")
    public static void show(Context context, String message) {
        // Defaults to the long duration.
        show(context,message, Toast.LENGTH_LONG);
    }

    @SuppressLint("InflateParams")
    public static void show(Context context, String message, int duration) {
        try {
            // A null context or null or empty message returns before the previous toast is
            // cancelled, so it stays on screen.
            if (context == null || TextUtils.isEmpty(message)) return;
            View view = LayoutInflater.from(context).inflate(R.layout.my_toast_dialog, null);
            TextView tvToast = (TextView) view.findViewById(R.id.tvToast);
            tvToast.setText(message);

            if (mToast != null && mToast.get() != null) {
                mToast.get().cancel();
            }
            mToast = new WeakReference<>(Toast.makeText(context, "", duration));
            mToast.get().setGravity(Gravity.CENTER,0,0);
            mToast.get().setView(view);
            mToast.get().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
