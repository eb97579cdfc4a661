/*
 * Loads one page of the live home feed and flattens it into the row list the adapter shows. load
 * builds a query from the page number and the optional module id, then subscribes a BaseObserver
 * built with this model, which calls back onSuccess or onFailure. On the first page the pre and
 * ing sections each become one grouped row, and the off section becomes a header row followed by
 * its items. Later pages add only off items.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.live.XhnLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface;
import cn.com.elrotor.mobile.xhnmedia.live.bean.VideoLiveHomeBean;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.review.LiveReviewHeadModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoLiveHomeModel extends MvvmBaseModel<VideoLiveHomeBean, List<BaseViewModel>> {

    private String moduleId;

    public VideoLiveHomeModel(String moduleId) {
        super(true, "", null, new int[]{1});
        this.moduleId = moduleId;
    }

    @Override
    public void onSuccess(VideoLiveHomeBean result, boolean isFromCache) {
        ArrayList<BaseViewModel> videoItemList = new ArrayList<>();
        // Grouped rows are built only for the first page, so appended pages never repeat them; a
        // section with null or empty data is skipped.
        if (isFirstPage()) {
            if (result.data.pre != null && result.data.pre.data != null && result.data.pre.data.size() > 0) {
                LiveNoticeViewModel noticeViewModel = new LiveNoticeViewModel();
                noticeViewModel.dataList.clear();
                noticeViewModel.total = result.data.pre.total;
                noticeViewModel.dataList.addAll(result.data.pre.data);
                if (!TextUtils.isEmpty(moduleId)) {
                    noticeViewModel.module_id = moduleId;
                }
                videoItemList.add(noticeViewModel);
            }
            if (result.data.ing != null && result.data.ing.data != null && result.data.ing.data.size() > 0) {
                LiveViewModel liveViewModel = new LiveViewModel();
                liveViewModel.dataList.clear();
                liveViewModel.total = result.data.ing.total;
                liveViewModel.dataList.addAll(result.data.ing.data);
                if (!TextUtils.isEmpty(moduleId)) {
                    liveViewModel.module_id = moduleId;
                }
                videoItemList.add(liveViewModel);
            }
        }
        if (result.data.off != null && result.data.off.data != null && result.data.off.data.size() > 0) {
            if (isFirstPage()) {
                LiveReviewHeadModel reviewHeadModel = new LiveReviewHeadModel();
                reviewHeadModel.dataList.addAll(result.data.off.data);
                videoItemList.add(reviewHeadModel);
            }
            // The off items are added one by one after the header, so the adapter shows them as
            // single review cells; the header keeps its own list of the same items.
            videoItemList.addAll(result.data.off.data);
        }
        // Listeners get the raw bean and the flattened rows; when no section has data, an empty
        // list is still delivered.
        notifyResultToListeners(result, videoItemList, isFromCache);
    }

    @Override
    public void load() {
        Map<String, String> map = new HashMap<>();
        // The page value is the base model's current pageNumber, sent as a string.
        map.put("page", String.valueOf(pageNumber));
        // With a module id the request also carries from=rmt and module_id; without one only the
        // page is sent.
        if (!TextUtils.isEmpty(moduleId)) {
            map.put("from", "rmt");
            map.put("module_id", moduleId);
        }
        XhnLiveApi.getService(LiveApiInterface.class)
                .getLiveLists(map)
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Passes the exception message to loadFail.
        loadFail(e.getMessage());
    }
}
