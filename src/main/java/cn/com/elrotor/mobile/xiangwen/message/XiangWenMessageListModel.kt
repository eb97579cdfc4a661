/*
 * Fetches the user's message list through TuiGuangApi in one request, sending the fixed arguments
 * "v2", "9" and "3" and the stored oauth_token. BaseObserver routes the outcome to onSuccess,
 * which copies the returned items into a list for listeners, or to onFailure, which passes the
 * error message to loadFail. No page number is sent.
 */
package cn.com.elrotor.mobile.xiangwen.message

import android.annotation.SuppressLint
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenMessageBean

class XiangWenMessageListModel : MvvmBaseModel<XiangWenMessageBean, List<BaseViewModel>>(false, "xiangwen_my_message_model", null) {
    override fun onSuccess(dataBean: XiangWenMessageBean, isFromCache: Boolean) {
        val arrayList = ArrayList<BaseViewModel>()
        // The items keep the response's order, and the new list is what listeners receive.
        arrayList.addAll(dataBean.data)
        notifyResultToListeners(dataBean, arrayList, isFromCache)
    }

    @SuppressLint("CheckResult")
    override fun load() {
        TuiGuangApi.getApi(XiangWenApiInterface::class.java).getMyMessageList("v2","9","3",SharedPreferencesTools.getUserInfo("oauth_token")).subscribe(BaseObserver(this, this))
    }
    override fun onFailure(responseThrowable: ResponseThrowable) {
        loadFail(responseThrowable.message)
    }
}
