/*
 * Hosts PersonalCenterFragment in a plain FragmentActivity and checks both of its states. When
 * logged in, it shows the user's name, and tapping the head image opens UserManagementActivity.
 * When logged out, it shows a "登录" button that opens LoginActivity. Its rows open their pages, and
 * ShoucangActivity is one of them. Each check reads the next started intent from a Robolectric
 * shadow.
 */
package cn.com.elrotor.loginutil.activity.xhncloud;

import static cn.com.elrotor.loginutil.AccountTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.mobile.xhnnews.favorite.ShoucangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The personal centre ("我的" tab of the cloud app) shows the logged-in user, or the login button,
 * and labelled rows that open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    /**
     * The fragment is added under android.R.id.content with commitNow, so its view exists by the
     * time show returns and getView can be used straight away.
     */
    private static PersonalCenterFragment show(FragmentActivity activity) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        // as the tab bar makes it (BottomBarManager)
        fragment.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheLoggedInUserAndOpensItsManagement() throws Exception {
        login("13800000001", "123456");
        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            View view = show(controller.get()).getView();
            TextView name = view.findViewById(R.id.pc_username);
            assertEquals(View.VISIBLE, name.getVisibility());
            assertEquals("本地用户", name.getText().toString());
            // With a user logged in, the login button is hidden and the name takes its place.
            assertEquals(View.GONE, view.findViewById(R.id.pc_login_btn).getVisibility());

            // Tapping the head image opens UserManagementActivity, read from the host activity's
            // started intents.
            view.findViewById(R.id.center_head_img).performClick();
            assertEquals(UserManagementActivity.class.getName(),
                    shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutALoginItOffersTheLoginScreen() {
        // No login is made here, so the fragment sees no session and shows its logged-out state.
        try (ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            View view = show(controller.get()).getView();
            assertEquals(View.GONE, view.findViewById(R.id.pc_username).getVisibility());
            assertEquals("登录", ((Button) view.findViewById(R.id.pc_login_btn)).getText().toString());
            view.findViewById(R.id.pc_login_btn).performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

            // a row opens its page
            view.findViewById(R.id.shoucang_layout).performClick();
            // The row's page is started through the application rather than the host activity, so
            // the intent is read from the application's shadow.
            assertEquals(ShoucangActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
