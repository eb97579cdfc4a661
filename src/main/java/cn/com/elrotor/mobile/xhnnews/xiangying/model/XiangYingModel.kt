/*
 * Supplies home screen data from two sources: a JSON copy of a package kept in shared preferences,
 * and the get_xiangyin_main request. fetchData reports failures wrapped in a XiangYingPackage and
 * drops successes that have no list items. saveCache stores a whole package. updateLists copies
 * its lists into headCache and listCache, which keep the last non-empty lists seen.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.model

import android.content.Context
import android.text.TextUtils

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingContract
import cn.com.elrotor.mobile.xhnnews.xiangying.api.XiangYingApi
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_item
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage

class XiangYingModel :BaseModel(), XiangYingContract.Model {
    var headCache=ArrayList<XY_home_head>()
    var listCache=ArrayList<XY_home_item>()
    override fun loadCache(): XiangYingPackage? {
        val sp = BaseApplication.INSTANCE.getSharedPreferences("xiang_ying_cache", Context.MODE_PRIVATE)
        val json = sp.getString("xiang_ying_cache_main", "")
        // A missing key yields the empty default, so null is returned without parsing.
        if (!TextUtils.isEmpty(json)){
            return GsonUtils.fromLocalJson<XiangYingPackage>(
                json,
                XiangYingPackage::class.java
            )
        }
        return null
    }

    // Replaces the package's contents with the cached copy, if one exists
    override fun fillFromCache(data: XiangYingPackage): XiangYingPackage {
        // loadCache() reads and parses the stored JSON on every call, so this parses it up to
        // three times. With nothing stored, data is returned untouched.
        if (loadCache()!=null){
            data.headData.clear()
            data.headData.addAll(loadCache()!!.headData)
            data.listData.clear()
            data.listData.addAll(loadCache()!!.listData)
        }
        return data
    }

    override fun saveCache(data: XiangYingPackage) {
        val sp = BaseApplication.INSTANCE.getSharedPreferences("xiang_ying_cache", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("xiang_ying_cache_main", GsonUtils.toJson(data));
        // commit() writes synchronously on the calling thread before returning.
        editor.commit();
    }

    override fun updateLists(data: XiangYingPackage) {
        // Each list is replaced only when the incoming one is non-empty. For example, a package
        // with five items and no head entries replaces listCache but keeps the old headCache.
        if (!data.listData.isEmpty()){
            listCache.clear()
            listCache.addAll(data.listData)
        }
        if (!data.headData.isEmpty()){
            headCache.clear()
            headCache.addAll(data.headData)
        }
    }

    override fun fetchData(callbackInterface: BaseCallbackInterface<XiangYingPackage>) {
        XiangYingApi.getMain(object : NetworkObserver<XiangYingPackage>(this){
            override fun onFailure(error: BaseBean) {
                // The error is wrapped so failure and success both deliver a XiangYingPackage.
                val xyp=XiangYingPackage(error)
                callbackInterface.onFailure(xyp)
            }

            // Forwarded separately from the result, so callers can end loading even when a success
            // was dropped.
            override fun onFinish() {
                callbackInterface.onFinish()
            }

            // A response without list items is not reported
            override fun onSuccess(model: XiangYingPackage) {
                if (!model.listData.isEmpty()){
                    callbackInterface.onSuccess(model)
                }
            }

        })
    }
}
