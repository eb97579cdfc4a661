/*
 * Builds the search button with withTheme false and iconId 0, so the layout's own icon stays.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;

/**
 * The search button of the action bar, unthemed.
 */
public class ActionBarSearchWithoutTheme extends ActionBarSearch {

    public ActionBarSearchWithoutTheme(Context context) {
        super(context, false, 0);
    }
}
