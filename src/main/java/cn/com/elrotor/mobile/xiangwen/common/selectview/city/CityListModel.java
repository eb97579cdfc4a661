/*
 * Loads the city list for the complaint city picker and gives listeners CityTypeViewModel entries.
 * load calls getCityList with no parameters. onSuccess copies the response data into a new list
 * before notifying listeners, and failures pass the throwable's message to loadFail.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenCityTypeBean;
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel;

import java.util.ArrayList;

@SuppressLint("CheckResult")
public class CityListModel extends MvvmBaseModel<XiangWenCityTypeBean, ArrayList<CityTypeViewModel>> {

    public CityListModel() {
        super(false, "xiangwen_city_list_model", null);
    }

    @Override
    public void onSuccess(XiangWenCityTypeBean data, boolean fromCache) {
        ArrayList<CityTypeViewModel> result = new ArrayList<>();
        // An empty response still notifies listeners, with an empty list.
        if (data.getData().size() > 0) {
            result.addAll(data.getData());
        }
        notifyResultToListeners(data, result, fromCache);
    }

    @Override
    public void load() {
        // 加载地址列表
        TsApi.getService(XiangWenApiInterface.class).getCityList().subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable throwable) {
        loadFail(throwable.getMessage());
    }
}
