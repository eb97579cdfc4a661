/*
 * Builds a centred, bold, single-line title at 18sp. In the themed form it starts white and, when
 * the context is a LifecycleOwner, ThemeManager is given the text view to set its colour for that
 * owner. The plain form keeps a fixed dark grey.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;

/**
 * The title of the action bar; its text view is the first child. The text takes the theme's
 * colour.
 */
public class ActionBarTitle extends LinearLayout {

    public ActionBarTitle(Context context) {
        this(context, true);
    }

    protected ActionBarTitle(Context context, boolean withTheme) {
        super(context);
        setGravity(Gravity.CENTER);
        AppCompatTextView titleView = new AppCompatTextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // White is only the starting colour of the themed form; #222222 is the fixed colour
        // otherwise.
        titleView.setTextColor(withTheme ? Color.WHITE : Color.parseColor("#222222"));
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A context that is not a LifecycleOwner leaves the themed title white.
        if (withTheme && context instanceof LifecycleOwner) {
            ThemeManager.getInstance().bindTitleColor((LifecycleOwner) context, titleView);
        }
    }
}
