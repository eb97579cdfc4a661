/*
 * Builds the title with withTheme false, so it keeps the fixed dark grey and never binds to
 * ThemeManager.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;

/**
 * The title of the action bar in the plain (unthemed) colour.
 */
public class ActionBarTitleWithoutTheme extends ActionBarTitle {

    public ActionBarTitleWithoutTheme(Context context) {
        super(context, false);
    }
}
