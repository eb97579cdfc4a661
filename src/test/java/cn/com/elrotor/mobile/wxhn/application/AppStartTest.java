package cn.com.elrotor.mobile.wxhn.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartWaitsForPrivacyConsent() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof XApplication);
        assertSame(app, BaseApplication.INSTANCE);
        // the cloud flavour
        assertFalse(BaseApplication.sIsXinhunan);
        assertEquals("cn.com.elrotor.xhncloud.xinyuhu", BaseApplication.sAppId);
        assertFalse(SharedPreferencesTools.getCommonDataBoolean("privacy_policy_pref_key_v2", false));
    }
}
