/*
 * The first test routes a column row with columnId 2736 through IntentUtil and opens
 * XiangYingColumnActivity from the recorded Intent. It waits for the categories, the banner pager
 * and the home fragment's loading tip, and a tap on the first category must start
 * XiangYingShowActivity with classId and title extras. The second test builds that same Intent by
 * hand and waits for two items. It then taps the like on the first row and checks that the view,
 * the bean and the stored like all change.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying;

import static cn.com.elrotor.loginutil.AccountTestSupport.find;
import static cn.com.elrotor.loginutil.AccountTestSupport.layout;
import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYShowRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XiangYingRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean;
import cn.com.elrotor.mobile.xhnnews.xiangying.model.XiangYingShowMode;
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingColumnActivity;
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingFragment;
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingShowActivity;

import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 象影: column 2736 opens the xiangying home with the server's banners and categories; a
 * category opens its list of items, where a like raises the count and is remembered.
 */
@RunWith(RobolectricTestRunner.class)
public class XiangYingColumnTest {

    @Test
    public void theColumnShowsTheServersCategoriesAndACategoryOpensItsList() throws Exception {
        // a second-level column entry as the news lists route it
        BaseRouter column = new BaseRouter();
        // These three fields are all routeModel receives, so the target screen and its title must
        // both come from them.
        column.isAtlas = 15;
        column.columnId = 2736;
        column.title = "象影";
        IntentUtil.routeModel(RuntimeEnvironment.getApplication(), column);
        // getNextStartedActivity consumes the recorded Intent and returns null when routeModel
        // started nothing, which assertNotNull catches.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(XiangYingColumnActivity.class.getName(), open.getComponent().getClassName());

        try (ActivityController<XiangYingColumnActivity> c = Robolectric.buildActivity(XiangYingColumnActivity.class, open).setup()) {
            XiangYingColumnActivity activity = c.get();
            assertEquals("象影", ((FontTextView) activity.findViewById(R.id.common_center)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.xiangying_recyclerview);
            XiangYingRvAdapter adapter = (XiangYingRvAdapter) list.getAdapter();
            // Waits for exactly two categories, so a third one from the server would keep the
            // condition false and fail the wait.
            assertTrue(waitUntil(() -> adapter.getData().size() == 2));
            assertEquals("乡村风光", adapter.getData().get(0).title);
            assertEquals("乡土人物", adapter.getData().get(1).title);
            // The banner count is read from the pager's adapter, so it does not depend on layout.
            assertEquals(2, ((UltraViewPager) activity.findViewById(R.id.ultra_viewpager)).getAdapter().getCount());
            // the loading tip is gone once the list is there
            XiangYingFragment home = (XiangYingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.xiangying_container);
            // The tip is awaited on its own because it can clear after the adapter has already
            // filled.
            assertTrue(waitUntil(() -> !home.getTips().isLoading()));

            // Laying out the list gives it real rows, so the category title can be found and its
            // row clicked.
            layout(list, 5000);
            list.findContainingItemView(find(list, TextView.class, "乡村风光")).performClick();
            Intent show = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(show);
            assertEquals(XiangYingShowActivity.class.getName(), show.getComponent().getClassName());
            // classId arrives as the string "1" for the first category, the value the second test
            // passes by hand.
            assertEquals("1", show.getStringExtra("classId"));
            assertEquals("乡村风光", show.getStringExtra("title"));
        }
    }

    @Test
    public void aCategoryListsItsItemsAndALikeIsCountedAndRemembered() throws Exception {
        // The same title and classId extras the routed tap produced above, plus columnId as an int
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiangYingShowActivity.class)
                .putExtra("title", "乡村风光").putExtra("classId", "1").putExtra("columnId", 2736);
        try (ActivityController<XiangYingShowActivity> c = Robolectric.buildActivity(XiangYingShowActivity.class, intent).setup()) {
            XiangYingShowActivity activity = c.get();
            RecyclerView list = activity.findViewById(R.id.xy_show_recyclerview);
            XYShowRvAdapter adapter = (XYShowRvAdapter) list.getAdapter();
            assertTrue(waitUntil(() -> adapter.getData().size() == 2));
            // newest first
            XiangYingShowBean.XYShowDataBean.XYShowValue first = adapter.getData().get(0);
            assertEquals("晨雾中的梯田", first.getTitle());
            // The support count is a string; it is 12 before the like, so one like must make it
            // 13.
            assertEquals("12", first.getSupport());

            // measure(0, 0) uses unspecified specs, and laying out into 1080×4000 creates the row
            // views, so row 0's like view exists.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            TextView zan = list.getChildAt(0).findViewById(R.id.xy_show_zan);
            zan.performClick();
            // Re-reads the TextView until it shows 13, which is 12 + 1.
            assertTrue(waitUntil(() -> "13".equals(zan.getText().toString())));
            // The bean the adapter holds was updated too, so a rebind of the row would still show
            // 13.
            assertEquals("13", first.getSupport());
            assertTrue(zan.isSelected());
            // isZan is read through the application instance, not through the row, so this checks
            // that the like is remembered beyond the view.
            assertTrue(XiangYingShowMode.Companion.isZan(BaseApplication.INSTANCE, 501));
        }
    }
}
