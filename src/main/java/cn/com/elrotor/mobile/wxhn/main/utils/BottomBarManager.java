/*
 * Builds the bottom bar's buttons and one page per shown tab from the shared app config, keeping
 * the tab array and the page list index-aligned, so position i means the same tab in the bar, in
 * tabs and in fragments. Pages are created by reflection from class names and are added to the
 * fragment manager only on their first switch; after that, switching hides and shows them. The
 * constructor registers the manager on RxBus and destroy unregisters it, while a config event
 * builds the tabs only if none have been built.
 */
package cn.com.elrotor.mobile.wxhn.main.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.beans.AppConfigBean;
import cn.com.elrotor.mobile.common.rxbusevent.XhnCloudAppConfigEvent;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarItem;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;

import com.evnedor.wxhn.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部tab：按app配置（AppConfigBean.tabs，只取 is_show 的）建立底部按钮和各tab的页面，切换时
 * 显示选中tab的页面、隐藏其他页面。配置还没到时，配置一到就建立。
 * 每种tab（配置里的 id：1 首页、2 视频、3 政务、4 我的、5 区县融媒（看电视）、6 永兴首页；is_h5 的tab是网页）
 * 对应的页面按类名取得：本构建里还没有的页面，这个tab只显示按钮。
 */
public class BottomBarManager {
    private static final String TAG = "BottomBarManager";

    /**
     * tab id → 页面类
     */
    private static final Map<Integer, String> TAB_FRAGMENTS = new HashMap<>();

    static {
        TAB_FRAGMENTS.put(1, "cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment");
        TAB_FRAGMENTS.put(2, "cn.com.elrotor.mobile.xhnmedia.main.MediaFragment");
        TAB_FRAGMENTS.put(3, "cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.GovDeptFragment");
        TAB_FRAGMENTS.put(4, "cn.com.elrotor.loginutil.activity.xhncloud.PersonalCenterFragment");
        TAB_FRAGMENTS.put(5, "cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.WatchTvFragment");
        TAB_FRAGMENTS.put(6, "cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.ui.YongXingHomePage");
    }

    /**
     * is_h5 的tab：网页页面
     */
    private static final String H5_FRAGMENT = "cn.com.elrotor.mobile.wxhn.main.H5MainFragment";

    private final Context context;
    private final BottomBarLayout bottomBar;
    private final FragmentManager fragmentManager;
    /**
     * Starts as an empty array, not null; the config event treats length 0 as tabs not yet built.
     */
    private AppConfigBean.TabsBean[] tabs = new AppConfigBean.TabsBean[0];
    /**
     * Index-aligned with tabs; an entry is null where the tab has no page class, so readers must
     * check each entry.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;

    public BottomBarManager(Context context, BottomBarLayout bottomBar, FragmentManager fragmentManager) {
        this.context = context;
        this.bottomBar = bottomBar;
        this.fragmentManager = fragmentManager;
        RxBus.getDefault().register(this);
    }

    public AppConfigBean.TabsBean[] getTabs() {
        return tabs;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentTab(int index) {
        bottomBar.setCurrentItem(index);
    }

    /**
     * 建立底部按钮和页面，选中第一个tab
     */
    public void initTabs() {
        AppConfigBean.AppConfigData config = AppConfigInstance.getInstance().getAppConfigData();
        List<AppConfigBean.TabsBean> shown = new ArrayList<>();
        // With no config yet, or no tabs in it, the bar is built empty, and the config event calls
        // this method again.
        if (config != null && config.getTabs() != null) {
            for (AppConfigBean.TabsBean tab : config.getTabs()) {
                if (tab.is_show()) {
                    shown.add(tab);
                }
            }
        }
        // Only tabs with is_show are kept, so a tab's index here can differ from its index in the
        // config: with config tabs [A hidden, B, C], B becomes index 0.
        tabs = shown.toArray(new AppConfigBean.TabsBean[0]);
        fragments.clear();
        List<BottomBarItem> items = new ArrayList<>();
        for (AppConfigBean.TabsBean tab : tabs) {
            items.add(new BottomBarItem(context, tab.getName(), tab.getIcon_normal(), tab.getIcon_selected()));
            // Gson leaves short_video null for a tab whose JSON has none
            if (tab.getShort_video() != null && !tab.getShort_video().isEmpty()) {
                // the short video tab's pages
                AppConfigInstance.setShortVideoNavList(tab.getShort_video());
            }
            // Added even when null, which keeps fragments.get(i) matching tabs[i] and bar item i.
            fragments.add(newFragment(tab));
        }
        bottomBar.setItems(items);
        bottomBar.setCurrentItem(0);
    }

    private Fragment newFragment(AppConfigBean.TabsBean tab) {
        // is_h5 wins over the id, so an is_h5 tab with id 1 still gets the web page; an id not in
        // the map gives null.
        String className = tab.is_h5() ? H5_FRAGMENT : TAB_FRAGMENTS.get(tab.getId());
        if (className == null) {
            return null;
        }
        try {
            // newInstance needs a public no-argument constructor; a class absent from the build
            // throws ClassNotFoundException, caught below.
            Fragment fragment = (Fragment) Class.forName(className).newInstance();
            // the pages read their arguments unchecked (as ARouter hands a fragment its extras):
            // the tab's name and address (the H5, county media and YongXing pages show them)
            Bundle arguments = new Bundle();
            arguments.putString("title", tab.getName());
            arguments.putString("url", tab.getUrl());
            fragment.setArguments(arguments);
            return fragment;
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "tab " + tab.getName() + ": no page " + className);
            return null;
        }
    }

    /**
     * 隐藏旧tab的页面，显示新tab的页面（第一次显示时加入）
     */
    public void switchTab(int oldPosition, int newPosition) {
        currentIndex = newPosition;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An out-of-range position, such as a negative one, gives null and is skipped.
        Fragment old = oldPosition >= 0 && oldPosition < fragments.size() ? fragments.get(oldPosition) : null;
        if (old != null && old.isAdded()) {
            transaction.hide(old);
        }
        Fragment fragment = newPosition >= 0 && newPosition < fragments.size() ? fragments.get(newPosition) : null;
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                // The first visit adds the page to the container, tagged by position, e.g. "tab2";
                // later visits only show it.
                transaction.add(R.id.content_container, fragment, "tab" + newPosition);
            }
        }
        // Commits even after the activity has saved its state; this change can then be lost if
        // that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void onXhnCloudAppConfigEvent(XhnCloudAppConfigEvent event) {
        // Only the first config builds the bar; later config events leave tabs already shown as
        // they are.
        if (tabs.length == 0) {
            initTabs();
        }
    }

    public void destroy() {
        // Pairs with the register in the constructor; until this runs, config events keep reaching
        // this manager.
        RxBus.getDefault().unRegister(this);
    }
}
