/*
 * Loads one page of interaction data for the given interactType and turns the response into a list
 * of BaseViewModel items for listeners. load sends the current pageNumber as a string with the
 * stored oauth_token. It calls the reply endpoint when interactType is 0 and the message endpoint
 * otherwise. BaseObserver routes each result to onSuccess or onFailure.
 */
package cn.com.elrotor.mobile.xiangwen.interact

import android.annotation.SuppressLint
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenInteractBean

/**
 * 互动消息model
 */
class XiangWenInteractModel(private var interactType: Int) : MvvmBaseModel<XiangWenInteractBean, List<BaseViewModel>>(true, "xiangwen_interact_model", null, 1) {
    override fun onSuccess(dataBean: XiangWenInteractBean, isFromCache: Boolean) {
        val arrayList = ArrayList<BaseViewModel>()
        // If data is null, an empty list is still sent to listeners, so they get a result instead
        // of hearing nothing.
        if (dataBean.data != null ) {
            arrayList.addAll(dataBean.data!!.list)
        }
        notifyResultToListeners(dataBean, arrayList, isFromCache)
    }

    @SuppressLint("CheckResult")
    override fun load() {
        // interactType is fixed at construction, so one model instance always calls the same
        // endpoint on every page.
        if(interactType == 0){
            TsApi.getApi(XiangWenApiInterface::class.java).getInteractReplyList(pageNumber.toString(),SharedPreferencesTools.getUserInfo("oauth_token")).subscribe(BaseObserver(this, this))
        }else{
            TsApi.getApi(XiangWenApiInterface::class.java).getInteractMessageList(pageNumber.toString(),SharedPreferencesTools.getUserInfo("oauth_token")).subscribe(BaseObserver(this, this))
        }
    }
    /**
     * Only the message text of the failure reaches loadFail.
     */
    override fun onFailure(responseThrowable: ResponseThrowable) {
        loadFail(responseThrowable.message)
    }
}
