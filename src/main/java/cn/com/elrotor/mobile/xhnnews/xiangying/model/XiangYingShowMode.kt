/*
 * Fetches list pages and sends likes for the show screen, and records liked item ids in a local
 * database table. getData forwards a page request, then calls onSuccess or onFailure followed by
 * onFinish. addZan forwards the server reply and, only on success, marks the item as liked through
 * saveZan. saveZan and isZan share the XY_zan table keyed by the integer item id.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.model

import android.content.Context

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.XY_zan
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingShowContract
import cn.com.elrotor.mobile.xhnnews.xiangying.api.XiangYingApi
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean

class XiangYingShowMode : BaseModel(),XiangYingShowContract.Model {

    override fun addZan(
        map: XiangYingShowBean.XYShowDataBean.XYShowValue,
        callbackInterface: BaseCallbackInterface<BaseBean>
    ) {
        var id=map.id
        // Unlike getData, neither branch here calls onFinish on the callback.
        XiangYingApi.addZan(id,object :NetworkObserver<BaseBean>(this@XiangYingShowMode){
            override fun onFailure(error: BaseBean?) {
                callbackInterface.onFailure(error)
            }
            override fun onSuccess(value: BaseBean?) {
                // The caller hears of success before the local row is written. The id is stored
                // through toInt(), so "42" becomes row 42.
                callbackInterface.onSuccess(value)
                // Remember the like locally
                saveZan(BaseApplication.INSTANCE,map.id.toInt())
            }
        })
    }

    override fun getData(page:Int,classId:String,lastTime:String, callbackInterface: BaseCallbackInterface<XiangYingShowBean>) {
        XiangYingApi.getList(page,classId,lastTime,object :NetworkObserver<XiangYingShowBean>(this@XiangYingShowMode){
            override fun onFailure(error: BaseBean?) {
                // The error is wrapped so the callback receives a XiangYingShowBean in both
                // outcomes.
                val xiangYingShowBean= XiangYingShowBean(error)
                callbackInterface.onFailure(xiangYingShowBean)
                callbackInterface.onFinish()
            }
            override fun onSuccess(value: XiangYingShowBean?) {
                callbackInterface.onSuccess(value)
                callbackInterface.onFinish()
            }
        })
    }

    override fun extractValues(data: XiangYingShowBean): List<XiangYingShowBean.XYShowDataBean.XYShowValue> {
        // Returns the server's list itself when present and non-empty, otherwise a new empty list,
        // so callers never get null.
        return if (data.data.value!=null && data.data.value.isNotEmpty()){
            data.data.value}else{
            ArrayList()
        }
    }
    companion object{
        fun saveZan(con: Context, id:Int){
            val dao=NewsDBHelper.getInstance(con).getDao<com.j256.ormlite.dao.Dao<XY_zan, Int>, XY_zan>(XY_zan::class.java)
            // An existing row is reused, or a new one is created with this id. Liking the same id
            // twice leaves one row with zan set.
            var entity=dao.queryForId(id)
            if (entity==null){
                entity= XY_zan()
                entity.setId(id)
            }
            entity.setZan(true)
            dao.createOrUpdate(entity)
        }
        fun isZan(con: Context,id:Int):Boolean{
            val dao=NewsDBHelper.getInstance(con).getDao<com.j256.ormlite.dao.Dao<XY_zan, Int>, XY_zan>(XY_zan::class.java)
            val entity=dao.queryForId(id)
            // An id with no stored row counts as not liked.
            if (entity==null) return false
            return entity.isZan()
        }
    }

}
