/*
 * Screen that hosts the pushed-news list fragment under a common title bar whose text comes from
 * the "title" extra.
 */
package cn.com.elrotor.mobile.xhnnews.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 要闻推送: the pushed news (PushListFragment) under a title bar, opened from the personal centre
 * (extra "title").
 */
@Route(path = "/xhnnews/pushlist")
public class PushListActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_column);
        String title = getIntent().getStringExtra("title");
        ((FontTextView) findViewById(R.id.common_center)).setText(TextUtils.isEmpty(title) ? "要闻推送" : title);
        findViewById(R.id.common_left).setOnClickListener((View v) -> finish());
        // This runs on every onCreate, so a recreated activity swaps in a fresh fragment;
        // commitAllowingStateLoss keeps the commit from throwing if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, new PushListFragment()).commitAllowingStateLoss();
    }
}
