/*
 * Shows the auto-play setting as a radio group. The stored setting string is parsed as an index
 * into OPTIONS to check the current button. Picking a button writes that button's index back, as a
 * string, to the "common_data" file under auto_play_video_set.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

/**
 * 视频自动播放设置：移动网络和WiFi下都自动播放（"0"）、仅WiFi下（"1"）、关闭（"2"），
 * 存入 SharedPreferencesTools.getAutoPlayVideoSet 读取的设置
 */
public class AutoPlaySettingActivity extends BaseSlideBackActivity {
    /**
     * The order of these ids is the stored value: indexes 0, 1 and 2 stand for "0", "1" and "2".
     */
    private static final int[] OPTIONS = {R.id.auto_play_always, R.id.auto_play_wifi, R.id.auto_play_off};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_play_setting_activity);
        initCommonTitleBar(getString(R.string.auto_play_title), v -> {
            if (v.getId() == R.id.common_left) {
                finish();
            }
        });
        RadioGroup group = findViewById(R.id.auto_play_group);
        // A stored value that is not a number, or that falls outside 0 to 2, throws here.
        group.check(OPTIONS[Integer.parseInt(SharedPreferencesTools.getAutoPlayVideoSet())]);
        group.setOnCheckedChangeListener((g, checkedId) -> {
            for (int i = 0; i < OPTIONS.length; i++) {
                if (OPTIONS[i] == checkedId) {
                    // The ids differ, so only one index matches, and apply writes it in the
                    // background.
                    getSharedPreferences("common_data", Context.MODE_PRIVATE).edit()
                            .putString("auto_play_video_set", String.valueOf(i)).apply();
                }
            }
        });
    }
}
