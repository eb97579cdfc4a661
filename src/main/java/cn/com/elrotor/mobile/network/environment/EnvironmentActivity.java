/*
 * Debug settings screen that edits the environment switch and the dingyue demo switch in the
 * default shared preferences, and opens several debug pages. Both switches are stored as strings:
 * "2" selects the test environment or the dingyue demo, and anything else, including the default
 * "1", does not. onCreate records the values found on first creation in static fields, and both
 * the fragment's change listener and onBackPressed compare the current values against them. If
 * either switch changed, leaving the screen ends the process so the new values take effect on the
 * next start; otherwise the activity just finishes.
 */
package cn.com.elrotor.mobile.network.environment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class EnvironmentActivity extends BaseSlideBackActivity {

    public final static String KEY_ENVIRONMENT_TYPE = "network_environment_type";
    public final static String KEY_DINGYUE_DEMO = "change_dingyue_demo";
    public final static String KEY_TBS_DEBUG = "tbs_debug";
    public final static String KEY_VOCJS_DEBUG = "vocjs_debug";

    public final static String KEY_SCHEME_DEBUG = "scheme_debug";

    public final static String KEY_CHANGE_LOCATION = "change_location";
    /**
     * Values seen when the screen opened; empty until onCreate first runs, and kept across
     * recreation because they are static.
     */
    private static String initialEnvironmentType = "";
    private static String initialDingyueDemo = "";

    public static boolean isDingyueDemo() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseApplication.INSTANCE);
        // Only "2", ignoring case, counts; a missing key reads as "1".
        return "2".equalsIgnoreCase(prefs.getString(KEY_DINGYUE_DEMO, "1"));
    }
    public static boolean isReleaseEnvironment() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseApplication.INSTANCE);
        // Every value but "2" counts as release, so a missing or unknown value keeps the release
        // hosts.
        return !"2".equalsIgnoreCase(prefs.getString(KEY_ENVIRONMENT_TYPE, "1"));
    }

    @Override
    public void onBackPressed() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseApplication.INSTANCE);

        String environmentType = prefs.getString(KEY_ENVIRONMENT_TYPE, "1");
        String dingyueDemo = prefs.getString(KEY_DINGYUE_DEMO, "1");

        // The defaults here must match onCreate's "1", or an untouched setting would look changed.
        if (initialEnvironmentType.equalsIgnoreCase(environmentType)
                && initialDingyueDemo.equalsIgnoreCase(dingyueDemo)) {

            finish();

            return;
        }


        // 设置已改动，结束进程以便下次启动时按新环境运行
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new MyPreferenceFragment())
                .commit();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(BaseApplication.INSTANCE);

        // These must be read on first creation, since onBackPressed and the change listener compare
        // against them.
        if (savedInstanceState == null) {
            initialEnvironmentType = prefs.getString(KEY_ENVIRONMENT_TYPE, "1");
            initialDingyueDemo = prefs.getString(KEY_DINGYUE_DEMO, "1");
        }
    }


    /**
     * Settings list loaded from environment_preference; the two switches use this fragment as
     * their change listener, and the four debug entries open pages through ARouter.
     */
    public static class MyPreferenceFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.environment_preference);

            // findPreference returns null for a key missing from the XML, so each of these keys
            // must exist there.
            findPreference(KEY_ENVIRONMENT_TYPE).setOnPreferenceChangeListener(this);
            findPreference(KEY_TBS_DEBUG).setOnPreferenceClickListener(preference -> openTbsDebug(preference));
            findPreference(KEY_DINGYUE_DEMO).setOnPreferenceChangeListener(this);
            findPreference(KEY_VOCJS_DEBUG).setOnPreferenceClickListener(preference -> openVocjsDebug(preference));
            findPreference(KEY_SCHEME_DEBUG).setOnPreferenceClickListener(preference -> openSchemeDebug(preference));
            findPreference(KEY_CHANGE_LOCATION).setOnPreferenceClickListener(preference -> openLocationTest(preference));
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            // Runs before the new value is saved; the toast shows only when the new value differs
            // from the one the screen opened with, so switching back shows nothing.
            if (preference.getKey().equals(KEY_ENVIRONMENT_TYPE)) {
                if (!EnvironmentActivity.initialEnvironmentType.equalsIgnoreCase(String.valueOf(newValue))) {
                    Toast.makeText(getContext(), "您已经成功切换网络环境，退出当前页面APP将会重启切换环境！", Toast.LENGTH_SHORT).show();
                }
            } else if (preference.getKey().equals(KEY_DINGYUE_DEMO)) {
                if (!EnvironmentActivity.initialDingyueDemo.equalsIgnoreCase(String.valueOf(newValue))) {
                    Toast.makeText(getContext(), "您已经成功切换频道测试接口，退出当前页面APP将会重启切换！", Toast.LENGTH_SHORT).show();
                }
            }

            // Returning true lets the preference store the new value.
            return true;
        }

        /**
         * 打开TBS debug 信息
         */
        private static boolean openTbsDebug(Preference preference) {
            // Each debug entry opens the /xhnnews/web route with a page URL and title, and returns
            // true to mark the click handled.
            ARouter.getInstance()
                    .build("/xhnnews/web")
                    .withBoolean("bAnim", true)
                    .withString("url", "http://debugtbs.qq.com")
                    .withString("title", "TBS DEBUG")
                    .navigation();
            return true;
        }
        /**
         * 打开VocJS debug 信息
         */
        private static boolean openVocjsDebug(Preference preference) {
            ARouter.getInstance()
                    .build("/xhnnews/web")
                    .withBoolean("bAnim", true)
                    .withString("url", "https://h5.portal.example/static/vocjs/index.html")
                    .withString("title", "VocJS DEBUG")
                    .navigation();
            return true;
        }
        private static boolean openSchemeDebug(Preference preference) {
            ARouter.getInstance()
                    .build("/xhnnews/web")
                    .withBoolean("bAnim", true)
                    .withString("url", "https://h5.portal.example/scheme/index.html")
                    .withString("title", "Scheme DEBUG")
                    .navigation();
            return true;
        }

        private static boolean openLocationTest(Preference preference) {
            ARouter.getInstance().build("/map//choicetestlocation").navigation();
            return true;
        }
    }
}
