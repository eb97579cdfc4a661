/*
 * Hosts the xiangying home fragment under a title bar. The title comes from the ParentName extra,
 * and the left button finishes the activity.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui;

import android.os.Bundle;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.router.xhnnews.NewsRouter;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 象影栏目（栏目 2736）：标题为 ParentName，内容是象影首页 XiangYingFragment
 */
@Route(path = NewsRouter.XHNNEWS_XIANGYING_COLUMN)
public class XiangYingColumnActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangying_column);
        // A missing extra gives null, which the next line shows as an empty title.
        String title = getIntent().getStringExtra("ParentName");
        ((FontTextView) findViewById(R.id.common_center)).setText(title == null ? "" : title);
        findViewById(R.id.common_left).setOnClickListener(v -> finish());
        // Adds the fragment only on a fresh start. After recreation the FragmentManager restores
        // the old fragment, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.xiangying_container, new XiangYingFragment())
                    .commit();
        }
    }
}
