/*
 * Hosts the personal home fragment in the window's content area and passes the launching intent's
 * extras straight through as its arguments.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.os.Bundle;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The witness personal home page (/witness/personal_home_page): WitnessPersonalHomeFragment with
 * the caller's extras as its arguments (uid: another user's page, with nickname and photo, none:
 * the logged-in user's; isFromPersonalCenter; jumpTab: the tab shown first).
 */
@Route(path = "/witness/personal_home_page")
public class WitnessPersonalHomePageActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager brings the fragment back itself; adding another
        // here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        WitnessPersonalHomeFragment fragment = new WitnessPersonalHomeFragment();
        Bundle args = getIntent().getExtras();
        // Missing extras become an empty Bundle, so the fragment always has arguments.
        fragment.setArguments(args == null ? new Bundle() : args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
