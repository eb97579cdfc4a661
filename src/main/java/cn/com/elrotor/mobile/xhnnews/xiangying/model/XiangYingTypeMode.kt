/*
 * Fetches the class list for one classId and passes the outcome to a single BaseCallbackInterface.
 * A failure's error is wrapped into a XiangYingTypeBean. A success is re-emitted through a
 * one-item Observable so that it reaches the callback on the Android main thread.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.model

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnnews.xiangying.api.XiangYingApi
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingTypeBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Wraps XiangYingApi.getClassList and reports every result through one BaseCallbackInterface;
 * onFinish always follows either onSuccess or onFailure.
 */
class XiangYingTypeMode : BaseModel() {


    fun getTypeData(classId: String,callbackInterface: BaseCallbackInterface<XiangYingTypeBean>) {
        XiangYingApi.getClassList(classId,object : NetworkObserver<XiangYingTypeBean>(this) {
            override fun onFailure(error: BaseBean) {
                // The error BaseBean is wrapped in the bean type the callback expects, so both
                // outcomes share one parameter type.
                val bean = XiangYingTypeBean(error)
                callbackInterface.onFailure(bean)
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: XiangYingTypeBean) {
                // Only the success path switches to the main thread, so onSuccess and onFinish run
                // there; onFailure is called directly on the thread the observer uses.
                Observable.just(data)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            callbackInterface.onSuccess(it)
                            callbackInterface.onFinish()
                        }
            }
        })
    }

}
