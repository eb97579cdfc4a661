/*
 * Adds only a resume hook to the base app info manager: every onResume calls the inherited load,
 * so each resume of the main screen loads the info again.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import android.content.Context;

import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;

/**
 * The app info (promotion and points pages) for the cloud flavour's screens; reloaded each time
 * the main screen resumes.
 */
public class TuiGuangManager extends AppInfoManager {

    public TuiGuangManager(Context context) {
        super(context);
    }

    public void onResume() {
        load();
    }
}
