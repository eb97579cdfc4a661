/*
 * Builds the no-network page in code: a title, a list of checks and a button that opens the system
 * wireless settings. The page stays on the back stack, so the user comes back to it after leaving
 * settings.
 */
package cn.com.elrotor.mobile.base.tips;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 网络不可用时的说明页：告诉用户检查网络，并可打开系统的网络设置。
 */
public class NoNetworkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 20dp converted to pixels, e.g. 40px at density 2.0. The same value pads the page and
        // separates the text blocks.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        // This overload takes scaled pixels, so the title follows the system font scale.
        title.setTextSize(18);
        title.setText("网络连接不可用");
        root.addView(title);

        TextView content = new TextView(this);
        content.setPadding(0, padding, 0, padding);
        content.setText("请检查以下设置：\n1. 打开手机的移动数据或WLAN；\n2. 已连接WLAN时，确认该网络可以上网；\n3. 确认本应用被允许使用网络。");
        root.addView(content);

        Button settings = new Button(this);
        settings.setText("打开网络设置");
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        root.addView(settings);
        setContentView(root);
        setTitle("网络不可用");
    }
}
