/*
 * Shows one news list on its own page that can be swiped back. It fills the title bar from the
 * intent's "title" extra and makes the back button finish the activity. It then builds list params
 * from the extras and places the fragment from NewsListFragmentService into content_fl.
 */
package com.evnedor.wxhn.newslist;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;

/**
 * A column's news list on its own page: the title bar and the list of the list type "what" for
 * the column "id" (extras "title", "what", "id").
 */
public class NewsListActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_column);
        ((FontTextView) findViewById(R.id.common_center)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.common_left).setOnClickListener((View v) -> finish());

        NewsListParams params = new NewsListParams();
        params.title = getIntent().getStringExtra("title");
        // A missing "what" extra gives 0; createFragmentFromParams reads type only while listType
        // is 0.
        params.type = getIntent().getIntExtra("what", 0);
        params.id = getIntent().getStringExtra("id");
        Fragment fragment = new NewsListFragmentService().createFragmentFromParams(params);
        // commitAllowingStateLoss lets the transaction go through even after state was saved, but
        // then it is lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fl, fragment).commitAllowingStateLoss();
    }
}
