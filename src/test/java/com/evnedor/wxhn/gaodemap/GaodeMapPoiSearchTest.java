package com.evnedor.wxhn.gaodemap;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.modelv2.IBaseModelListener;
import cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel;
import cn.com.elrotor.mobile.base.modelv2.PagingResult;
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Nearby places (L1): the list of life services asks the map service, which locates the device
 * and searches around it for the keyword, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
public class GaodeMapPoiSearchTest {

    @Test
    public void findsThePlacesOfTheKeywordAroundTheDevice() throws Exception {
        // the user let the app locate the device (the places screen asks first)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        IGaodeMapService service = RouteServiceManager.getService(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
        AtomicReference<List<BaseViewModel>> rows = new AtomicReference<>();
        service.search("美食", new IBaseModelListener<List<BaseViewModel>>() {
            @Override
            public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> data, PagingResult... result) {
                assertTrue(result[0].isFirstPage);
                rows.set(data);
            }

            @Override
            public void onLoadFail(MvvmBaseModel model, String prompt, PagingResult... result) {
            }
        });
        assertTrue(waitUntil(() -> rows.get() != null));
        PoiItemModel first = (PoiItemModel) rows.get().get(0);
        assertEquals("坡子街", first.name);
        assertEquals("美食 | 小吃快餐", first.tags);
        assertTrue(first.distance, first.distance.matches("\\d+米|\\d+\\.\\d{2}公里"));
    }
}
