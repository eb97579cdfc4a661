/*
 * Loads one page of complaints for a category, filtered by an optional region and sort, and turns
 * each complaint into a row view model. load sends the category id, the current page number and
 * the filters. onSuccess walks data.data.complaintList, converts the entries in order and forwards
 * the bean plus the rows to listeners; onFailure passes the error message on. Changing the region
 * or sort stores the value and then calls refresh.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment;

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

public class CustomerProtectionViewPagerFragmentModel extends MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>> {
    /**
     * Null until the user picks a value, and a null is sent as it is in each request.
     */
    private String sortType = null;
    private String region = null;
    private String categoryId = null;

    public CustomerProtectionViewPagerFragmentModel(String categoryId) {
        // Passes true, two nulls and a one-element array holding 1 to the base model.
        super(true, null, null, new int[]{1});
        this.categoryId = categoryId;
    }

    @Override
    public void load() {
        TsApi.getService(XiangWenApiInterface.class)
                .getCustomerProtectionList(categoryId, String.valueOf(pageNumber), sortType, region, SharedPreferencesTools.getUserInfo("oauth_token"))
                .subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public void onSuccess(XiangWenHomeBean data, boolean isLoadCache) {
        ArrayList<BaseViewModel> items = new ArrayList<>();
        // A null at any level (bean, data or complaintList) yields an empty row list. That empty
        // list is still delivered, so listeners see an empty result rather than no result.
        if (data != null) {
            if (data.data != null) {
                List<Complaint> list = data.data.complaintList;
                if (list != null) {
                    for (Complaint complaint : list) {
                        items.add(CommonViewModelConvertUtils.convertComplaint(complaint));
                    }
                }
            }

        }
        notifyResultToListeners(data, items, isLoadCache);
    }

    @Override
    public void onFailure(ResponseThrowable responseThrowable) {
        loadFail(responseThrowable.getMessage());
    }

    public void setRegion(String region) {
        // The value is stored before refresh runs, because load reads this field, so the new
        // filter applies to the reload it triggers.
        this.region = region;
        this.refresh();
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
        this.refresh();
    }
}
