package cn.com.elrotor.mobile.common.basicdata.welcome;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class WelcomeInstanceTest {

    /** Fetches the welcome data from the local server and returns what the callback got. */
    private static Object fetch() throws InterruptedException {
        final Object[] got = new Object[1];
        WelcomeInstance.getInstance().fetchWelcomeData(new BaseCallbackInterface() {
            @Override
            public void onFailure(Object o) {
                got[0] = new AssertionError("welcome fetch failed: " + o);
            }

            @Override
            public void onSuccess(Object o) {
                got[0] = o;
            }

            @Override
            public void onFinish() {
            }
        });
        waitUntil(() -> got[0] != null);
        if (got[0] instanceof AssertionError) {
            throw (AssertionError) got[0];
        }
        return got[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fetchedAdsAreStoredAndServedInRotation() throws Exception {
        // The framework's clock starts in 1970 under Robolectric while the app stamps the cache
        // with the real time; bring them together so the cache counts as today's.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - ShadowSystem.currentTimeMillis()));

        List<Welcome_ad> ads = (List<Welcome_ad>) fetch();
        assertNotNull(ads);
        assertEquals(1, ads.size());
        Welcome_ad ad = ads.get(0);
        assertEquals(0, ad.type);
        assertTrue(ad.ImageUrl, ad.ImageUrl.endsWith("/files/img/welcome.png"));

        // a shown ad leaves the rotation until every ad has been shown, then all come back
        WelcomeInstance.markAdShown(ad);
        List<Welcome_ad> next = WelcomeInstance.getInstance().getUnshownAds();
        assertEquals(1, next.size());
        assertEquals(Boolean.FALSE, next.get(0).hasShow);

        // a second fetch updates the stored rows in place rather than adding rows
        assertEquals(1, ((List<Welcome_ad>) fetch()).size());
    }
}
