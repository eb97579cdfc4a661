/*
 * Pages one channel's video list through the shared base model. load builds each request from the
 * channel id, the shared order, the base pageNumber and the stored rTime, and the observer hands
 * the reply back to onSuccess or onFailure. onSuccess gives the listeners fresh view models for
 * just that page and also grows the plain witnesses list, which is emptied on any first page. The
 * rTime from the latest reply goes out with every next request.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home.models;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomePresenter;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * Pages one witness channel's videos (pages from 1) in the order the home page holds
 * (WitnessHomePresenter.orderType), as video item view models; keeps the videos loaded so far for
 * the detail page, which goes on from the same page and refresh time.
 */
public class WitnessVideoListModelV2 extends MvvmBaseModel<WitnessVideoListBean, ArrayList<BaseViewModel>> {
    private String classId;
    /**
     * Empty until a reply brings one, and reset to "" before a restart so the first page is asked
     * without an old refresh time.
     */
    private String rTime = "";
    /**
     * Every video loaded since the last first page, in arrival order; unlike the view models
     * handed to listeners, it spans all pages.
     */
    private final ArrayList<Witness> witnesses = new ArrayList<>();

    public WitnessVideoListModelV2(String classId) {
        super(true, null, null, 1);
        this.classId = classId;
    }

    /**
     * Loads the videos after lastId; "0" starts the list again from its first page.
     */
    public void loadMore(String classId, String lastId) {
        // Stored before either branch, so this request and every later one asks for the new
        // channel.
        this.classId = classId;
        // Only "0" is checked; any other lastId just continues from the base model's current page
        // and is never sent to the server.
        if ("0".equals(lastId)) {
            rTime = "";
            refresh();
        } else {
            load();
        }
    }

    @Override
    public void load() {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("classid", classId);
        params.put("order", WitnessHomePresenter.orderType);
        params.put("page", String.valueOf(pageNumber));
        params.put("rTime", rTime);
        ApixhncloudApi.getService(WitnessApi.WitnessApiInterface.class)
                .getVideoList(params)
                .subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public void onSuccess(WitnessVideoListBean data, boolean isFromCache) {
        if (isFirstPage()) {
            witnesses.clear();
        }
        ArrayList<BaseViewModel> viewModels = new ArrayList<>();
        // A reply with no data still notifies the listeners with an empty list and keeps the old
        // rTime.
        if (data.data != null) {
            rTime = data.data.rTime == null ? "" : data.data.rTime;
            if (data.data.list != null) {
                for (Witness witness : data.data.list) {
                    viewModels.add(new WitnessVideoViewModel(witness));
                }
                witnesses.addAll(data.data.list);
            }
        }
        notifyResultToListeners(data, viewModels, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }

    /**
     * The number of pages loaded so far.
     */
    public int getTotal() {
        return pageNumber - 1;
    }

    /**
     * The refresh time of the list, which its later pages are asked with.
     */
    public String getDescription() {
        return rTime;
    }

    public ArrayList<Witness> getWitnesses() {
        return witnesses;
    }
}
