/*
 * Hides or shows the soft keyboard for an activity through InputMethodManager. The two hide
 * methods differ in which window token they pass, and showKeyboard defers focusing and showing by
 * a timer.
 */
package cn.com.elrotor.mobile.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class KeyboardUtil {
    public static void hideKeyboard(Activity activity){
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null){
            // Uses the decor view's window token, so no focused view is needed.
            manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),0);
        }
    }

    public static void hideKeyboardIfActive(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
         if (imm.isActive() && activity.getCurrentFocus() != null) {
            if (activity.getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void showKeyboard(final Context context,final EditText edit){
         // The task fires after 200 ms on the Timer's own background thread, so the view work is
         // posted back to the UI thread; the context must therefore be an Activity.
         Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                ((Activity)context).runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        edit.setFocusable(true);
                        edit.setFocusableInTouchMode(true);
                        edit.requestFocus();
                        InputMethodManager imm = (InputMethodManager) edit.getContext().
                             getSystemService(Context.INPUT_METHOD_SERVICE);
                        //显示虚拟键盘
                        imm.showSoftInput(edit, 0);
                    }
                });
            }

        }, 200);
    }

}
