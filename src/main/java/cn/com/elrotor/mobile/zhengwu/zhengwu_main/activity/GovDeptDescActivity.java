/*
 * Fills a static page from three string extras: two go to text views, and one is passed to
 * CommonTools.loadImage for the picture view.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.zhengwu.R;

/**
 * A department's introduction: the name, picture and text passed as gov_name, gov_pic and
 * gov_intro.
 */
public class GovDeptDescActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById lookups below return null.
        setContentView(R.layout.activity_gov_dept_desc);
        ((TextView) findViewById(R.id.gov_desc_name)).setText(getIntent().getStringExtra("gov_name"));
        ((TextView) findViewById(R.id.gov_desc_intro)).setText(getIntent().getStringExtra("gov_intro"));
        // A missing gov_pic extra reaches loadImage as null.
        CommonTools.loadImage(this, getIntent().getStringExtra("gov_pic"), (ImageView) findViewById(R.id.gov_desc_pic));
    }
}
