/*
 * Loads one page of entries through getPreLiveList and passes them to listeners unchanged, as the
 * list items. Its request parameters and callbacks work the same way as in the living model, but
 * it does no conversion. The response entries are added straight to the item list.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.notice;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.live.XhnLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnmedia.live.api.LiveApiInterface;
import cn.com.elrotor.mobile.xhnmedia.live.bean.VideoLivingBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoNoticeModel extends MvvmBaseModel<VideoLivingBean, List<BaseViewModel>> {
    private String moduleId;

    public VideoNoticeModel(String moduleId) {
        super(true, null, null, 1);
        this.moduleId = moduleId;
    }

    @Override
    public void onSuccess(VideoLivingBean data, boolean isReload) {
        List<BaseViewModel> viewModelList = new ArrayList();
        //读取数据，创建CellViewModel
        if (data.data != null && data.data.data.size() > 0) {
            // The entries are added by reference, so the listeners' items are the same objects as
            // those in the response.
            viewModelList.addAll(data.data.data);
        }
        notifyResultToListeners(data, viewModelList, isReload);
    }

    @Override
    public void load() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNumber));
        // from and module_id are added only for a non-empty module id; otherwise only the page is
        // sent.
        if (!TextUtils.isEmpty(moduleId)) {
            params.put("from", "rmt");
            params.put("module_id", moduleId);
        }
        XhnLiveApi.getService(LiveApiInterface.class)
                .getPreLiveList(params)
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }
}
