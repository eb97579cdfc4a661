/*
 * Fetches the latest complaint feedback page by page and turns each Complaint into a view model
 * for the list. load sends the request with the current page number, the cursor and the stored
 * oauth token. onSuccess converts the response and reports it to listeners, and onFailure passes
 * the error message to loadFail.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback;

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

public class LatestFeedbackModel extends MvvmBaseModel<XiangWenHomeBean, List<BaseViewModel>> {
    /**
     * Sent with every request, and reset to null when a refresh starts.
     */
    private String cursor = null;

    public LatestFeedbackModel() {
        super(true, "xiangwen_home_latest_feedback_pref", null, new int[]{1});
    }

    @Override
    public void onSuccess(XiangWenHomeBean bean, boolean isRefresh) {
        ArrayList<BaseViewModel> viewModels = new ArrayList<>();
        // A null bean, data or complaints list gives an empty list, which is still reported, so
        // listeners always hear back.
        if (bean != null && bean.data != null && bean.data.complaints != null) {
            for (Complaint complaint : bean.data.complaints) {
                viewModels.add(CommonViewModelConvertUtils.convertComplaint(complaint));
            }
        }
        //回调将实体集合通过onNetworkResponded传回ViewModel，可以自行处理的其他业务逻辑。
        notifyResultToListeners(bean, viewModels, isRefresh);
    }

    @Override
    public void load() {
        // A refresh must not carry an earlier cursor, so the cursor is dropped before the request
        // is built.
        if (isRefresh()) {
            cursor = null;
        }
        TsApi.getService(XiangWenApiInterface.class)
                .getLatestFeedback(String.valueOf(pageNumber), cursor, SharedPreferencesTools.getUserInfo("oauth_token"))
                .subscribe(new BaseObserver(this, this));
    }

    @Override
    public void onFailure(ResponseThrowable throwable) {
        loadFail(throwable.getMessage());
    }
}
