/*
 * Loads one page of live broadcasts from the live API and turns each returned entry into a video
 * news card for the news list. load builds the request parameters from the inherited page number
 * and the optional module id. It then subscribes a BaseObserver that is built with this model,
 * which implements onSuccess and onFailure. onSuccess maps each entry through toVideoViewModel,
 * which fills a VideoViewModel and its VideoPackage, and then hands the list to the listeners. A
 * failure is passed on as its message only.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.living;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.network.live.XhnLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface;
import cn.com.elrotor.mobile.xhnmedia.live.bean.VideoLivingBean;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;

import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoLivingModel extends MvvmBaseModel<VideoLivingBean, List<BaseViewModel>> {
    private String moduleId;

    public VideoLivingModel(String moduleId) {
        super(true, null, null, 1);
        this.moduleId = moduleId;
    }

    /**
     * Copies the title, cover, player page URL and start time from the live entry. The news-only
     * fields get empty strings, and isreply gets -1, so the card carries no id, channel, support
     * count, icon or reply count.
     */
    private VideoViewModel toVideoViewModel(LiveListViewModel liveListViewModel) {
        VideoViewModel newsViewModel = new VideoViewModel();
        // The raw title is parsed as HTML, so tags and entities are rendered into text before it
        // is appended.
        newsViewModel.title.append(Html.fromHtml(liveListViewModel.getTitle()));
        // the card of the list shows the plain title of the superclass
        ((cn.com.elrotor.mobile.xhnnews.newslist.views.video.VideoViewModel) newsViewModel).title = newsViewModel.title.toString();
        newsViewModel.pic = liveListViewModel.getCover();
        newsViewModel.url = liveListViewModel.getPlayerPageUrl();
        newsViewModel.news_id = "";
        newsViewModel.channel_id = "";
        newsViewModel.channel_name = "";
        newsViewModel.isreply = -1;
        newsViewModel.support = "";
        newsViewModel.ClassIcon = "";
        newsViewModel.replynumber = "";
        // A start time that cannot be parsed becomes 0.
        newsViewModel.publish_time = parsePublishTime(liveListViewModel.getSTime());
        newsViewModel.IsAtlas = 10;
        VideoPackage videoPackage = new VideoPackage();
        videoPackage.title = liveListViewModel.getTitle();
        videoPackage.cover = liveListViewModel.getCover();
        VideoPackage.Video video = new VideoPackage.Video();
        // The stream address goes into a single Video, which is both the only entry of videoList
        // and the current video.
        video.url = liveListViewModel.getLive_url();
        videoPackage.videoList.add(video);
        videoPackage.video = video;

        newsViewModel.videoPackage = videoPackage;
        return newsViewModel;
    }

    @SuppressLint("SimpleDateFormat")
    public long parsePublishTime(String publishTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(publishTime);
            if (date != null) {
                long time = date.getTime();
                long timeStamp = time / 1000;
                return timeStamp;//转换为时间戳
            } else {
                return 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onSuccess(VideoLivingBean data, boolean isReload) {
        List<BaseViewModel> viewModelList = new ArrayList();
        //读取数据，创建CellViewModel
        if (data.data != null && data.data.data.size() > 0) {
            for (LiveListViewModel liveListViewModel : data.data.data) {
                viewModelList.add(toVideoViewModel(liveListViewModel));
            }
        }
        notifyResultToListeners(data, viewModelList, isReload);
    }

    @Override
    public void load() {
        Map<String, String> params = new HashMap<>();
        // pageNumber comes from the base model and selects which page the server returns.
        params.put("page", String.valueOf(pageNumber));
        // from and module_id are sent together, and only when a module id was given; otherwise the
        // request carries only the page.
        if (!TextUtils.isEmpty(moduleId)) {
            params.put("from", "rmt");
            params.put("module_id", moduleId);
        }
        XhnLiveApi.getService(LiveApiInterface.class)
                .getLivingList(params)
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Only the throwable's message reaches the failure path.
        loadFail(e.getMessage());
    }
}
