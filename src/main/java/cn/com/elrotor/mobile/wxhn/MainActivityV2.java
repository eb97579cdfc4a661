/*
 * Hosts a ViewPager that shows an optional guide page followed by the main fragment. Once only the
 * main fragment remains, the first scroll event starts a one-shot Rx chain: it prompts the daily
 * sign-in, then requests location, then checks for updates. Push messages from the launch intent
 * or a new intent go out on RxBus and come back through onPushMessage as a dialog. The location
 * manager and the foreground listener are registered in onCreate and removed in onDestroy.
 */
package cn.com.elrotor.mobile.wxhn;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.model.UserInfoModel;
import cn.com.elrotor.mobile.baidumap.BaiduLocationManager;
import cn.com.elrotor.mobile.base.activity.BaseMvpActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;
import cn.com.elrotor.mobile.common.basicdata.usergrow.utils.DialogDismissCallBack;
import cn.com.elrotor.mobile.common.basicdata.usergrow.views.TodaySignDialog;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.router.versionupdate.UpdateAppService;
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.PushMessageEvent;
import cn.com.elrotor.mobile.wxhn.guide.GuideFragment;
import cn.com.elrotor.mobile.wxhn.main.MainFragment;
import cn.com.elrotor.mobile.wxhn.main.adapter.MainFragmentPagerAdapter;
import cn.com.elrotor.mobile.wxhn.main.interfaces.IMainActivity;
import cn.com.elrotor.mobile.wxhn.utils.IMMLeaks;
import cn.com.elrotor.mobile.xhnmessage.dialog.MessageNotifyDialog;

import com.evnedor.wxhn.activity.databinding.ActivityMainV2Binding;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainActivityV2 extends BaseMvpActivity implements
        IMainActivity, ViewPager.OnPageChangeListener, ForegroundManager.Listener {
    private static final String TAG = "MainActivityV2";
    private ActivityMainV2Binding binding;
    private MainFragmentPagerAdapter pagerAdapter;
    /**
     * Created with the activity so that the same instance is added to the adapter and used by
     * canPromptTodaySign, onKeyDown and onNewIntent.
     */
    private MainFragment mainFragment = new MainFragment();
    private BaiduLocationManager locationManager;
    private UpdateAppService updateAppService;
    private UserInfoModel userInfoModel;
    /**
     * Makes the sign/location/update chain run at most once per activity instance.
     */
    private boolean signChainStarted;

    public static final String UMENG_MESSAGE = "umeng_message";
    public static final String UMENG_MESSAGE_TITLE = "umeng_message_title";

    private void initLocation() {

        // Added as a lifecycle observer so it follows this activity; checkLocationPermission
        // dereferences it, so this must run before any location check.
        locationManager = BaiduLocationManager.Companion.getInstance();
        getLifecycle().addObserver(locationManager);
    }

    private void checkUpdate() {
        // Resolves the service by route path, then passes the must-update flag from app config and
        // the auto-update preference.
        updateAppService = RouteServiceManager.provide(UpdateAppService.class, "/app_update/application");
        updateAppService.checkForUpdate(MainActivityV2.this, AppConfigInstance.getInstance().isMustUpdate(), SharedPreferencesTools.getAutoUpdate(), true, false);
    }

    /**
     * 是否可以弹出签到
     */
    private boolean canPromptTodaySign() {
        // True only when the adapter holds exactly one fragment and it is mainFragment, that is,
        // no guide page is left in the pager.
        return pagerAdapter.getFragmentCount() == 1
                && pagerAdapter.containsFragment(mainFragment);
    }

    /**
     * 尝试弹出签到
     */
    private void promptTodaySign(SingleEmitter emitter)  throws Exception {
        Log.d(TAG, "Try to prompt today sign.");
        // The chain moves on only when showIfNeeded invokes this callback, so the location step
        // waits on it.
        TodaySignDialog.showIfNeeded(this, () -> emitter.onSuccess(new Object()));
    }

    private static void emitSuccess(SingleObserver observer) {
        // The emitted value is a plain Object because the next steps ignore their argument.
        observer.onSuccess(new Object());
    }
    /**
     * 获取位置
     */
    private void obtainLocation(SingleObserver observer)  {
        Log.d(TAG, "Try to get location.");
        // checkLocationPermission calls its callback whether or not permission is granted, so the
        // chain continues even without location access.
        checkLocationPermission(()-> {
            emitSuccess(observer);
        });
    }

    /**
     * 获取位置
     */
    private SingleSource locationSource(Object o) throws Exception {
        // Wraps the step as a SingleSource so flatMap can start it only after the previous step
        // succeeds.
        return (observer) -> obtainLocation(observer);
    }

    /**
     * 开始检查更新
     */
    private void runUpdateCheck(SingleObserver observer)  {
        Log.d(TAG, "Try to check update.");
        // This is the last step of the chain, and the observer is not signalled here.
        checkUpdate();
    }

    /**
     * 开始检查更新
     */
    private SingleSource updateSource(Object o) throws Exception  {
        return (observer) -> runUpdateCheck(observer);
    }


    /**
     * 只剩主页面时依次签到、获取位置、检查更新
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called on every scroll frame; the chain starts only the first time this fires while
        // only the main page remains.
        if(!signChainStarted && canPromptTodaySign()) {
            // Set before the chain is built, so further scroll frames during the dialog cannot
            // start a second chain.
            signChainStarted = true;
           // create runs the sign prompt, and each flatMap starts the next step on the previous
           // success; both subscribing and observing stay on the main thread because dialogs and
           // the location request touch the UI.
           Single
                    .create((sinlge)-> promptTodaySign(sinlge))
                     // 获取位置
                   .flatMap((o) -> locationSource(o))
                    // 开始检查更新
                   .flatMap(o -> updateSource(o))
                   .subscribeOn(AndroidSchedulers.mainThread())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The same conditions under which onCreate added the guide: with 2 pages, selecting the
        // main fragment means the user has swiped past the guide, so the pages are refreshed, the
        // flag is stored and HuodongEvent is posted.
        if (getResources().getBoolean(R.bool.isShowGuide)) {
            if (!Tools.isBigScreen()){
                if (pagerAdapter.getCount() == 2 && pagerAdapter.getFragment(position) instanceof MainFragment) {
                    refreshPages();
                    SharedPreferencesTools.setShowHuodongAfterGuide();
                    RxBus.getDefault().post(new HuodongEvent());
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
       //不让按返回键退出app
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to mainFragment only when it is the sole, attached page and handles
        // the key; otherwise default key handling applies.
        if (pagerAdapter.getFragmentCount() == 1 && mainFragment.isAdded() &&
                mainFragment.handleBackKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void refreshPages() {
        pagerAdapter.refreshFragments();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that share or login flows returning from other apps
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBecameForeground() {
        // On each return to the foreground, refreshes the location without a follow-up callback.
        checkLocationPermission(null);
    }

    @Override
    public void onBecameBackground() {

    }

    /**
     * 有定位权限时开始定位，随后调用回调
     * @param dialogDismissCallBack 完成后的回调，可为空
     */
    public void checkLocationPermission(DialogDismissCallBack dialogDismissCallBack) {
        // Location is requested only if coarse permission is already granted; this method never
        // asks for the permission.
        if (ContextCompat.checkSelfPermission(MainActivityV2.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //获取定位
            if (mContext != null)
                locationManager.requestLocation();
        }

        // Runs in both the granted and the denied case, which is what lets the Rx chain go on.
        if (dialogDismissCallBack != null)
            dialogDismissCallBack.onDismiss();
    }

    @Subscribe
    public void onPushMessage(PushMessageEvent pushMessageEvent) {
        // onCreate and onNewIntent post this event even when the extra is missing, so a null or
        // empty message shows nothing.
        if (!TextUtils.isEmpty(pushMessageEvent.message)) {
            MessageNotifyDialog.Companion.show(mContext, pushMessageEvent.message);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);

        // Runs before the PushMessageEvent posted at the end of onCreate.
        bindRxBus();
        ImmersedStatusbarUtils.initAfterSetContentView(this, true);
        // Must come before the foreground listener is added, since onBecameForeground uses
        // locationManager.
        initLocation();

        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), 1);
        //添加引导页
        if (getResources().getBoolean(R.bool.isShowGuide)
                && SharedPreferencesTools.isShowGuide(mContext, "showhelp_8_0") && !Tools.isBigScreen()) {//大屏不展示引导页
            GuideFragment guideFragment = new GuideFragment();
            pagerAdapter.addFragment(guideFragment);
        } else {
            SharedPreferencesTools.setShowHuodongAfterGuide();
        }

        Bundle bundle1 = new Bundle();
        // Passes the launch intent's index (default -1) and tousu (default false) to the main
        // fragment.
        bundle1.putInt("index", getIntent().getIntExtra("index", -1));
        bundle1.putBoolean("tousu", getIntent().getBooleanExtra("tousu", false));
        mainFragment.setArguments(bundle1);
        pagerAdapter.addFragment(mainFragment);
        binding = DataBindingUtil.setContentView(this, com.evnedor.wxhn.activity.R.layout.activity_main_v2);
        // A limit of 2 keeps both the guide and the main fragment alive while swiping between
        // them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        // QbSdk is pre-initialised only below API 24.
        if (Build.VERSION.SDK_INT < 24) {
            QbSdk.preInit(this);
        }
        ForegroundManager.getInstance().addListener(this);

        if (SharedPreferencesTools.isLogin()){
            userInfoModel = new UserInfoModel(this);
            userInfoModel.getUserInfo(new BaseCallbackInterface<UserInfoPackage>() {
                @Override
                public void onSuccess(UserInfoPackage object) {

                }

                @Override
                public void onFailure(UserInfoPackage o) {
                    // For ErrorID 20001 the stored user info is cleared, logout and info-update
                    // events are posted, and the server's message is shown.
                    if (o.ErrorID == 20001) {
                        SharedPreferencesTools.clearUserInfo(MainActivityV2.this);
                        RxBus.getDefault().post(new LoginEvent(false));
                        RxBus.getDefault().post(new UpdateInfoEvent(true));
                        MyToast.show(BaseApplication.INSTANCE, o.message);
                    }
                }

                @Override
                public void onFinish() {

                }
            });
        }
        // 推送消息随启动页传来时弹出消息框
        RxBus.getDefault().post(new PushMessageEvent(getIntent().getStringExtra(UMENG_MESSAGE)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the listener and observer registrations made in onCreate.
        ForegroundManager.getInstance().removeListener(this);
        getLifecycle().removeObserver(locationManager);
        IMMLeaks.fixLeaks(getApplication());
        binding.setLifecycleOwner(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Shows any push message carried by the reused activity's new intent.
        RxBus.getDefault().post(new PushMessageEvent(intent.getStringExtra(UMENG_MESSAGE)));
        if (BaseApplication.sIsXinhunan) {
            // Switches tabs only when extras contain index; the presence of a tousu key picks the
            // complaint path, and index defaults to -1.
            if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("index")) {
                if (intent.getExtras().containsKey("tousu")){
                     //直接选中tab
                    mainFragment.selectTabFromComplaint(intent.getIntExtra("index", -1));
                }else{
                    //直接选中tab
                    mainFragment.selectTab(intent.getIntExtra("index", -1));
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每日签到
        TodaySign.getInstance().refresh();
        //更新消息
        UnReadNumInstance.getInstance().load();
    }

}
