/*
 * Loads the realm list for one cid from the XiangWen API and hands it to the MVVM base model's
 * listeners. Callers set the cid with setCid and then call load; the observer built with this
 * model routes the response back into onSuccess or onFailure.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenRealmBean;

import java.util.ArrayList;

@SuppressLint("CheckResult")
public class RealmListModel extends MvvmBaseModel<XiangWenRealmBean, ArrayList<RealmEntity>> {


    private String cid;

    public RealmListModel() {
        super(false, "xiangwen_realm_list_model", null);
    }

    @Override
    public void onSuccess(XiangWenRealmBean cityBean, boolean isLoadMore) {
        ArrayList<RealmEntity> resultList = new ArrayList<RealmEntity>();
        // The data is copied into a new list, so an empty response still reaches listeners as an
        // empty list.
        if (cityBean.getData().size() > 0) {
            resultList.addAll(cityBean.getData());
        }
        notifyResultToListeners(cityBean, resultList, isLoadMore);
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public void load() {
        // cid is null until setCid is called, and it is passed to the request as it stands.
        TsApi.getApiService(XiangWenApiInterface.class).getRealmList(cid)
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        loadFail(e.getMessage());
    }
}
