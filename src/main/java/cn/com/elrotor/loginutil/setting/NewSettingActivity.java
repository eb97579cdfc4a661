/*
 * Settings screen that shows one of two setting layouts, chosen by BaseApplication.sIsXinhunan,
 * and sends every row tap through the single onClick dispatcher. Switches write straight to
 * SharedPreferencesTools, link rows open web pages through ARouter, and the version row asks
 * UpdateAppService for an update check. Clearing the cache runs in steps: check or request storage
 * permission, confirm in a dialog, show a wait dialog, clear on a background thread, then post a
 * handler message that dismisses the wait dialog and re-reads the cache size on the main thread.
 * The activity registers with RxBus in onCreate and unregisters in onDestroy, so font size changes
 * posted while it lives reach applyFontSize.
 */
package cn.com.elrotor.loginutil.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity;
import cn.com.elrotor.loginutil.databinding.NewSettingActivityBinding;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.SafeDialogOper;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService;
import cn.com.elrotor.mobile.common.router.speech.TtsVoicerChangedEvent;
import cn.com.elrotor.mobile.common.router.versionupdate.UpdateAppService;
import cn.com.elrotor.mobile.common.rxbusevent.AudioStopEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.QbSdk;

public class NewSettingActivity extends BaseSlideBackActivity implements View.OnClickListener {
    /**
     * Key in the "push" preferences file; init reads it with a default of true.
     */
    public static final String PUSH_ENABLE_KEY = "is_push_enable_v2";
    NewSettingActivityBinding binding;
    /**
     * Current clear-cache confirmation dialog, set by showClearCacheDialog and set back to null by
     * dismissDialog once it is dismissed.
     */
    private Dialog dialog;
    private ImageView leftImage;
    private FontTextView centerTitle;
    private ImageButton rightButton;
    private SharedPreferences pushPreferences;
    private UpdateAppService updateAppService;
    private String versionText;
    /**
     * Counts taps on the top bar for the hidden environment screen in onClick, and goes back to 0
     * once that screen opens.
     */
    private int clickCount = 0;
    private String cacheSizeText = "";
    /**
     * Last label shown for the font size, derived from the 0 to 3 level in applyFontSize.
     */
    private String fontSizeText = "";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissCustomDialog();
            switch (msg.what) {
                case 1:
                    refreshCacheSize();
                    break;
                case -1:
                case -99:
                    MyToast.show(NewSettingActivity.this, "清除缓存失败！");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (NewSettingActivityBinding) DataBindingUtil.setContentView(this, R.layout.new_setting_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, true, findViewById(R.id.setting_activity_ll));
        // Registering here pairs with unRegister in onDestroy; between the two, WordSizeEvent
        // posts reach onWordSizeChanged.
        RxBus.getDefault().register(this);
        // Must run after the binding is set, because it wires views of the displayed layout.
        initSettingItems();
        init();
    }

    private void initSettingItems() {
        if (BaseApplication.sIsXinhunan) {
            binding.layoutFlipper.setDisplayedChild(0);
            binding.clearCacheText.setText("清空缓存");
            binding.clearCacheContentLayout.setOnClickListener(this);

            updateAnnouncerName();
            binding.announcerContentLayout.setOnClickListener(this);

            binding.videoSettingLayout.setOnClickListener(this);
            binding.videoContent.setText("视频自动播放");

            binding.privacyContent.setText("隐私条款");
            binding.privacyLayout.setOnClickListener(this);

            binding.aboutUsContent.setText("关于我们");
            binding.aboutUsLayout.setOnClickListener(this);

            binding.agreementContent.setText("用户协议");
            binding.agreementLayout.setOnClickListener(this);

            binding.copyrightContent.setText("版权声明");
            binding.copyrightLayout.setOnClickListener(this);

            binding.versionLayout.setOnClickListener(this);

            binding.pushSwitch.setChecked(SharedPreferencesTools.getAIPush());
            binding.pushSwitch.setOnCheckedChangeListener(new OnSwitchAIPushChangeListener());

            binding.autoUpdateSwitch.setChecked(SharedPreferencesTools.getAutoUpdate());
            binding.autoUpdateSwitch.setOnCheckedChangeListener(new OnSwitchBtnChangeListener());

        } else {
            binding.layoutFlipper.setDisplayedChild(1);
            binding.cloudClearCacheText.setText("清空缓存");
            binding.cloudClearCacheContentLayout.setOnClickListener(this);

            binding.cloudFontSizeContent.setText("正文字号");
            binding.cloudFontSizeLayout.setOnClickListener(this);

            binding.cloudVideoSettingLayout.setOnClickListener(this);
            binding.cloudVideoContent.setText("视频自动播放");

            binding.cloudPushSwitch.setChecked(SharedPreferencesTools.getAIPush());
            binding.cloudPushSwitch.setOnCheckedChangeListener(new OnSwitchAIPushChangeListener());

            binding.cloudAutoUpdateSwitch.setChecked(SharedPreferencesTools.getAutoUpdate());
            binding.cloudAutoUpdateSwitch.setOnCheckedChangeListener(new OnSwitchBtnChangeListener());
        }
    }

    private void init() {

        // Looked up by route path; loadVersionInfo and checkForUpdate both call it, so this lookup
        // must come before loadVersionInfo.
        updateAppService = RouteServiceManager.provide(UpdateAppService.class,
                "/app_update/application");

        leftImage = findViewById(R.id.common_left);
        rightButton = findViewById(R.id.common_right);
        centerTitle = findViewById(R.id.common_center);
        centerTitle.setText("设置");
        centerTitle.setOnLongClickListener(this::onTitleLongClick);
        leftImage.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.INVISIBLE);
        leftImage.setImageResource(R.mipmap.icon_back);
        leftImage.setOnClickListener(this);

        // Taps on the top bar feed the hidden tap counter in onClick.
        binding.getRoot().findViewById(R.id.top_bar).setOnClickListener(this);

        pushPreferences = getSharedPreferences("push",
                Context.MODE_PRIVATE);
        pushPreferences.getBoolean(PUSH_ENABLE_KEY, true);
        // Reads the cache size only when write storage permission is already granted; otherwise
        // the size text is left unchanged.
        checkStoragePermissionAndRefresh();
        applyFontSize(SharedPreferencesTools.getTextSize(this));
        loadVersionInfo();
    }

    /**
     * Returns false, so the long click is not reported as consumed; the dialog itself appears only
     * when sIsXinhunan is true.
     */
    private boolean onTitleLongClick(View view) {
        showBigScreenDialog();
        return false;
    }

    @Subscribe
    public void onWordSizeChanged(WordSizeEvent wordSizeEvent) {
        applyFontSize(wordSizeEvent.size);
    }

    /**
     * Maps the saved level to a label: 0 small, 1 standard, 2 large, 3 extra large, and any other
     * value, for example 7 or -1, falls back to standard. Only the cloud layout's font size text
     * is updated.
     */
    public void applyFontSize(int fontSize) {
        switch (fontSize) {
            case 0:
                fontSizeText = "小";
                break;
            case 1:
                fontSizeText = "标准";
                break;
            case 2:
                fontSizeText = "大";
                break;
            case 3:
                fontSizeText = "超大";
                break;
            default:
                fontSizeText = "标准";
        }
        binding.cloudFontSize.setText(fontSizeText);
    }

    /**
     * This screen reads no result back; the label changes only when a WordSizeEvent arrives.
     */
    public void openFontSizeSettings() {
        startActivity(new Intent(this, SettingFontSizeActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        Monitor.getManager().trackEvent("personal_center_wordsize ");
    }


    /**
     * The dialog is not cancelable, so the user must pick a button: confirm stores true, cancel
     * stores false, and the neutral button only dismisses and keeps the stored value.
     */
    private void showBigScreenDialog() {
        if (BaseApplication.sIsXinhunan) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setMessage("是否开启大屏模式?")
                    .setTitle("设置")
                    .setPositiveButton("确定", NewSettingActivity::enableBigScreenMode)
                    .setNeutralButton("下次再说", NewSettingActivity::dismissBigScreenDialog)
                    .setNegativeButton("取消", NewSettingActivity::disableBigScreenMode);
            builder.setCancelable(false);
            builder.show();
        }
    }

    private void loadVersionInfo() {
        // Runs an update check when the screen opens; checkForUpdate below makes the same call
        // with the last two flags set to true when the version row is tapped.
        updateAppService.checkForUpdate(this, AppConfigInstance.getInstance().isMustUpdate(), false, false, false);
        // For example, version 2.1.0 with code 210 gives "当前版本 V2.1.0 (210)", which is written to
        // both layouts.
        versionText = "当前版本 V" + Tools.getVersion() + " (" + Tools.getVersionCode() + ")";
        binding.versionContent.setText(versionText);
        binding.cloudVersion.setText(versionText);
    }

    // 已有SD卡写权限时, 读取缓存大小
    private void checkStoragePermissionAndRefresh() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            refreshCacheSize();
        }
    }

    /**
     * Writes the same text to both layouts, whichever one is displayed.
     */
    private void refreshCacheSize() {
        cacheSizeText = DataCleanManager.getTotalCacheSize(this);
        binding.totalCacheSize.setText(cacheSizeText);
        binding.cloudTotalCacheSize.setText(cacheSizeText);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // 100 is the request code from requestCacheClearPermission. The dialog opens only
                // when the first result is not -1, the value of PackageManager.PERMISSION_DENIED;
                // an empty or denied result does nothing.
                if (grantResults.length > 0 && grantResults[0] != -1) {
                    showClearCacheDialog();
                }
        }
    }

    /**
     * Persists the auto update switch on every change and shows a notice only when it is turned
     * on.
     */
    public class OnSwitchBtnChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) Toast.makeText(mContext, "开启后将自动下载并安装新版本", Toast.LENGTH_SHORT).show();
            SharedPreferencesTools.setAutoUpdate(isChecked);
        }
    }

    /**
     * Persists the push switch; the push switches in both layouts share this listener type.
     */
    public class OnSwitchAIPushChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SharedPreferencesTools.setAIPush(isChecked);
        }
    }

    /**
     * Starts the cache clear: with permission already granted it opens the confirmation dialog at
     * once, otherwise the dialog waits for onRequestPermissionsResult.
     */
    private void requestCacheClearPermission() {
        //检查权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            Log.d("NewSettingActivity_TAG", "requestMyPermissions: 有写SD权限");
            showClearCacheDialog();
        }
    }

    private void checkForUpdate() {
        updateAppService.checkForUpdate(this, AppConfigInstance.getInstance().isMustUpdate(), false, true, true);
        Monitor.getManager().trackEvent("activity_personal_center_update");
    }

    /**
     * Runs on the worker thread started by onClearCacheConfirmed. It touches no views and only
     * sends what 1 to the handler, which refreshes the size on the main thread.
     */
    private void clearCacheInBackground() {
        DataCleanManager.clearAllCache(this);
        handler.sendEmptyMessage(1);
    }

    /**
     * Order matters: the wait dialog is shown before the WebView cache clear and the file clear
     * start, and the handler dismisses it when the thread ends. The confirmation dialog is closed
     * last.
     */
    private void onClearCacheConfirmed(DialogInterface dialog, int which) {
        showCustomDialog(R.string.please_wait);
        QbSdk.clearAllWebViewCache(BaseApplication.INSTANCE, true);
        new Thread(this::clearCacheInBackground).start();
        dismissDialog();
    }

    private void onClearCacheCancelled(DialogInterface dialog, int which) {
        dismissDialog();
    }

    /**
     * Back closes the confirmation dialog; returning false leaves the key event to default
     * handling.
     */
    private boolean onClearCacheDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissDialog();
        }
        return false;
    }

    private void showClearCacheDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定删除？");
        builder.setMessage("您确定删除所有的缓存吗?");
        builder.setPositiveButton("确定", this::onClearCacheConfirmed);
        builder.setNegativeButton("取消", this::onClearCacheCancelled);
        builder.create();
        // show() creates and shows the dialog; the returned dialog is kept so dismissDialog can
        // close it and the key listener can be attached.
        dialog = builder.show();
        dialog.setOnKeyListener(this::onClearCacheDialogKey);
    }

    /**
     * Does nothing when no dialog is held or it is already hidden; the field is cleared only after
     * an actual dismiss.
     */
    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * All four web pages open through the same route with an animation flag, a url and a title;
     * they differ only in url and title.
     */
    private void openPrivacyPolicy() {
        ARouter.getInstance()
                .build("/xhnnews/web")
                .withBoolean("bAnim", true)
                .withString("url", BaseApplication.INSTANCE.getResources().getString(R.string.xhn_privacy_policy))
                .withString("title", "隐私政策")
                .navigation();
    }

    private void openUserAgreement() {
        ARouter.getInstance()
                .build("/xhnnews/web")
                .withBoolean("bAnim", true)
                .withString("url", BaseApplication.INSTANCE.getResources().getString(R.string.xhn_user_agreement_url))
                .withString("title", "用户协议")
                .navigation();
    }

    private void openAboutUs() {
        ARouter.getInstance()
                .build("/xhnnews/web")
                .withBoolean("bAnim", true)
                .withString("url", getString(R.string.about_url))
                .withString("title", "关于新湖南")
                .navigation();
    }

    private void openCopyright() {
        ARouter.getInstance()
                .build("/xhnnews/web")
                .withBoolean("bAnim", true)
                .withString("url", "http://m.portal.example/app/copyright.html")
                .withString("title", "版权声明")
                .navigation();
    }

    /**
     * Static, so it fits the DialogInterface.OnClickListener shape as a method reference without
     * holding the activity.
     */
    private static void enableBigScreenMode(DialogInterface dialog, int which) {
        SharedPreferencesTools.setXhnBigScreenModeEnable(true);
    }

    private static void dismissBigScreenDialog(DialogInterface dialog, int which) {
        SafeDialogOper.safeDismissDialog((Dialog) dialog);
    }

    private static void disableBigScreenMode(DialogInterface dialog, int which) {
        SharedPreferencesTools.setXhnBigScreenModeEnable(false);
    }

    /**
     * Where a row exists in both layouts, both of its ids lead to the same action.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.clear_cache_content_layout || viewId == R.id.cloud_clear_cache_content_layout) {
            requestCacheClearPermission();
            Monitor.getManager().trackEvent("activity_setting_cleancache");
        } else if (viewId == R.id.announcer_content_layout) {
            selectAnnouncer();
            Monitor.getManager().trackEvent("personal_center_set_select_reporter");
        } else if (viewId == R.id.video_setting_layout || viewId == R.id.cloud_video_setting_layout) {
            startActivity(new Intent(this, AutoPlaySettingActivity.class));
        } else if (viewId == R.id.privacy_layout) {
            openPrivacyPolicy();
        } else if (viewId == R.id.agreement_layout) {
            openUserAgreement();
        } else if (viewId == R.id.copyright_layout) {
            openCopyright();
        } else if (viewId == R.id.about_us_layout) {
            openAboutUs();
        } else if (viewId == R.id.version_layout || viewId == R.id.cloud_version_layout) {
            checkForUpdate();
        } else if (viewId == R.id.cloud_font_size_layout) {
            openFontSizeSettings();
        } else if (viewId == R.id.common_left) {
            onBackPressed();
        } else if (viewId == R.id.top_bar) {
            // Taps 11 to 14 show the count; tap 15 shows 15, opens the environment screen and
            // resets the count to 0, so the next run starts over.
            clickCount++;
            if (clickCount > 10) {
                MyToast.show(mContext, "点击次数:" + clickCount);
            }
            if (clickCount == 15) {
                startActivity(new Intent(this, EnvironmentActivity.class));
                clickCount = 0;
            }
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unRegister(this);
        super.onDestroy();
    }


    /**
     * 播报员选择完成后更新名称
     */
    private void onAnnouncerSelected(String selectedName, String selectedVoicer) {
        updateAnnouncerName();
    }

    /**
     * 读取发音人信息并更新
     */
    private void updateAnnouncerName() {
        ISpeechTtsToolsService speechTtsTools = RouteServiceManager.provide(ISpeechTtsToolsService.class, "/speech/speechservice");
        String[] voiceNames = speechTtsTools.getVoiceNames(this);
        RxBus.getDefault().post(new TtsVoicerChangedEvent(voiceNames[1]));
        String selectName = voiceNames[0].substring(0, voiceNames[0].indexOf("—"));
        binding.announcerName.setText("新闻播报员：" + selectName);
    }

    /**
     * 停止音频播放, 选择播报员
     */
    private void selectAnnouncer() {
        RxBus.getDefault().post(new AudioStopEvent());
        ISpeechTtsToolsService speechTtsTools = RouteServiceManager.provide(ISpeechTtsToolsService.class, "/speech/speechservice");
        if (speechTtsTools != null) {
            speechTtsTools.downloadTtsData(this, this::onAnnouncerSelected);
        }
    }
}
