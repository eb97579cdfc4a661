/*
 * Fetches two kinds of leader lists and a gov list through XiangZhengApi, caching the leader lists
 * in the local database so they can stand in when a request fails. On success, each leader fetch
 * hands the bean to an io thread, where the save method replaces every cached row, then delivers
 * it on the main thread. On failure, the cached rows are read back and attached to the error bean.
 * Stored leaders keep their news as a JSON string, and parseNewsList rebuilds each leader's
 * newsList from it on both the save and read paths. Every callback path ends with onSuccess or
 * onFailure followed by onFinish.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng

import android.annotation.SuppressLint

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.XZ_leader
import cn.com.elrotor.mobile.common.db.tables.XhnCloud_XZ_leader
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnnews.xiangzheng.api.XiangZhengApi
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudGovBean
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudXiangZhengLeadBean
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XiangZhengLeadBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONException

class XiangZhengMode : BaseModel() {
    /**
     * Reads every cached XZ_leader row and rebuilds its newsList from relatedString, clearing it
     * first so the list holds only the freshly parsed entries.
     */
    fun getLeaders(): List<XZ_leader> {
        val dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDao(XZ_leader::class.java)
        val leaders = dao.queryForAll()
        if (leaders != null && leaders.isNotEmpty()) {
            for (leader in leaders) {
                leader.newsList.clear()
                leader.newsList.addAll(parseNewsList(leader.relatedString))
            }
        }
        // An empty table returns an empty list with no parsing done.
        return leaders
    }

    fun fetchLeaders(callbackInterface: BaseCallbackInterface<XiangZhengLeadBean?>) {
        XiangZhengApi.getXiangZhengLeaders( object : NetworkObserver<XiangZhengLeadBean>(this) {
            override fun onSuccess(data: XiangZhengLeadBean) {
                // The database write in saveLeaders is kept off the main thread; only the
                // callbacks switch back to it.
                Observable.just(data)
                        .observeOn(Schedulers.io())
                        .doOnNext { saveLeaders(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            callbackInterface.onSuccess(it)
                            callbackInterface.onFinish()
                        }, { e ->
                            e.printStackTrace()
                            callbackInterface.onSuccess(data)
                            callbackInterface.onFinish()
                        })
            }

            override fun onFailure(error: BaseBean) {
                // The error bean's data becomes whatever is cached, which is an empty list when
                // nothing was saved before.
                val xiangZhengLeadBean = XiangZhengLeadBean(error)
                // fall back to the cached leaders
                xiangZhengLeadBean.data = getLeaders()
                callbackInterface.onFailure(xiangZhengLeadBean)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * A JSONException stops the loop, and the entries parsed before it are still returned. For
     * example, if the third object lacks "Url", the result holds the first two items. Other
     * exceptions are not caught here.
     */
    fun parseNewsList(related: String): List<News_list> {
        val newsList: MutableList<News_list> = ArrayList()
        try {
            val objArray = JSONArray(related)
            val len = objArray.length()
            for (i in 0 until len) {
                val obj = objArray.getJSONObject(i)
                val news_list = News_list()
                // The key read for the news id depends on the global sIsXinhunan flag: "ID" when
                // it is set, "tid" otherwise.
                if (BaseApplication.sIsXinhunan) {
                    news_list.newsID = obj.getString("ID")
                } else {
                    news_list.newsID = obj.getString("tid")
                }
                news_list.title = obj.getString("title")
                news_list.ClassID = obj.getString("ClassID")
                news_list.ClassCn = obj.getString("ClassCn")
                news_list.PublishTime = obj.getLong("PublishTime")
                val IsPic = obj.getString("IsPic")
                // An empty "IsPic" leaves IsPic at its default.
                if (IsPic.isNotEmpty()) news_list.IsPic = obj.getString("IsPic").toInt()
                // An empty or non-numeric "IsAtlas" leaves the default IsAtlas instead of
                // throwing NumberFormatException out of parseNewsList.
                obj.getString("IsAtlas").toIntOrNull()?.let { news_list.IsAtlas = it }
                news_list.IsBigPic = obj.getInt("IsBigPic")
                news_list.BigPic = obj.getString("BigPic")
                // Runs once IsPic, IsAtlas, IsBigPic and BigPic have been assigned from this
                // object.
                News_list.setNewsItemType(news_list)
                news_list.pic = obj.getString("pic")
                // Optional keys are read only when present, so their absence keeps the defaults
                // rather than ending the parse.
                if (obj.has("reply")) news_list.reply = obj.getInt("reply")
                if (obj.has("replynumber")) news_list.replynumber = obj.getString("replynumber")
                news_list.Url = obj.getString("Url")
                if (obj.has("biaoqian")) {
                    news_list.biaoqian = obj.getString("biaoqian")
                }
                if (obj.has("tnum")) {
                    news_list.tnum = obj.getInt("tnum")
                }
                // Atlas items with a positive tnum take the first three "tuji" images. A "tuji"
                // array with fewer than three entries throws a JSONException, which ends parsing
                // at this item.
                if (news_list.IsAtlas == 1 && news_list.tnum > 0) {
                    val jsonArray = obj.getJSONArray("tuji")
                    news_list.ImageUrl1 = jsonArray.getJSONObject(0).getString("ImagePic")
                    news_list.ImageUrl2 = jsonArray.getJSONObject(1).getString("ImagePic")
                    news_list.ImageUrl3 = jsonArray.getJSONObject(2).getString("ImagePic")
                }
                newsList.add(news_list)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return newsList
    }

    /**
     * Same rebuild as getLeaders, but for the XhnCloud_XZ_leader table. Each access runs a new
     * query and parse.
     */
    val xhnCloudLeaders: List<XhnCloud_XZ_leader>
        get() {
            val dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE)
                    .getDao(XhnCloud_XZ_leader::class.java)
            val leaders = dao.queryForAll()
            if (leaders != null && leaders.isNotEmpty()) {
                for (leader in leaders) {
                    leader.newsList.clear()
                    leader.newsList.addAll(parseNewsList(leader.relatedString))
                }
            }
            return leaders
        }

    @SuppressLint("CheckResult")
    fun fetchXhnCloudGovList(callbackInterface: BaseCallbackInterface<XhnCloudGovBean?>) {
        XiangZhengApi.getXhnCloudGovList(object : NetworkObserver<XhnCloudGovBean>(this) {
            override fun onSuccess(data: XhnCloudGovBean) {

                // The doOnNext body is empty, so the bean reaches the main-thread callback
                // unchanged and nothing is cached.
                Observable.just(data).observeOn(Schedulers.io())
                    .doOnNext{
                    }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        callbackInterface.onSuccess(it)
                        callbackInterface.onFinish()

                    }

            }

            override fun onFailure(error: BaseBean) {
                // No cached fallback is attached here, unlike the two leader fetches.
                val xhnCloudGovBean = XhnCloudGovBean(error)
                callbackInterface.onFailure(xhnCloudGovBean)
                callbackInterface.onFinish()
            }
        })
    }

    @SuppressLint("CheckResult")
    fun fetchXhnCloudLeaders(leaderGov: Int,callbackInterface: BaseCallbackInterface<XhnCloudXiangZhengLeadBean?>) {
        // leaderGov is passed to the API only. The cache has no per-gov separation.
        XiangZhengApi.getXhnCloudXiangZhengLeaders(leaderGov,object : NetworkObserver<XhnCloudXiangZhengLeadBean>(this) {
            override fun onSuccess(data: XhnCloudXiangZhengLeadBean) {
                Observable.just(data)
                    .observeOn(Schedulers.io())
                    .doOnNext { saveXhnCloudLeaders(it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        callbackInterface.onSuccess(it)
                        callbackInterface.onFinish()
                    }, { e ->
                        e.printStackTrace()
                        callbackInterface.onSuccess(data)
                        callbackInterface.onFinish()
                    })
            }

            override fun onFailure(error: BaseBean) {
                val xhnCloudXiangZhengLeadBean = XhnCloudXiangZhengLeadBean(error)
                // fall back to the cached leaders
                xhnCloudXiangZhengLeadBean.data = xhnCloudLeaders
                callbackInterface.onFailure(xhnCloudXiangZhengLeadBean)
                callbackInterface.onFinish()
            }
        })
    }

    // Replaces the cached leaders with the received ones
    fun saveXhnCloudLeaders(bean: XhnCloudXiangZhengLeadBean) {
        val list = bean.data
        // An empty response returns early, so it never wipes an existing cache.
        if (list.isEmpty()) return
        val dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE)
                .getDao(XhnCloud_XZ_leader::class.java)
        // Deletes all rows before inserting, so the table holds only the latest response.
        dao.delete(dao.queryForAll())
        for (leader in bean.data) {
            // related is stored as a JSON string and parsed back into newsList on these same
            // objects. Because doOnNext passes the bean on, the success callback receives leaders
            // with newsList already filled.
            leader.relatedString = GsonUtils.toJson(leader.related)
            dao.create(leader)
            leader.newsList.clear()
            leader.newsList.addAll(parseNewsList(leader.relatedString))
        }
    }

    // Replaces the cached leaders with the received ones
    fun saveLeaders(bean: XiangZhengLeadBean) {
        // Mirrors saveXhnCloudLeaders for the XZ_leader table: an empty list leaves the cache
        // unchanged, while any other list replaces it and fills each leader's newsList.
        val list = bean.data
        if (list.isEmpty()) return
        val dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDao(XZ_leader::class.java)
        dao.delete(dao.queryForAll())
        for (leader in bean.data) {
            leader.relatedString = GsonUtils.toJson(leader.related)
            dao.create(leader)
            leader.newsList.clear()
            leader.newsList.addAll(parseNewsList(leader.relatedString))
        }
    }


}
