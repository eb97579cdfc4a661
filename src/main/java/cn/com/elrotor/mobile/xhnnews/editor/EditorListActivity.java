/*
 * Screen that hosts an editor news list under a collapsing app bar. onCreate sets the layout
 * through data binding, then sets up the app bar, the back navigation and the collapsed title.
 * After that, init reads the title extra, wires the feedback button to the web route, and adds an
 * EDITOR_LIST news fragment obtained from the router service. A compact title bar becomes visible
 * once the app bar scrolls past a threshold, and leaving the screen plays a slide-out animation.
 */
package cn.com.elrotor.mobile.xhnnews.editor;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.EditorListActivityBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;

public class EditorListActivity extends BaseSlideBackActivity implements View.OnClickListener {
    public ImageView leftImage;
    public ImageView rightImage;
    EditorListActivityBinding binding;

    private void setupCollapsingTitle() {
        // The expanded title is made transparent, so the title shows only once the toolbar
        // collapses.
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandableAppBar);
        binding.collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
    }

    private void setupAppBar() {
        // The title bar starts invisible; the offset listener below raises its alpha.
        binding.titleBar.setAlpha(0);
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.icon_back);
        Bitmap bitmap = drawable.getBitmap();

        // Scales the back icon to a square of the x20 dimension, with filtering, before using it
        // as the navigation icon.
        BitmapDrawable nDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, getResources().getDimensionPixelSize(R.dimen.x20), getResources().getDimensionPixelSize(R.dimen.x20), true));

        binding.toolbar.setNavigationIcon(nDrawable);
        binding.feedbackButton.setImageResource(R.mipmap.editor_right_top_btn);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                float alpha = 0f;
                // i is the app bar's vertical offset, 0 when fully expanded and negative as it
                // collapses. Below -300, 300 - i exceeds 600, so the integer division yields at
                // least 2 and the clamp sets alpha to 1; e.g. i = -301 gives 601 / 255 = 2, then
                // 1. At -300 or above, alpha stays 0.
                if (i < -300) {
                    alpha = (300 - i) / 255;
                    if (alpha > 1) {
                        alpha = 1f;
                    }
                }
                Log.d("Alpha", "alpha: " + alpha);
                binding.titleBar.setAlpha(alpha);
            }
        });
    }

    private void setupNavigation() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorListActivity.this.finish();
            }
        });
    }

    private void init() {
        // A missing or empty title extra falls back to an empty string for setTitle; the raw
        // extra, possibly null, still goes into the list params.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }else{
            setTitle("");
        }
        binding.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shared web route with the feedback page URL and title, then replaces
                // the transition with a scale-in animation.
                ARouter.getInstance()
                        .build("/xhnnews/web")
                        .withString("url", "https://h5.newsapp.example/feedback/")
                        .withString("title","意见反馈")
                        .navigation();
                EditorListActivity.this.overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
            }
        });
        NewsListParams newsListParams = new NewsListParams();
        newsListParams.title = title;
        newsListParams.listType = NewsListType.EDITOR_LIST.getValue();
        INewsListFragmentService iNewsListFragmentService =
                RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
        // The container is checked first because after recreation the fragment manager restores
        // the earlier fragment; adding again would stack a second list.
        if (getSupportFragmentManager().findFragmentById(R.id.news_list_fragment_id) == null) {
            Fragment fragment = iNewsListFragmentService.createFragmentFromParams(newsListParams);
            getSupportFragmentManager().beginTransaction().add(R.id.news_list_fragment_id, fragment).commit();
        }
    }

    public void setTitle(String title) {
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit animation replaces the default one; the toolbar's
        // back navigation and onClick both come through here.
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
        // Keeps the screen on in landscape and drops that flag in portrait; other orientations
        // leave the flags as they are.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Translucent status is requested before super.onCreate and setContentView, so the window
        // is set up before its decor is created.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        // The setup calls below all read binding, so they must come after this line.
        binding = DataBindingUtil.setContentView(EditorListActivity.this, R.layout.editor_list_activity);
        ImmersedStatusbarUtils.initAfterSetContentView(this, true);
        setupAppBar();
        setupNavigation();
        setupCollapsingTitle();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
