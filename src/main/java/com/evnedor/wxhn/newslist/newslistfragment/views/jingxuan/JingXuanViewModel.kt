/*
 * Holds the carousel's data: header text, id and a list of item models, each of which turns its
 * fields into a BaseRouter for navigation. parseItems builds the item list from a JSON array
 * string, and JingXuanView reads items, title2 and id.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.jingxuan

import android.text.SpannableStringBuilder
import android.text.TextUtils
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.Witness
import org.json.JSONArray
import org.json.JSONException

class JingXuanViewModel : BaseViewModel() {

    var title2: SpannableStringBuilder = SpannableStringBuilder()
    var id: String = ""
    var index = 0
    var items: ArrayList<JingXuanItemViewModel> = ArrayList()

    /**
     * Each getRouter call builds a new BaseRouter from the current fields. Pic goes to
     * smallPicUrl, and witness is serialised to JSON only when it is set.
     */
    class JingXuanItemViewModel : BaseViewModel() {
        var witness: Witness? = null
        var isAtlas = -1
        var title = ""
        var newsId = ""
        var classId = ""
        var url = ""
        var pic = ""
        var zt = -1
        var from = -1
        var classCn = ""
        override fun getRouter(): BaseRouter {
            val router = BaseRouter()
            if (witness != null)
                router.witnessJson = GsonUtils.toJson(witness)
            router.isAtlas = isAtlas
            router.title = title
            router.newsId = newsId
            router.classId = classId
            router.url = url
            router.smallPicUrl = pic
            router.zt = zt
            router.from = from
            // PublishTime comes from BaseViewModel; parseItems never sets it.
            router.publishTime = this.PublishTime
            router.classCn = classCn
            return router
        }
    }


    companion object {
        /**
         * Null or empty input gives an empty list. Each object needs NewsID, title, ClassID,
         * ClassCn, Pic, IsAtlas and Url; zt and from stay -1.
         */
        fun parseItems(channel: String?): ArrayList<JingXuanItemViewModel> {
            val list = ArrayList<JingXuanItemViewModel>()
            if (!TextUtils.isEmpty(channel)) {
                try {
                    val rowsArray = JSONArray(channel)
                    var i = 0
                    val length = rowsArray.length()
                    // The length check keeps the do-while from reading index 0 of an empty array
                    // such as "[]".
                    if (length > 0) {
                        do {
                            val _jobj = JingXuanItemViewModel()
                            val jobj = rowsArray.getJSONObject(i++)
                            _jobj.newsId = jobj.getString("NewsID")
                            _jobj.title = jobj.getString("title")
                            _jobj.classId = jobj.getString("ClassID")
                            _jobj.classCn = jobj.getString("ClassCn")
                            _jobj.pic = jobj.getString("Pic")
                            _jobj.isAtlas = jobj.getInt("IsAtlas")
                            _jobj.url = jobj.getString("Url")
                            // When mjz is present, it is read as an object and converted to a
                            // Witness. An mjz that is not an object makes getJSONObject throw,
                            // which ends parsing like a missing field.
                            if (jobj.has("mjz") && !TextUtils.isEmpty(jobj.getJSONObject("mjz").toString())) {
                                _jobj.witness = GsonUtils.fromLocalJson(
                                    jobj.getJSONObject("mjz").toString(),
                                    Witness::class.java
                                )
                            }
                            list.add(_jobj)
                        } while (i < length)
                    }
                } catch (e: JSONException) {
                    // Only JSONException is caught. Items added before the failure are kept, so if
                    // the third object lacks Url, two items are returned.
                    e.printStackTrace()
                }

            }
            return list
        }
    }
}
