/*
 * Launch screen that gates the app on privacy-policy consent, stored as a boolean preference. With
 * consent already given, it goes straight to the welcome fragment. Otherwise it shows the consent
 * layout. Ticking the box and pressing start stores consent, runs the application's
 * privacy-dependent initialisation and requests the base permissions, whose granted callback shows
 * the welcome fragment. When the welcome fragment reports it is done, the main activity is started
 * by class name with the push-message extras passed on, and this activity finishes.
 */
package cn.com.elrotor.mobile.wxhn.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.wxhn.main.interfaces.IMainActivity;
import cn.com.elrotor.mobile.wxhn.welcome.WelcomeFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.activity.R;
import com.evnedor.wxhn.activity.databinding.ActivitySplashBinding;

/**
 * 启动页：首次启动先征得隐私政策同意，之后展示欢迎广告，结束后进入首页
 */
public class SplashActivity extends AppCompatActivity implements IMainActivity {
    /**
     * Public key of the stored consent flag; while it is false, every launch shows the consent
     * layout again.
     */
    public static final String PRIVACY_POLICY_KEY = "privacy_policy_pref_key_v2";
    /**
     * Started by class-name string in onWelcomeFinished.
     */
    private static final String MAIN_ACTIVITY = "cn.com.elrotor.mobile.wxhn.MainActivityV2";
    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Defaults to false, so a fresh install always shows the consent step.
        if (SharedPreferencesTools.getCommonDataBoolean(PRIVACY_POLICY_KEY, false)) {
            showWelcome();
            return;
        }
        binding.privacyLayoutId.setVisibility(View.VISIBLE);
        String appId = getString(R.string.appid);
        // The page address is the string resource with the app id appended.
        binding.userAgreementPage.setOnClickListener(v -> openPage(getString(R.string.xhncloud_user_agreement) + appId));
        binding.privacyPolicyPage.setOnClickListener(v -> openPage(getString(R.string.xhncloud_privacy_policy) + appId));
        binding.startRightNow.setOnClickListener(v -> {
            // Without the tick, only a toast is shown and nothing is stored.
            if (!binding.privacyPolicyCheckBox.isChecked()) {
                MyToast.show(getString(R.string.splash_privacy_unchecked));
                return;
            }
            // 同意后才做隐私相关的初始化
            SharedPreferencesTools.setCommonDataBoolean(PRIVACY_POLICY_KEY, true);
            ((BaseApplication) getApplication()).handleApplicationInitWithPrivacyAgreed();
            // The layout is hidden before the permission request, so the consent form is gone
            // while the system prompt shows.
            binding.privacyLayoutId.setVisibility(View.GONE);
            // 同意后申请一次基础权限（定位等），无论是否允许都进入欢迎页
            DexterExt.requestBasePermissions(this, new DexterExt.CheckPermissionCallback() {
                @Override
                public void onGranted() {
                    // Only this granted callback opens the welcome fragment.
                    showWelcome();
                }
            });
        });
    }

    private void openPage(String url) {
        ARouter.getInstance().build("/xhnnews/web").withString("url", url).navigation(this);
    }

    private void showWelcome() {
        // Added on top of the activity's content root rather than replacing the binding layout.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WelcomeFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void refreshPages() {
    }

    @Override
    public void onWelcomeFinished() {
        // 倒计时与点击跳过都会结束欢迎页，只进入首页一次
        if (isFinishing()) {
            // A second finish signal after finish() has started is ignored, so the main activity
            // is started only once.
            return;
        }
        Intent intent = new Intent().setClassName(this, MAIN_ACTIVITY);
        // 推送消息随启动页传给首页
        intent.putExtra("umeng_message", getIntent().getStringExtra("umeng_message"));
        intent.putExtra("umeng_message_title", getIntent().getStringExtra("umeng_message_title"));
        startActivity(intent);
        finish();
    }
}
