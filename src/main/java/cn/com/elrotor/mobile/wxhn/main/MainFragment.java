/*
 * Builds the main screen: a data-bound layout with a bottom bar whose tabs BottomBarManager maps
 * to child fragments, plus hotspot, promotion and message helpers. The fragment is registered on
 * RxBus from onCreateView to onDestroyView, and its @Subscribe handlers switch tabs, reload
 * hotspots or forward jump events. Tapping the first or second tab while it is current posts a
 * refresh event instead of switching. handleBackKey walks back to the first tab and asks for a
 * second press within two seconds before finishing the activity.
 */
package cn.com.elrotor.mobile.wxhn.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.fragment.fragmentbackhandler.BackHandlerHelper;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.common.rxbusevent.BenShiPinSubmitEvent;
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpNewsChannelEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpQXRMEvent;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;
import cn.com.elrotor.mobile.common.rxbusevent.NoAiRefreshEvent;
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent;
import cn.com.elrotor.mobile.common.rxbusevent.XhnCloudAppConfigEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent;
import cn.com.elrotor.mobile.common.tuiguang.TuiGuangManager;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.views.TabRefreshView;
import cn.com.elrotor.mobile.video.VideoPlayer;
import cn.com.elrotor.mobile.wxhn.main.locationpopupwindow.LocationPromptPopupWindow;
import cn.com.elrotor.mobile.wxhn.main.message.MessageNotifyManager;
import cn.com.elrotor.mobile.wxhn.main.utils.AppThemeUtil;
import cn.com.elrotor.mobile.wxhn.main.utils.BottomBarManager;
import cn.com.elrotor.mobile.wxhn.main.utils.NotificationTipsDialog;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarItem;
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenShiPinFragment;
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment;
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotManager;

import com.evnedor.wxhn.activity.databinding.ActivityMainBinding;
import com.xiangxue.network.R;

public class MainFragment extends androidx.fragment.app.Fragment {

    /**
     * Set in onCreateView and read by every init step, so init must only run once the view exists,
     * which onViewCreated ensures.
     */
    private ActivityMainBinding binding;
    /**
     * Created only in initNewsTab when sIsXinhunan is true; otherwise it stays null, which
     * updateRefreshState and refreshNewsTab check for.
     */
    private TabRefreshView tabRefreshView;
    private BottomBarManager bottomBarManager;
    private TuiGuangManager tuiGuangManager;


    private HotspotManager hotspotManager;
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;

    private void updateRefreshState(boolean enable) {
        if (tabRefreshView != null) {
            tabRefreshView.showNormalIcon(enable);
        }
        // tabLayoutFirst is disabled for a second even when tabRefreshView is null, as happens
        // when sIsXinhunan is false.
        CommonTools.disableViewOneSecond(binding.tabLayoutFirst);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.evnedor.wxhn.activity.R.layout.activity_main, container, false);
        // Registered here and unregistered in onDestroyView.
        RxBus.getDefault().register(this);
        NotificationTipsDialog.show(getActivity());
        if (BaseApplication.sIsXinhunan && !Tools.isBigScreen()) {
            //显示是否切换当前地区弹窗
            LocationPromptPopupWindow.getInstance().show(binding.stubProxy);
        }
        return binding.getRoot();
    }

    private void initBenShiPinGuide() {
        // Shown only while both the isBenShiPin resource and the stored guide flag are true; one
        // tap hides the overlay and clears the flag, so it stays hidden on later launches.
        if (getResources().getBoolean(R.bool.isBenShiPin) && SharedPreferencesTools.getBenShiPinGuide()) {
            binding.fragmentContainer.setVisibility(View.VISIBLE);
            binding.fragmentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.fragmentContainer.setVisibility(View.GONE);
                    SharedPreferencesTools.setBenShiPinGuide(false);
                }
            });
        }
    }

    private void initBenShiPinTab() {
        if (getResources().getBoolean(R.bool.isBenShiPin)) {
            //本市频道
            View bottomBarItemView = binding.bottomBar.getItemView(1);
            //设置标题和刷新icon颜色
            ThemeManager.getInstance().bindTitleColor((LifecycleOwner) getContext(), binding.titleText);
            if (null != bottomBarItemView) {
                bottomBarItemView.setOnClickListener(view -> {
                    onBenShiPinTabClick(view);
                });
            }
        }
    }

    private void initTabsLayout() {
        if (!getResources().getBoolean(cn.com.elrotor.loginutil.R.bool.tabs)) {
            binding.bottomBar.findViewById(android.R.id.tabs).setVisibility(View.GONE);
            binding.tabLayoutSecond.setVisibility(View.GONE);
        } else {
            binding.tabLayoutSecond.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) binding.dividerView.getLayoutParams();
            // The divider's weight is the tab count minus one, so with 5 tabs it gets weight 4;
            // BottomBarManager must already exist, as init creates it first.
            layoutParam.weight = bottomBarManager.getTabs().length - 1;
            binding.dividerView.setLayoutParams(layoutParam);
        }
    }

    private void initHotspot() {
        if (getContext() != null) {
            hotspotManager = new HotspotManager(getContext());
            hotspotManager.loadData();
        }
    }

    private void initTabSelection() {
        // The listener is set before initTabs, so any selection made while the tabs are built
        // already goes through onTabSelected.
        binding.bottomBar.setOnItemSelectedListener((item, oldPosition, newPosition) -> {
            onTabSelected(item, oldPosition, newPosition);
        });
        bottomBarManager.initTabs();
    }

    private void initNewsTab() {
        if (BaseApplication.sIsXinhunan) {
            //首页频道
            View bottomBarItemView = binding.bottomBar.getItemView(0);
            //设置标题和刷新icon颜色
            tabRefreshView = new TabRefreshView(bottomBarItemView, binding.tabLayoutFirst, binding.tabIconSecond);
            ThemeManager.getInstance().bindTitleColor((LifecycleOwner) getContext(), binding.titleText);
            if (null != bottomBarItemView) {
                bottomBarItemView.setOnClickListener(view -> {
                    onNewsTabClick(view);
                });
            }
        }
        //本市频道
        initBenShiPinTab();
    }

    private void initTuiGuang() {
        tuiGuangManager = new TuiGuangManager(getContext());
    }

    private void onBenShiPinTabClick(View bottomBarItemView) {
        // Tapping item 1 while it is current posts BenShiPinSubmitEvent only when the fragment at
        // that index really is a BenShiPinFragment; from any other tab it just selects item 1,
        // which then reaches onTabSelected.
        if (bottomBarManager.getCurrentIndex() == 1) {
            Fragment fragment = bottomBarManager.getFragments().get(bottomBarManager.getCurrentIndex());
            // 如果在本市频道，通知进行刷新
            if (fragment instanceof BenShiPinFragment) {
                // 通知刷新Event
                RxBus.getDefault().post(new BenShiPinSubmitEvent());
            }
        } else {
            binding.bottomBar.setCurrentItem(1);
        }
    }

    private void onTabSelected(BottomBarItem bottomBarItem, int oldPosition, int newPosition) {
        // Re-selecting the current position does nothing, so no video pause or status-bar reset
        // happens.
        if (oldPosition != newPosition) {
            bottomBarManager.switchTab(oldPosition, newPosition);
            if (newPosition == 0) {
                //首页 刷新按钮开启
                refreshNewsTab(true);
            } else {
                updateRefreshState(true);
            }
            updateStatusBar(false);
            //切换tab后需要暂停视频播放
            RxBus.getDefault().post(new VideoPlayEvent(false));
        }
    }

    private void onNewsTabClick(View bottomBarItemView) {
        try {
            // A refresh still in progress is treated like being on another tab: the tap only
            // re-selects item 0, and no second NoAiRefreshEvent is posted.
            if (bottomBarManager.getCurrentIndex() != 0 || tabRefreshView.isRefreshing()) {
                binding.bottomBar.setCurrentItem(0);
            } else {
                // 首页刷新Event
                Fragment fragment = bottomBarManager.getFragments().get(bottomBarManager.getCurrentIndex());
                if (fragment instanceof NewsIndicatorFragment) {
                    RxBus.getDefault().post(new NoAiRefreshEvent());
                }
            }
        } catch (Exception pEx) {
            pEx.printStackTrace();
        }
    }

    private void updateStatusBar(boolean isFullScreen) {
        // The status bar is re-initialised only when the isDeepBackground resource is true; every
        // caller here passes false for full screen.
        if (getResources().getBoolean(cn.com.elrotor.loginutil.R.bool.isDeepBackground)) {
            ImmersedStatusbarUtils.init(getActivity(), isFullScreen, false, false);
        }
    }

    private void refreshNewsTab(boolean isNoAi) {
        if (tabRefreshView != null) {
            // The icon changes only while tab 0 is current, so calls from event handlers while
            // another tab is shown are ignored.
            if (bottomBarManager.getCurrentIndex() == 0) {
                tabRefreshView.showRefreshIcon(isNoAi);
            }
        }
    }

    /**
     * 初始化消息通知
     */
    private void initMessageNotify() {
        MessageNotifyManager.Companion.getMessageDialogInfo(getContext());
    }

    private void init() {
        //新建BottomBarManager
        bottomBarManager = new BottomBarManager(getContext(), binding.bottomBar, getChildFragmentManager());
        //热区初始化
        initHotspot();
        // 底部tab选择Listener
        initTabSelection();
        initTabsLayout();
        initNewsTab();
        //推广对象初始化
        initTuiGuang();
        initMessageNotify();
    }

    @Subscribe
    public void onXhnCloudAppConfigEvent(XhnCloudAppConfigEvent event) {
        // A config update re-runs the BenShiPin tab setup, replacing the item-1 click listener and
        // binding the title colour again.
        initBenShiPinTab();
    }

    public boolean handleBackKey(int keyCode, KeyEvent event) {
        //当fragment处于游离状态时，不处理
        if (!isAdded()) {
            return false;
        }
        // The video player gets the back key first; only if it does not consume the key do child
        // back handlers and then the tab logic run. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && !VideoPlayer.getInstance().onBackPressed()) {
            if (BackHandlerHelper.handleBackPress(this)) {
                return true;
            }
            if (bottomBarManager.getCurrentIndex() != 0) {
                binding.bottomBar.setCurrentItem(0);
            } else {
                // Example: presses 1.5 s apart on tab 0 finish the activity, while presses 3 s
                // apart each show the toast and restart the two-second window.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    MyToast.show(BaseApplication.INSTANCE, "再按一次退出" + getContext().getString(cn.com.elrotor.loginutil.R.string.application_name));
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    getActivity().finish();
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in onCreateView, so subscriptions follow the view's
        // lifetime rather than the fragment's.
        RxBus.getDefault().unRegister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bottomBarManager.destroy();
        LocationPromptPopupWindow.getInstance().dismiss();
        // These singletons outlive the fragment, so the popup is dismissed and the player released
        // here.
        VideoPlayer.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        //参数中指定了tab位置时，直接跳转到该tab
        if (getArguments() != null && getArguments().containsKey("index") && getArguments().getInt("index") > 0) {
            if (getArguments().getBoolean("tousu", false)) {
                selectTabFromComplaint(getArguments().getInt("index", -1));
            } else {
                selectTab(getArguments().getInt("index"));
            }
            getArguments().putInt("index", -1);
        }

        if (tuiGuangManager != null) {
            tuiGuangManager.onResume();
        }
        if (BaseApplication.sIsXinhunan) {
            if (binding != null) {
                // Applied on every resume for sIsXinhunan, so the bottom bar picks up the current
                // theme each time the screen returns.
                AppThemeUtil.applyBottomBarTheme(binding.bottomBar);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isAdded()) {
            init();
            initBenShiPinGuide();
        }
    }

    @Subscribe
    public void onNewsButtonUpdateEvent(MainActivityBottomItemNewsButtonUpdateEvent event) {
        //更新新闻按钮
        tabRefreshView.update(event);
        // With onlyStopAnimation the handler ends after the first update; otherwise the button is
        // set to its refresh or normal state and tabRefreshView.update runs a second time with the
        // same event.
        if (event.onlyStopAnimation) {
            return;
        }
        if (event.refreshButtonVisible) {
            refreshNewsTab(false);
        } else {
            updateRefreshState(false);
        }
        tabRefreshView.update(event);
    }


    @Subscribe
    public void onMessageRefreshEvent(MessageRefreshEvent event) {
    }

    @Subscribe
    public void onHuodongEvent(HuodongEvent event) {
        if (hotspotManager != null) {
            hotspotManager.loadData();
        }
    }

    @Subscribe
    public void onJumpQXRMEvent(JumpQXRMEvent event) {
        // Tab 2 is selected through BottomBarManager.setCurrentTab rather than
        // bottomBar.setCurrentItem as the other handlers do.
        bottomBarManager.setCurrentTab(2);
    }

    @Subscribe
    public void onJumpNewsChannelEvent(JumpNewsChannelEvent event) {
        binding.bottomBar.setCurrentItem(0);
        // classId goes through Integer.parseInt, so a non-numeric id throws NumberFormatException
        // inside this handler.
        RxBus.getDefault().post(new JumpColumnEvent(Integer.parseInt(event.classId)));
    }

    public void selectTab(int index) {
        // Negative indexes, runs where sIsXinhunan is false, and calls made before the view is
        // bound are all ignored.
        if (BaseApplication.sIsXinhunan && index >= 0) {
            if (binding != null) {
                binding.bottomBar.setCurrentItem(index);
            }
        }
    }

    public void selectTabFromComplaint(int index) {
        if (BaseApplication.sIsXinhunan && index >= 0) {
            if (binding != null) {
                binding.bottomBar.setCurrentItem(index);
                // The complaint flow is started through the XiangWenService implementation that
                // VocServiceLoader returns, right after the tab switch.
                XiangWenService xiangWenService = VocServiceLoader.load(XiangWenService.class);
                xiangWenService.startComplaint();
            }
        }
    }
}
