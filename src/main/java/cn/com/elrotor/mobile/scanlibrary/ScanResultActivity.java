/*
 * Shows a scan result string in one text view under a common title bar whose back action closes
 * the screen. onCreate sets the layout and applies the immersive status bar to the main container.
 * It then calls init, which reads the @Autowired resultText field.
 */
package cn.com.elrotor.mobile.scanlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Description:扫描结果展示页面
 */
@Route(path = "/scan/result")
public class ScanResultActivity extends BaseSlideBackActivity implements View.OnClickListener {
    private TextView resultView;
    @Autowired
    String resultText;

    /**
     * Must run after setContentView, because findViewById needs the inflated layout. A null or
     * empty resultText leaves the view's layout text unchanged.
     */
    private void init() {
        initCommonTitleBar("扫描结果", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        resultView = findViewById(R.id.tv_result);
        if (!TextUtils.isEmpty(resultText)) {
            resultView.setText(resultText);
        }
    }

    @Override
    public void onClick(View v) {
        if (null != v && v.getId() == R.id.common_left) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.ll_main));
        init();
    }
}
