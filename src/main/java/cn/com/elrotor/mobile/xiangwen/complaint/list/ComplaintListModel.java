/*
 * Loads one page of complaints for the stored filters and turns each complaint into a row view
 * model. load passes complaintType, areaId, realmId, region, sort and the inherited pageNumber as
 * strings to getComplaintList, along with the saved oauth_token. The BaseObserver reports back to
 * onSuccess or onFailure on this same object. The filter fields have package access so
 * ComplaintListViewModel can change them between loads.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean;
import cn.com.elrotor.mobile.xiangwen.complaint.bean.Complaint;
import cn.com.elrotor.mobile.xiangwen.utils.CommonViewModelConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the complaint list of one type, filtered by city area, realm and region and sorted as
 * chosen; the filters stay for every page until they are changed.
 */
public class ComplaintListModel extends MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>> {
    int complaintType;
    String areaId;
    String realmId;
    /**
     * Null until selectRegion sets it, so early requests carry no region.
     */
    String region;
    /**
     * Sort code as text; "0" until selectSort replaces it.
     */
    String sort = "0";

    public ComplaintListModel(int complaintType, String areaId, String realmId) {
        super(true, null, null, new int[]{1});
        this.complaintType = complaintType;
        this.areaId = areaId;
        this.realmId = realmId;
    }

    @Override
    public void load() {
        TsApi.getService(XiangWenApiInterface.class)
                .getComplaintList(String.valueOf(complaintType), areaId, realmId, region, sort, String.valueOf(pageNumber),
                        SharedPreferencesTools.getUserInfo("oauth_token"))
                .subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public void onSuccess(XiangWenHomeBean bean, boolean isFromCache) {
        ArrayList<BaseViewModel> viewModels = new ArrayList<>();
        // A missing body, data or complaints list gives an empty page instead of an exception;
        // listeners are notified either way.
        if (bean != null && bean.data != null && bean.data.complaints != null) {
            for (Complaint complaint : bean.data.complaints) {
                viewModels.add(CommonViewModelConvertUtils.convertComplaint(complaint));
            }
        }
        notifyResultToListeners(bean, viewModels, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable throwable) {
        loadFail(throwable.getMessage());
    }
}
