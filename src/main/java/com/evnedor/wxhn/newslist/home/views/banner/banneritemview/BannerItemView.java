/*
 * Binds a News_ad banner entry to an embedded VocVideoView and a live-state badge, and routes
 * clicks on it. setDataToView must run first, since it stores newsAd for onRootClick and loads the
 * media that play() later starts. play() and stop() forward to the VocVideoView. A click either
 * opens the ad's embedded news item in the video detail screen or a web page, or falls back to
 * plain router navigation.
 */
package com.evnedor.wxhn.newslist.home.views.banner.banneritemview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemNewsBannerLayoutForViewpager2Binding;
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil;
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import java.util.ArrayList;

public class BannerItemView extends BaseNewsListItemView<ItemNewsBannerLayoutForViewpager2Binding, News_ad> {
    public BannerItemView(Context context) {
        super(context);
    }

    /**
     * Assigned in setDataToView and read by onRootClick for its newsListString.
     */
    public News_ad newsAd;

    public void play() {
        dataBinding.vocVideoView.play();
    }

    public void stop() {
        // Removes only the delayed advance callback queued by VocVideoView.play; it makes no call
        // to either video player.
        dataBinding.vocVideoView.cancelGoNext();
    }

    public VocVideoView getVocVideoView() {
        return dataBinding.vocVideoView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRootClick(View view) {
        // The isBenShiPin boolean resource switches on the video-detail path; when it is off, or
        // the stored JSON parses to null, the click falls back to the view model's own router.
        if (BaseApplication.INSTANCE.getResources().getBoolean(R.bool.isBenShiPin)) {
            News_list news_list = GsonUtils.fromLocalJson(newsAd.newsListString, News_list.class);
            if (news_list != null) {
                VideoViewModel videoViewModel = NewsListConverterUtil.toVideoViewModel(news_list, ((News_ad) viewModel).classid);
                videoViewModel.router = news_list.getRouter();
                // This runs after router is assigned, so the serialized copy carries the router,
                // and it is stored on the same model that goes into the params list below.
                videoViewModel.newsListString = GsonUtils.toJson(videoViewModel);
                if (videoViewModel.router != null) {
                    // Describes a one-item list whose only entry, at index 0, is this video; the
                    // whole object is sent as a single JSON string extra named benVideoParams.
                    BenVideoDetailParams benVideoDetailParams = new BenVideoDetailParams();
                    benVideoDetailParams.setPage("1");
                    benVideoDetailParams.setIndex("0");
                    benVideoDetailParams.setOrder("0");
                    benVideoDetailParams.setRTime("0");
                    benVideoDetailParams.setClassId(videoViewModel.ClassID);
                    benVideoDetailParams.setVideoId(videoViewModel.news_id);
                    ArrayList<BaseViewModel> videoList = new ArrayList<>();
                    videoList.add(videoViewModel);
                    benVideoDetailParams.setVideoList(videoList);
                    benVideoDetailParams.setSingle(false);
                    benVideoDetailParams.setFromNewsList(true);
                    String benVideoParams = GsonUtils.toJson(benVideoDetailParams);

                    ARouter.getInstance().build("/video/ben/detail")
                            .withString("benVideoParams", benVideoParams)
                            .navigation();
                } else {
                    // Without a router, the news item is opened in the web route by its url.
                    ARouter.getInstance().build("/xhnnews/web").withString("url", videoViewModel.url).navigation();
                }
            } else {
                IntentUtil.startByRouter(view.getContext(), viewModel.getRouter());
            }
        } else {
            IntentUtil.startByRouter(view.getContext(), viewModel.getRouter());
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_news_banner_layout_for_viewpager2;
    }

    @Override
    public void setDataToView(News_ad viewModel) {
        this.newsAd = viewModel;
        dataBinding.setViewModel(viewModel);
        // With a miniUrl the view gets a video source; with none it gets an empty string, so
        // VocVideoView.play starts no video and only schedules its advance 3000 ms later.
        if (!TextUtils.isEmpty(viewModel.miniUrl)) {
            dataBinding.vocVideoView.loadVideoAuto(viewModel.ImgUrl, Uri.parse(viewModel.miniUrl).toString(), 3000, null);
        } else {
            dataBinding.vocVideoView.loadVideoAuto(viewModel.ImgUrl, "", 3000, null);
        }

        dataBinding.liveStateView.setLiveState(viewModel.Statusdirect);
    }
}
