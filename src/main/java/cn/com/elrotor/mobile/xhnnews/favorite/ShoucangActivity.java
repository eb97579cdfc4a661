/*
 * Favorites screen registered with ARouter under /shoucang/act. onCreate sets the favorites layout
 * and status bar. init then builds the title bar and adds a ShouChang news fragment from the
 * router service. After that the activity binds to the rx bus and reports a personal_fav event to
 * Monitor. Favorites events only set a flag that onResume clears. Rotating to landscape switches
 * the window to fullscreen with the screen kept on, and rotating back to portrait undoes this.
 */
package cn.com.elrotor.mobile.xhnnews.favorite;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.common.rxbusevent.FavoritesEvent;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/shoucang/act")
public class ShoucangActivity extends BaseSlideBackActivity implements View.OnClickListener {
    public ImageButton leftButton;
    public ImageButton rightButton;
    public FontTextView titleView;

    private boolean favoritesChanged = false;

    private void init() {
        // Must run before setOnClickListener, since initTitleBar is what assigns leftButton.
        initTitleBar("收藏");
        leftButton.setOnClickListener(this);


        String title = "收藏";
        NewsListParams newsListParams = new NewsListParams();
        newsListParams.title = title;
        newsListParams.listType = NewsListType.ShouChang.getValue();
        INewsListFragmentService iNewsListFragmentService =
                RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
        // Skips adding when the container already holds a fragment, so after recreation the
        // restored one is reused instead of a second one being stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.news_list_fragment_id) == null) {
            Fragment newsListFragment = iNewsListFragmentService.createFragmentFromParams(newsListParams);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.news_list_fragment_id, newsListFragment).commit();
        }



    }



    @Subscribe
    public void onFavoritesEvent(FavoritesEvent event) {
        // Delivered through the bus bound in onCreate; it only marks that favorites changed.
        favoritesChanged = true;
    }

    /**
     * Looks up views by id, so the content view must be set first; rightButton is looked up but
     * gets no listener here.
     */
    public void initTitleBar(String title) {
        leftButton = (ImageButton) findViewById(R.id.common_left);
        rightButton = (ImageButton) findViewById(R.id.common_right);
        titleView = (FontTextView) findViewById(R.id.common_center);
        titleView.setText(title);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_left) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            // FLAG_FULLSCREEN is OR-ed into the window attributes and written back, which hides
            // the status bar; FLAG_LAYOUT_NO_LIMITS lets the content extend past the screen
            // insets. The portrait branch clears each of these with the matching AND-NOT and
            // clearFlags.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            this.getWindow().setAttributes(params);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            this.getWindow().setAttributes(params);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites_activity);
        // Runs after setContentView because it passes in the activity_favorites_contentview view
        // from the inflated layout.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_favorites_contentview));
        init();
        bindRxBus();
        // Counted once per creation, so a recreated activity reports personal_fav again.
        Monitor.getManager().onEvent("personal_fav");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the flag set by onFavoritesEvent each time the screen returns to the foreground.
        if (favoritesChanged) {
            favoritesChanged = false;
        }
    }
}
