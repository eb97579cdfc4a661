/*
 * Tests for the nearby-place search. Each test gets IGaodeMapService from RouteServiceManager by
 * its route path, calls search() with a keyword and a listener, and polls with waitUntil until
 * onLoadFinish has recorded a page. The listeners leave onLoadFail empty, so a failure shows only
 * as a wait that times out. Location permission is granted through the shadow application; one
 * test withholds it until after a first search. The last test opens the places screen through
 * ARouter and checks what it renders.
 */
package com.evnedor.wxhn.gaodemap;

import static cn.com.elrotor.loginutil.AccountTestSupport.collectTexts;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.modelv2.IBaseModelListener;
import cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel;
import cn.com.elrotor.mobile.base.modelv2.PagingResult;
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/**
 * Nearby places: the list of life services asks the map service, which locates the device
 * and searches around it for the keyword, nearest first.
 */
@RunWith(RobolectricTestRunner.class)
public class GaodeMapPoiSearchTest {

    @Test
    public void findsThePlacesOfTheKeywordAroundTheDevice() throws Exception {
        // the user let the app locate the device (the places screen asks first)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The service is looked up by its route path, not constructed directly.
        IGaodeMapService service = RouteServiceManager.getService(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
        AtomicReference<List<BaseViewModel>> rows = new AtomicReference<>();
        service.search("美食", new IBaseModelListener<List<BaseViewModel>>() {
            @Override
            public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> data, PagingResult... result) {
                // The first callback for a new search must report the first page.
                assertTrue(result[0].isFirstPage);
                rows.set(data);
            }

            @Override
            public void onLoadFail(MvvmBaseModel model, String prompt, PagingResult... result) {
            }
        });
        assertTrue(waitUntil(() -> rows.get() != null));
        PoiItemModel first = (PoiItemModel) rows.get().get(0);
        // The first row is checked for a tag line beginning with the keyword and a separator.
        assertTrue(first.tags, first.tags.startsWith("美食 | "));
        // Distances come formatted either as whole metres, such as 850米, or as kilometres with
        // exactly two decimals, such as 1.25公里.
        assertTrue(first.distance, first.distance.matches("\\d+米|\\d+\\.\\d{2}公里"));
    }

    @Test
    public void aKeywordWithNoPlacesNearbyEndsWithAnEmptyPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        IGaodeMapService service = RouteServiceManager.getService(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
        List<PagingResult> pages = new ArrayList<>();
        service.search("加油站", collect(pages));
        assertTrue(waitUntil(() -> !pages.isEmpty()));
        // A keyword with no places nearby still ends in onLoadFinish, with a first page marked
        // empty, rather than in onLoadFail.
        assertTrue(pages.get(0).isEmpty && pages.get(0).isFirstPage);
    }

    @Test
    public void aLaterLocationUpdateBringsNoPageThatWasNotAskedFor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        IGaodeMapService service = RouteServiceManager.getService(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
        List<PagingResult> pages = new ArrayList<>();
        service.search("美食", collect(pages));
        assertTrue(waitUntil(() -> !pages.isEmpty()));
        // Advancing the main looper five minutes gives any further location fixes time to arrive.
        // Exactly one recorded page means those fixes start no new search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(1, pages.size());
    }

    @Test
    public void aSecondSearchBeforeTheFirstFixLeavesNoClientLocating() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        IGaodeMapService service = RouteServiceManager.getService(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
        List<PagingResult> pages = new ArrayList<>();
        service.search("美食", collect(pages));
        // The second search starts before the first has a fix.
        service.search("美食", collect(pages));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // After five minutes, both listeners together have recorded exactly one page.
        assertEquals(1, pages.size());
    }

    @Test
    public void aSearchAfterLocationIsAllowedFindsThePlacesAFailedFixCouldNot() throws Exception {
        IGaodeMapService service = RouteServiceManager.getService(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
        List<PagingResult> pages = new ArrayList<>();
        // Without location permission, the search still finishes, with an empty page.
        service.search("美食", collect(pages));
        assertTrue(waitUntil(() -> pages.size() == 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        service.search("美食", collect(pages));
        assertTrue(waitUntil(() -> pages.size() == 2));
        // The first page, fetched without permission, is empty. The second, fetched after
        // permission was granted, is not.
        assertTrue(pages.get(0).isEmpty && !pages.get(1).isEmpty);
    }

    /**
     * Records only the first PagingResult of each finished load and ignores the data rows.
     * Failures are ignored, so they add nothing to the list.
     */
    private static IBaseModelListener<List<BaseViewModel>> collect(List<PagingResult> pages) {
        return new IBaseModelListener<List<BaseViewModel>>() {
            @Override
            public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> data, PagingResult... result) {
                pages.add(result[0]);
            }

            @Override
            public void onLoadFail(MvvmBaseModel model, String prompt, PagingResult... result) {
            }
        };
    }

    @Test
    public void thePlacesPageSearchesTheKeywordItIsOpenedWith() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Under Robolectric the navigation only records the started intent. The test takes that
        // intent and builds the activity with it, so the keyword extra reaches the screen.
        ARouter.getInstance().build("/gaodemap/gaode_poi_list").withString("searchKeyword", "美食")
                .navigation(RuntimeEnvironment.getApplication());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try (ActivityController<com.evnedor.wxhn.gaodemap.lifeservice.PoiListActivity> controller =
                     Robolectric.buildActivity(com.evnedor.wxhn.gaodemap.lifeservice.PoiListActivity.class, opened).setup()) {
            List<String> texts = new ArrayList<>();
            // Each poll clears the list and recollects every text on screen. The wait ends once
            // the keyword is shown and at least one row's tag line starts with it.
            assertTrue(waitUntil(() -> {
                texts.clear();
                collectTexts(controller.get().getWindow().getDecorView(), true, texts);
                return texts.contains("美食") && texts.stream().anyMatch(t -> t.startsWith("美食 | "));
            }));
        }
    }
}
