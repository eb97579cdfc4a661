/*
 * Hosts a news list fragment for either a 24-hour news page or a featured page, chosen by the
 * intent's keyword extra. onCreate sets the layout, the status bar and the views, and then init
 * builds NewsListParams from the title and keyword, picks the header logo and adds the fragment
 * that the news list service supplies. Leaving through the back button or any other finish plays a
 * slide animation. Resume and pause report page start and page end to Monitor.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/xhnnews/channel")
public class Hot24NewsListActivity extends BaseSlideBackActivity implements View.OnClickListener{
    public ImageView commonLeftView;
    public ImageView logoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_channel_news_activity);
        ImmersedStatusbarUtils.initAfterSetContentView(this,false);
        init();
        // This event is logged once per creation, unlike the page timing events, which fire on
        // every resume and pause.
        Monitor.getManager().trackEvent("personal_push_list");
    }

    private void init() {
        // newsListParams.title below receives this raw value, which is null when the extra is
        // absent.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            initViews(title);
        } else {
            initViews("");
        }
        String keyword = getIntent().getStringExtra("keyword");
        // commonLeftView is only set inside initViews, so initViews has to run before this line.
        commonLeftView.setOnClickListener(this);
        NewsListParams newsListParams = new NewsListParams();
        newsListParams.title = title;
        newsListParams.listType = NewsListType.NewChannelNews.getValue();
        // 根据keyword区分 该页面是24小时 还是 平台精选页面
        if (!TextUtils.isEmpty(keyword)) {
            newsListParams.keyword = keyword;
        } else {
            // Without a keyword the page falls back to "hour24", which gives the 24-hour list and
            // logo.
            newsListParams.keyword = "hour24";
        }
        // Only "hncity" selects the featured logo; every other keyword, for example the default
        // "hour24", gets the 24-hour logo.
        if (newsListParams.keyword.equals("hncity")) {
            logoView.setImageResource(R.drawable.ic_list_featured_logo);
        } else {
            logoView.setImageResource(R.drawable.ic_list_24h_logo);
        }
        // The list fragment comes from the news list service and is built from these parameters,
        // then placed into the fragment container; a build without the list gives none.
        Fragment fragment = RouteServiceManager.provide(INewsListFragmentService.class,"/newslist/news_list_fragment_service").createFragmentFromParams(newsListParams);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.news_list_fragment_id,fragment).commit();
        }
    }

    /**
     * Looks up the logo and back views that init and onClick rely on.
     */
    public void initViews(String title) {
        logoView = (ImageView) findViewById(R.id.logo_im);
        commonLeftView = (ImageView) findViewById(R.id.common_left);
    }

    @Override
    public void finish() {
        super.finish();
        // The slide-out is set in finish so that it applies to every exit, the back image as well
        // as any other caller.
        overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // The back image is the only view that registers this listener; clicks from any other id
        // do nothing.
        if (v.getId() == R.id.common_left) {
            Monitor.getManager().trackEvent("personal_center_24news_back");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with trackPageStart in onResume, so each visible stretch of the page is timed
        // from resume to pause.
        Monitor.getManager().trackPageEnd("personal_center_24news_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        Monitor.getManager().trackPageStart("personal_center_24news_page",null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only for configuration changes this activity handles itself. Landscape keeps the
        // screen on, portrait clears the flag, and any other orientation leaves it as it was.
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
