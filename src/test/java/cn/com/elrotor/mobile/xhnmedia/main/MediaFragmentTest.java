/*
 * Goes through the real main page. The test stores the consent, runs the app's post-consent
 * start-up and opens MainActivityV2. It then taps the second bottom-bar item and searches the
 * fragment tree for the media fragment so it can read its pager. find walks nested fragment
 * managers depth first, because the media fragment may sit inside another fragment rather than
 * directly in the activity.
 */
package cn.com.elrotor.mobile.xhnmedia.main;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.wxhn.MainActivityV2;
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The media tab: its pages are the short-video list of the server's app config (seed: one
 * native witness page, 目击者).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFragmentTest {

    /**
     * Depth-first search of a fragment manager and of the child managers of its added fragments;
     * returns the first MediaFragment it meets, or null.
     */
    private static MediaFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MediaFragment) {
                return (MediaFragment) fragment;
            }
            // Only added fragments are searched, because getChildFragmentManager throws on a
            // fragment that is not attached.
            MediaFragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void theVideoTabShowsThePagesOfItsShortVideoList() throws Exception {
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        SharedPreferencesTools.setCommonDataBoolean(SplashActivity.PRIVACY_POLICY_KEY, true);
        // Run by hand after the consent is stored directly, so that the post-consent start-up has
        // happened before the main page opens.
        BaseApplication.INSTANCE.handleApplicationInitWithPrivacyAgreed();
        try (ActivityController<MainActivityV2> controller = Robolectric.buildActivity(MainActivityV2.class).setup()) {
            MainActivityV2 activity = controller.get();
            assertTrue(waitUntil(() -> activity.findViewById(com.evnedor.wxhn.activity.R.id.bottom_bar) != null));
            BottomBarLayout bar = activity.findViewById(com.evnedor.wxhn.activity.R.id.bottom_bar);
            // The bar is filled asynchronously, so the test waits for its item count; item 1 is
            // the second item, the media tab.
            assertTrue(waitUntil(() -> bar.getItemCount() > 1));
            bar.getItemView(1).performClick();
            // Both the fragment and its view are awaited, because the tab's fragment is added and
            // inflated after the click.
            assertTrue(waitUntil(() -> find(activity.getSupportFragmentManager()) != null
                    && find(activity.getSupportFragmentManager()).getView() != null));
            MediaFragment media = find(activity.getSupportFragmentManager());
            ViewPager pager = media.requireView().findViewById(R.id.mViewPager);
            // A single page, coming from the seed's short-video list.
            assertEquals(1, pager.getAdapter().getCount());
            assertEquals("目击者", pager.getAdapter().getPageTitle(0));
            // The pager adds its page fragments later, so the child list is awaited before its
            // first entry is checked.
            assertTrue(waitUntil(() -> !media.getChildFragmentManager().getFragments().isEmpty()));
            assertTrue(media.getChildFragmentManager().getFragments().get(0) instanceof WitnessHomeFragment);
        }
    }
}
