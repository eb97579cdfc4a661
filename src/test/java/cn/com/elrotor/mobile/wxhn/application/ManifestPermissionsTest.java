package cn.com.elrotor.mobile.wxhn.application;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The permissions (A14 and others): on a device a permission the package does not declare is
 * refused without asking, so each one the code checks or asks for is declared.
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestPermissionsTest {

    @Test
    public void thePermissionsTheCodeAsksForAreDeclared() throws Exception {
        List<String> declared = Arrays.asList(BaseApplication.INSTANCE.getPackageManager().getPackageInfo(
                BaseApplication.INSTANCE.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String asked : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            assertTrue(asked, declared.contains(asked));
        }
    }
}
