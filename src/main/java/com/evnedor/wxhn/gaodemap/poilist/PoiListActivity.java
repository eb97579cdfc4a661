/*
 * Screen that lists places under a title taken from the route's title argument. After the content
 * is set, it asks for coarse location permission with a dialog. Only once permission is granted
 * does it pick a fragment. With no storeId it uses a GaodelPoiListFragment that searches with the
 * title as keyword; otherwise it logs a view event and uses a LocalPoiListFragment for that store
 * id. The chosen fragment fills content_fl.
 */
package com.evnedor.wxhn.gaodemap.poilist;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.evnedor.wxhn.gaodemap.R;
import com.evnedor.wxhn.gaodemap.databinding.ActivityPoiListBinding;
import com.evnedor.wxhn.gaodemap.poilist.gaode.GaodelPoiListFragment;
import com.evnedor.wxhn.gaodemap.poilist.local.LocalPoiListFragment;

@Route(path = "/gaodemap/gaode_poi_list")
public class PoiListActivity extends BaseSlideBackActivity {

    /**
     * Route argument; when null or empty, the keyword search list is shown instead of the store's
     * list.
     */
    @Autowired
    String storeId;

    /**
     * Serves as the shown title, the keyword for the search list, and both the title and
     * store_name of the tracked event.
     */
    @Autowired
    String title;

    ActivityPoiListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poi_list);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, binding.getRoot());
        binding.titleBar.findViewById(R.id.common_left).setOnClickListener(this::goBack);
        FontTextView common_center = binding.titleBar.findViewById(R.id.common_center);
        common_center.setText(title);

        // The fragment is loaded only in onGranted; nothing here loads it when permission is
        // refused.
        DexterExt.requestPermissionWithDialog(this, Manifest.permission.ACCESS_COARSE_LOCATION, new DexterExt.CheckPermissionCallback() {
            @Override
            public void onGranted() {
                loadPoiFragment();
            }
        }, true);
    }

    private void goBack(View view) {
        finish();
    }

    private void loadPoiFragment() {
        Object newsListFragmentService = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
        // When the provider returns null, no fragment is added and the content area stays empty.
        if(newsListFragmentService != null) {
            Fragment fragment;
            // TextUtils.isEmpty treats null and an empty string alike, so an absent storeId
            // selects the keyword search.
            if(TextUtils.isEmpty(storeId)){
                fragment = new GaodelPoiListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("search_keyword", title);
                fragment.setArguments(bundle);
            }else{
                Monitor.getManager().trackEvent("life_service_view", Monitor.buildParams(new Pair<>("title", title), new Pair<>("store_id", storeId), new Pair<>("store_name", title)));
                fragment = new LocalPoiListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("search_id", storeId);
                fragment.setArguments(bundle);
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // replace removes any fragment already in content_fl, so a second load swaps the list
            // rather than stacking it.
            fragmentTransaction.replace(R.id.content_fl, fragment);
            // commit only schedules the transaction; the fragment is attached later on the main
            // thread.
            fragmentTransaction.commit();
        }
    }
}
