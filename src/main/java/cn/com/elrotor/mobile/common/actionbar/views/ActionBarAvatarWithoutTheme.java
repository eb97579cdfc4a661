/*
 * Makes the action bar's user button with theming off, by passing false to the ActionBarAvatar
 * constructor.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;

/**
 * The user button of the action bar, unthemed.
 */
public class ActionBarAvatarWithoutTheme extends ActionBarAvatar {

    public ActionBarAvatarWithoutTheme(Context context) {
        super(context, false);
    }
}
