/*
 * Shows one leader's header (photo, name and abstract) above a pager with up to two pages: an
 * introduction page built from LLJSFragment and a related-news list obtained through a routed
 * service. onCreate parses the leader from the intent's map extra, initViews wires the views and
 * listeners, and bindLeaderData decides which pages and tab buttons appear. Tab clicks and page
 * swipes are kept in step through the radio group and the pager's page listener, with button
 * rb_xgxw always meaning page 0 and rb_lljs page 1. Text sizes follow a global size offset and are
 * reapplied on every resume.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.common.views.marqueeview.Utils;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter.LeaderDetailAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 领导详情
 */
public class LeaderDetailActivity extends BaseSlideBackActivity {

    private ImageView backButton;

    private ImageView leaderImage;
    private TextView nameText;
    private TextView descText;

    private RadioGroup tabGroup;
    private RadioButton relatedNewsTab;
    private RadioButton introTab;
    private ViewPager viewPager;

    private List<Fragment> pageFragments;
    private LeaderDetailAdapter pagerAdapter;

    private XZ_leader leader;

    /**
     * Passes the leader back as JSON under leader_info, the key LLJSFragment.init reads.
     */
    private Fragment createIntroFragment() {
        Fragment fragment = new LLJSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("leader_info", GsonUtils.toJson(leader));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The list type depends on the flavour flag. The fragment comes from whatever implementation
     * is registered at the newslist service path.
     */
    private Fragment createRelatedNewsFragment() {
        NewsListParams params = new NewsListParams();
        params.title = leader.getTitle();
        params.id = String.valueOf(leader.getId());
        if (BaseApplication.sIsXinhunan) {
            params.type = NewsListType.XiangZheng.getValue();
        } else {
            params.type = NewsListType.XiangxiangLeaderNews.getValue();
        }

        return RouteServiceManager.provide(INewsListFragmentService.class,
                "/newslist/news_list_fragment_service")
                .createFragmentFromParams(params);
    }

    /**
     * Nothing is bound, and no adapter is set, unless the leader and both its keywords and
     * abstract are present.
     */
    private void bindLeaderData() {
        if (leader != null
                && leader.getKeyWords() != null
                && leader.getAbsContent() != null) {
            nameText.setText(leader.getKeyWords());
            descText.setText(leader.getAbsContent());

            // The same default head image is used while loading and on failure; centerCrop fills
            // the ImageView.
            BaseRequestOptions<RequestOptions> options = new RequestOptions();
            options.placeholder(R.mipmap.icon_defult_xz_leader_head);
            options.error(R.mipmap.icon_defult_xz_leader_head);
            options.centerCrop();
            Glide.with(this).load(leader.getPicUrl()).apply(options).into(leaderImage);

            pageFragments = new ArrayList<>();
            // In this flavour related news comes first. Each page is added only when its flag
            // equals "1".
            if (BaseApplication.sIsXinhunan) {
                if (TextUtils.equals(leader.getClass_status(), "1")) {
                    relatedNewsTab.setVisibility(View.VISIBLE);
                    pageFragments.add(createRelatedNewsFragment());
                } else {
                    relatedNewsTab.setVisibility(View.GONE);
                }

                if (TextUtils.equals(leader.getShow_resume(), "1")) {
                    introTab.setVisibility(View.VISIBLE);
                    pageFragments.add(createIntroFragment());
                } else {
                    introTab.setVisibility(View.GONE);
                }
            } else {
                // Here the labels swap: relatedNewsTab carries the introduction label and introTab
                // the related-news label, and the introduction becomes page 0 when it is shown.
                relatedNewsTab.setText(getResources().getString(R.string.xiangzheng_leader_lljs));
                introTab.setText(getResources().getString(R.string.xiangzheng_leader_related_news));

                if (TextUtils.equals(leader.getShow_resume(), "1")) {
                    relatedNewsTab.setVisibility(View.VISIBLE);
                    pageFragments.add(createIntroFragment());   // 个人简历
                } else {
                    relatedNewsTab.setVisibility(View.GONE);
                }

                if (TextUtils.equals(leader.getClass_status(), "1")) {
                    introTab.setVisibility(View.VISIBLE);
                    pageFragments.add(createRelatedNewsFragment());
                } else {
                    introTab.setVisibility(View.GONE);
                }
            }

            // When only the second button shows, it is checked so that the visible button is the
            // selected one. This also fires the checked-change listener before the adapter exists.
            if (relatedNewsTab.getVisibility() != View.VISIBLE
                    && introTab.getVisibility() == View.VISIBLE) {
                tabGroup.check(R.id.rb_lljs);
            }

            // The tab bar appears only when both pages exist; with one page or none, the pager is
            // shown alone.
            tabGroup.setVisibility(pageFragments.size() > 1 ? View.VISIBLE : View.GONE);

            pagerAdapter = new LeaderDetailAdapter(getSupportFragmentManager(), pageFragments);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.common_left);
        leaderImage = findViewById(R.id.iv_leader);
        nameText = findViewById(R.id.tv_name);
        descText = findViewById(R.id.tv_desc);
        // The size is a dimension in pixels plus the global offset, converted to sp because
        // setTextSize(float) takes sp.
        nameText.setTextSize(Utils.pxToSp(BaseApplication.INSTANCE, BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x16) + BaseApplication.sTextSizeProgress.getValue()));
        descText.setTextSize(Utils.pxToSp(BaseApplication.INSTANCE,BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x14)+BaseApplication.sTextSizeProgress.getValue()));
        // Lets a long abstract scroll inside its TextView.
        descText.setMovementMethod(new ScrollingMovementMethod());
        tabGroup = findViewById(R.id.rg_xz_detail);
        relatedNewsTab = findViewById(R.id.rb_xgxw);
        introTab = findViewById(R.id.rb_lljs);
        viewPager = findViewById(R.id.vp_xz_detail);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing also plays the exit animation set in the finish override.
                finish();
                Monitor.instance().onEvent("xiangzheng_leader_back");
            }
        });

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Button ids map to fixed pages, which matches both page orders built in
                // bindLeaderData.
                if (i == R.id.rb_xgxw) {
                    viewPager.setCurrentItem(0);
                    Monitor.instance().onEvent("xiangzheng_correlation");
                } else if (i == R.id.rb_lljs) {
                    viewPager.setCurrentItem(1);
                    Monitor.instance().onEvent("xiangzheng_introduce");
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // the second tab button is the group's third child
                int index = i;
                if (i == 1) {
                    index = 2;
                }
                // Checking the button fires onCheckedChanged, which sets the same page again and
                // logs the tab event.
                View currentButton = tabGroup.getChildAt(index);
                tabGroup.check(currentButton.getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //退出动画
    @Override
    public void finish() {
        super.finish();
        // Applied on every exit, whether it comes from the back button or from any other finish
        // call.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_detail);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(LeaderDetailActivity.this, true, false, findViewById(R.id.activity_leader_detail_main));
        // The leader arrives as JSON in the map extra. The fragment builders are reached only
        // after bindLeaderData's null checks.
        String leaderJson = getIntent().getStringExtra("map");
        leader = GsonUtils.fromLocalJson(leaderJson, XZ_leader.class);
        
        initViews();
        bindLeaderData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on resume so that a change to the global size offset since creation is picked
        // up.
        nameText.setTextSize(Utils.pxToSp(BaseApplication.INSTANCE, BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x16) + BaseApplication.sTextSizeProgress.getValue()));
        descText.setTextSize(Utils.pxToSp(BaseApplication.INSTANCE,BaseApplication.INSTANCE.getResources().getDimension(R.dimen.x14)+BaseApplication.sTextSizeProgress.getValue()));
    }
}
