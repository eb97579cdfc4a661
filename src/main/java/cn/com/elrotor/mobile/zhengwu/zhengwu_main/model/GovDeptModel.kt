/*
 * Wraps three department requests on GovDeptApi and passes each NetworkObserver callback on to the
 * caller's BaseCallbackInterface. On failure, every method wraps the error in a
 * YongXingDeptPackage, so callers see that one type no matter which request failed. On success,
 * each method passes on the typed package, which reaches the caller as Any, and then calls the
 * caller's onFinish directly. Each observer is built with this model as its argument.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.model

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.YongXingDeptPackage
import unnamed.GovDeptApi

class GovDeptModel: BaseModel() {

    /**
     * The five string arguments go unchanged, in this order, to GovDeptApi.getDeptList, and a
     * DeptListPackage comes back through onSuccess.
     */
    fun getDeptList(type: String, parent_id: String, level: String, show_all: String, gov_ids: String, callbackInterface: BaseCallbackInterface<Any>){
        GovDeptApi.getDeptList(type, parent_id, level, show_all, gov_ids,object : NetworkObserver<DeptListPackage>(this){

            override fun onFailure(error: BaseBean?) {
                // Here the error is nullable, and it is wrapped as it is, null or not, so the
                // caller's onFailure always gets a YongXingDeptPackage.
                val yxdp: YongXingDeptPackage = YongXingDeptPackage(error)
                callbackInterface.onFailure(yxdp)
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: DeptListPackage) {
                callbackInterface.onSuccess(data)
                // The caller's onFinish is called right after the data is delivered, from this
                // branch as well as from the observer's own onFinish.
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * The page number is a string and goes through unchanged alongside govId.
     */
    fun getDeptNewsListData(govId: String, page: String, callbackInterface: BaseCallbackInterface<Any>){
        GovDeptApi.getDeptNewsList(govId, page, object :NetworkObserver<DeptNewsListPackage>(this){
            // Unlike the other two methods, this override takes a non-null BaseBean, but it wraps
            // the error the same way.
            override fun onFailure(error: BaseBean) {
                val yxdp: YongXingDeptPackage = YongXingDeptPackage(error)
                callbackInterface.onFailure(yxdp)
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: DeptNewsListPackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }

        })
    }
    /**
     * Takes no query arguments, but otherwise follows the same failure, finish and success adapter
     * as the two methods above.
     */
    fun getDeptTypeData(callbackInterface: BaseCallbackInterface<Any>){
        GovDeptApi.getDeptType(object: NetworkObserver<DeptTypePackage>(this){
            override fun onFailure(error: BaseBean?) {
                val yxdp: YongXingDeptPackage = YongXingDeptPackage(error)
                callbackInterface.onFailure(yxdp)
            }

            override fun onFinish() {
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: DeptTypePackage) {
                callbackInterface.onSuccess(data)
                callbackInterface.onFinish()
            }

        })
    }

}
