/*
 * Fetches the full region list from the XiangWen API, with no filter parameter, and passes it to
 * the MVVM base model's listeners. load starts the request; the observer built with this model
 * calls back into onSuccess or onFailure.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenRegionBean;

import java.util.ArrayList;

@SuppressLint("CheckResult")
public class RegionListModel extends MvvmBaseModel<XiangWenRegionBean, ArrayList<CityEntity>> {


    public RegionListModel() {
        super(false, "xiangwen_region_list_model", null);
    }

    @Override
    public void onSuccess(XiangWenRegionBean cityBean, boolean isLoadMore) {
        ArrayList<CityEntity> resultList = new ArrayList<CityEntity>();
        // The data is copied into a new list, so an empty response still reaches listeners as an
        // empty list, together with the raw bean.
        if (cityBean.getData().size() > 0) {
            resultList.addAll(cityBean.getData());
        }
        notifyResultToListeners(cityBean, resultList, isLoadMore);
    }

    @Override
    public void load() {
        TsApi.getApiService(XiangWenApiInterface.class).getRegionList()
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }
}
