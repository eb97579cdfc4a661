/*
 * Opened at the route /gaodemap/gaode_poi_list, this activity shows a title bar with the search
 * keyword and fills content_fl with a news list fragment built for that keyword. The fragment
 * comes from a service located by route path; when that service is absent, the content area stays
 * empty.
 */
package com.evnedor.wxhn.gaodemap.lifeservice;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsListFragmentService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evnedor.wxhn.gaodemap.R;
import com.evnedor.wxhn.gaodemap.databinding.ActivityPoiListBinding;

@Route(path = "/gaodemap/gaode_poi_list")
public class PoiListActivity extends BaseSlideBackActivity {
    ActivityPoiListBinding binding;

    /**
     * Filled from the searchKeyword intent extra by the ARouter injector; it is null if the extra
     * is missing.
     */
    @Autowired(name = "searchKeyword")
    String keyword ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INewsListFragmentService newsListFragmentService = RouteServiceManager.provide(INewsListFragmentService.class, "/xhnnews/news_list_fragment_service");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poi_list);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, binding.getRoot());
        // The left title button closes the activity.
        binding.titleBar.findViewById(R.id.common_left).setOnClickListener(view -> {
            finish();
        });
        ((FontTextView)binding.titleBar.findViewById(R.id.common_center)).setText(keyword);

        if (newsListFragmentService != null) {
            Fragment newsFragment = newsListFragmentService.createNewsFragment(keyword);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction f = supportFragmentManager.beginTransaction();
            f.replace(R.id.content_fl, newsFragment);
            // Allows the commit even after the activity state is saved, at the risk of losing the
            // fragment change on restore.
            f.commitAllowingStateLoss();
        }
    }
}
