/*
 * Builds request parameter maps for the server endpoint and sends them through
 * XiangYingApiInterface. Each call starts from CgiApi.getParams() and adds an action name that
 * selects the operation. addZan, getMain, getClassList and getList subscribe the caller's observer
 * and return at once, so results arrive only through that observer. uploadImage and postForm call
 * execute() and block the calling thread until the parsed body comes back.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.api

import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.xhn.CgiApi
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingTypeBean
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingUploadImageBean

import io.reactivex.Observer

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class XiangYingApi{
    companion object{
        /**
         * id is sent as given; the server reply reaches observer.
         */
        fun addZan(id:String,observer: Observer<BaseBean>){
            var map=CgiApi.getParams()
            map["action"]="set_xiangyin_zan"
            map["id"]=id
            CgiApi.getApi(XiangYingApiInterface::class.java)
                .addZan(map)
                .subscribe(observer)
        }
        fun getMain(observer: Observer<XiangYingPackage>){
            var map=CgiApi.getParams()
            map["action"]="get_xiangyin_main"
            CgiApi.getApi(XiangYingApiInterface::class.java)
                .getMain(map)
                .subscribe(observer)
        }
        fun getClassList(classid:String, observer: Observer<XiangYingTypeBean>){
            var map=CgiApi.getParams()
            map["action"]="get_xiangyin_class"
            map["cid"]=classid
            CgiApi.getApi(XiangYingApiInterface::class.java)
                .getClassList(map)
                .subscribe(observer)
        }
        /**
         * page is sent as a decimal string, so page 2 becomes "2". classId goes under the key
         * classid, unlike getClassList, which uses cid.
         */
        fun getList(page:Int,classId:String,lastTime:String,observer: Observer<XiangYingShowBean>){
            var map=CgiApi.getParams()
            map["action"]="get_xiangyin_list"
            map["classid"]=classId
            map["page"]=page.toString()
            // Page size is fixed at ten items per request.
            map["size"]="10"
            // Only send the refresh time when one is known
            if (lastTime.length>0) {
                map["rtime"]=lastTime
            }
            CgiApi.getApi(XiangYingApiInterface::class.java)
                .getList(map)
                .subscribe(observer)
        }
        /**
         * Reads the whole file into memory and posts it as a raw octet-stream body, with map sent
         * as query parameters. The result is Retrofit's parsed body, which is null for an
         * unsuccessful response.
         */
        fun uploadImage(map: Map<String, String>,file:File):XiangYingUploadImageBean?{
            val MEDIA = "application/octet-stream".toMediaTypeOrNull()
            val bytes = CommonTools.fileToByte(file)
            val body = RequestBody.create(MEDIA, bytes)
            return CgiApi.getApi(XiangYingApiInterface::class.java)
                .uploadImage(map,body)
                .execute()
                .body()
        }
        /**
         * Sends map as url-encoded form fields and waits for the reply. Like uploadImage, it
         * yields null when the response is unsuccessful.
         */
        fun postForm(map: Map<String, String>):BaseBean?{
            return (CgiApi.getApi(XiangYingApiInterface::class.java) as XiangYingApiInterface)
                .postForm(map)
                .execute()
                .body()
        }
    }
}
