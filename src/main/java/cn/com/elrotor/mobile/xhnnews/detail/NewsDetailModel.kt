/*
 * Wraps the news-detail network calls and the local ORMLite store for the detail screen, and turns
 * JSON strings into beans and view models. Requests go through NewsDetailApi with NetworkObserver
 * subclasses. A detail package is converted by toNewsDetail on an io thread, which also writes the
 * row to the database, and the result is handed back on the main thread. The callback paths call
 * onSuccess or onFailure first and then onFinish. The parse methods return null for an empty
 * string and otherwise build lists or view models from Gson or org.json parsing.
 */
package cn.com.elrotor.mobile.xhnnews.detail

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Base64
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import cn.com.elrotor.mobile.xhnnews.detail.bean.DetailTextBean
import cn.com.elrotor.mobile.xhnnews.detail.bean.IMG
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage
import cn.com.elrotor.mobile.xhnnews.detail.bean.Tuji
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalViewModel
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * CheckResult is suppressed because the Disposables returned by the subscribe calls below are
 * discarded.
 */
@SuppressLint("CheckResult")
class NewsDetailModel : BaseModel() {
    /**
     * 给新闻点赞
     */
    fun addZan(id: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // The like is recorded in SharedPreferences only on success, after the caller's onSuccess
        // has run and before onFinish, so the mark is stored by the time onFinish fires.
        NewsDetailApi.addZan(id, object : NetworkObserver<BaseBean>(this) {
            override fun onFailure(error: BaseBean?) {
                callbackInterface.onFailure(error)
                callbackInterface.onFinish()
            }

            override fun onSuccess(value: BaseBean?) {
                callbackInterface.onSuccess(value)
                SharedPreferencesTools.setNewsZan(BaseApplication.INSTANCE, id)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 通过id获取新闻详情
     */
    fun loadNewsDetailById(id: String, callbackInterface: BaseCallbackInterface<Any>) {
        NewsDetailApi.getNewsDetailById(id, object : NetworkObserver<NewsDetailPackage>(this) {
            override fun onSuccess(data: NewsDetailPackage) {

                // toNewsDetail queries and writes the database and Base64-decodes the body, so
                // observeOn before map moves that work to an io thread, and the second observeOn
                // brings delivery back to the main thread.
                Observable.just(data)
                    .observeOn(Schedulers.io())
                    .map {
                        mapToNewsDetail(it, id)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        notifyNewsDetail(callbackInterface, it)
                    }, {
                        // Callers cast the failure to NewsDetailPackage and read it, so it is
                        // never null.
                        callbackInterface.onFailure(NewsDetailPackage(0, 0, "抱歉，出错了..."))
                        callbackInterface.onFinish()
                    })
            }

            private fun notifyNewsDetail(callback: BaseCallbackInterface<Any>, newsDetail: News_detail) {
                // This runs on the main thread after the io-thread mapping has finished.
                callback.onSuccess(newsDetail)
                callback.onFinish()
            }

            // This local helper forwards to the model's toNewsDetail; any exception it throws,
            // such as NumberFormatException from a non-numeric id, goes to the subscribe error
            // handler.
            private fun mapToNewsDetail(ndp: NewsDetailPackage, newsId: String): News_detail {
                return toNewsDetail(ndp, newsId)
            }

            // Server failures are wrapped in a NewsDetailPackage, so onFailure receives the same
            // type as on the mapping-error path.
            override fun onFailure(error: BaseBean) {
                val ndp = NewsDetailPackage(error)
                callbackInterface.onFailure(ndp)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 获取评论
     */
    fun getComments(context: Context, newsID: Long):  List<Comment>? {
        // Comments are read by their NewsID column; each comment's replies are stored as a JSON
        // string in replyStr and are expanded here into its reply list.
        val list = NewsDBHelper.getInstance(context).getDao(Comment::class.java)
            .queryForEq("NewsID", newsID.toString()) as List<Comment>
        if (list != null && list.size > 0) {
            var i = 0
            val len = list.size
            run {
                while (i < len) {
                    val comment = list[i]
                    if (!TextUtils.isEmpty(comment.replyStr)) {
                        val replys: JSONArray
                        // A JSONException stops parsing only this comment's replies. Replies
                        // already added stay in the list, and the loop moves on to the next
                        // comment. Example: a replyStr with three objects where the second lacks
                        // "id" leaves one reply.
                        try {
                            replys = JSONArray(comment.replyStr)
                            val rlen = replys.length()
                            if (rlen > 0) {
                                var j = 0
                                while (j < rlen) {
                                    val reply = replys.getJSONObject(j)
                                    // Each nested reply gets its own replyStr from parseComment,
                                    // but that string is not expanded here, so only one level of
                                    // replies is filled in.
                                    comment.reply.add(parseComment(reply))
                                    j++
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                    i++
                }
            }
        }
        return list
    }

    /**
     * getString throws JSONException when id, author, avatar or content is missing, and
     * getComments catches it. dateline uses optLong, so it defaults to 0. upvote, reply_num and
     * reply are set only when the key is present.
     */
    private fun parseComment(obj: JSONObject): Comment {
        val comment = Comment()
        comment.ID = obj.getString("id")
        comment.UserName = obj.getString("author")
        comment.AddTime = obj.optLong("dateline")
        comment.avatar = obj.getString("avatar")
        comment.Content = obj.getString("content")
        if (obj.has("upvote")) {
            comment.upvote = obj.getInt("upvote")
        }
        if (obj.has("reply_num")) {
            comment.reply_num = obj.getInt("reply_num")
        }
        if (obj.has("reply")) {
            comment.replyStr = obj.getString("reply")
        }
        return comment
    }

    /**
     * 根据ZT加载新闻------------通过zt获取新闻详情
     */
    fun loadNewsDetailByZt(
        id: String?,
        zt: String?,
        what: Int,
        callbackInterface: BaseCallbackInterface<Any>,
        from: String?
    ) {
        // The flow matches loadNewsDetailById; zt, what and from are passed through to the request
        // unchanged.
        NewsDetailApi.getNewsDetailByZt(id, zt, what, object : NetworkObserver<NewsDetailPackage>(this) {
            override fun onSuccess(data: NewsDetailPackage) {
                Observable.just(data)
                    .observeOn(Schedulers.io())
                    .map {
                        // id!! throws inside map when a null id is passed. A failure in mapping
                        // is reported to callbackInterface through the error handler.
                        mapToNewsDetail(it, id!!)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        notifyNewsDetail(callbackInterface, it)
                    }, {
                        // Callers cast the failure to NewsDetailPackage and read it, so it is
                        // never null.
                        callbackInterface.onFailure(NewsDetailPackage(0, 0, "抱歉，出错了..."))
                        callbackInterface.onFinish()
                    })
            }

            private fun notifyNewsDetail(callback: BaseCallbackInterface<Any>, newsDetail: News_detail) {
                callback.onSuccess(newsDetail)
                callback.onFinish()
            }

            private fun mapToNewsDetail(ndp: NewsDetailPackage, newsId: String): News_detail {
                return toNewsDetail(ndp, newsId)
            }

            override fun onFailure(error: BaseBean) {
                val ndp = NewsDetailPackage(error)
                callbackInterface.onFailure(ndp)
                callbackInterface.onFinish()
            }
        }, from)

    }

    /**
     * 获取正文
     */
    fun getDetailTextData(
        id: String, zt: String,
        classId: String, callbackInterface: BaseCallbackInterface<DetailTextBean>
    ) {
        NewsDetailApi.getDetailText(id, zt, classId, object : NetworkObserver<DetailTextBean>(this) {
            override fun onSuccess(data: DetailTextBean) {
                // There is no conversion step here; the chain only delivers the bean to the caller
                // on the main thread.
                Observable.just(data)
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { notifyDetailText(callbackInterface, it) }
            }

            private fun notifyDetailText(callback: BaseCallbackInterface<DetailTextBean>, bean: DetailTextBean) {
                callback.onSuccess(bean)
                callback.onFinish()
            }

            // Failures are wrapped in a DetailTextBean, so the callback keeps a single type on
            // both paths.
            override fun onFailure(error: BaseBean) {
                val bean = DetailTextBean(error)
                callbackInterface.onFailure(bean)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * 解析图册
     */
    fun parseImgs(imgStr: String): List<IMG>? {
        var imgs: List<IMG>? = null
        // An empty or null string skips Gson and returns null. The anonymous TypeToken keeps the
        // List<IMG> element type, which erasure would otherwise lose.
        if (!TextUtils.isEmpty(imgStr)) {
            imgs = GsonUtils.fromLocalJson<List<IMG>>(imgStr, object : TypeToken<List<IMG>>() {

            }.type)
        }
        return imgs
    }

    fun getNewsDetailFromDb(id: String): News_detail? {
        // Returns the first row whose ID column equals id, or null when id is empty or no row
        // matches.
        if (TextUtils.isEmpty(id)) return null
        val body = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDao(News_detail::class.java)
            .queryForEq("ID", id) as List<News_detail>
        return if (body.isEmpty()) null else body[0]
    }

    /**
     * 解析推荐新闻
     */
    fun parsePushList(pushListString: String): EditorViewModel? {
        var editorViewModel: EditorViewModel? = null
        if (!TextUtils.isEmpty(pushListString)) {
            // The parsed items are put into the data field of a temporary News_list so they can go
            // through NewsListConverterUtil. pushNews is set on the resulting model only when the
            // converter returns one.
            val tmp = News_list()
            tmp.data = GsonUtils.fromLocalJson(pushListString,
                object : TypeToken<List<News_list>>() {}.type)
            editorViewModel =
                NewsListConverterUtil.toEditorViewModel(tmp, 1)
            if (editorViewModel != null) {
                editorViewModel.pushNews = true
            }
        }
        return editorViewModel
    }

    /**
     * 解析相关阅读
     */
    fun parseRelatedNews(relatedStr: String): List<NewsNormalViewModel>? {
        // The JSON items go through News_list.parseNewsList, and each result becomes a
        // NewsNormalViewModel in the same order. Null is returned when the string is empty or
        // either list ends up empty.
        if (TextUtils.isEmpty(relatedStr)) return null
        val relateItems = GsonUtils.fromLocalJson<ArrayList<NewsListBean.NewsItem>>(
            relatedStr,
            object : TypeToken<List<NewsListBean.NewsItem>>() {

            }.type
        )
        if (!relateItems.isEmpty()) {
            val relateds =
                News_list.parseNewsList(relateItems, null, false)
            if (!relateds.isEmpty()) {
                val relatedViewModels = ArrayList<NewsNormalViewModel>()
                var i = 0
                val len = relateds.size
                while (i < len) {
                    relatedViewModels.add(
                        NewsListConverterUtil.toNewsNormalViewModel(
                            relateds[i],
                            null
                        )
                    )
                    i++
                }
                return relatedViewModels
            }
        }
        return null
    }

    /**
     * 解析图集
     */
    fun parseTuji(tujiStr: String): List<Tuji>? {
        // Gson parses the string into the Tuji list when it is non-empty; an empty or null string
        // returns null.
        if (!TextUtils.isEmpty(tujiStr)) {
            return GsonUtils.fromLocalJson<List<Tuji>>(tujiStr, object : TypeToken<List<Tuji>>() {

            }.type)
        }
        return null
    }

    /**
     * 解析banner广告
     */
    fun parseBannerAds(adimg: String): BannerViewModel? {
        // Every object needs ID, pic and url, or getInt or getString throws a JSONException that
        // is not caught here. A malformed string also throws from the JSONArray constructor.
        // Example: two ad objects give a BannerViewModel over two News_ad items, each with ADType
        // "6", while "[]" returns null.
        if (TextUtils.isEmpty(adimg)) return null
        val bannerAdList = ArrayList<News_ad>()
        val ads = JSONArray(adimg)
        val len = ads.length()
        for (j in 0 until len) {
            val ad = ads.getJSONObject(j)
            val news_ad = News_ad()
            news_ad.adID = (ad.getInt("ID"))
            news_ad.ImgUrl = ad.getString("pic")
            news_ad.LinkUrl = ad.getString("url")
            news_ad.ADType = ("6")
            bannerAdList.add(news_ad)
        }
        if (!bannerAdList.isEmpty()) {
            val bannerViewModel =
                BannerViewModel(bannerAdList)
            return bannerViewModel
        }
        return null
    }

    /**
     * 新闻详情PackageData转dbBean
     */
    fun toNewsDetail(newsDetailPackage: NewsDetailPackage, id: String): News_detail {
        // The existing row is looked up by the id argument parsed as an Int, so a non-numeric id
        // throws NumberFormatException. The new row's ID comes from data.ID instead.
        val dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDao<com.j256.ormlite.dao.Dao<News_detail, Int>, News_detail>(News_detail::class.java)
        val old = dao.queryForId(id.toInt())
        val n = News_detail()
        val data = newsDetailPackage.data
        n.ID = data.ID.toLong()
        if (!TextUtils.isEmpty(data.ClassID)) {
            n.ClassID = data.ClassID.toInt()
        }
        // When sIsXinhunan is set, desc, flag, ClassStore, isStore and Source go onto the row.
        // Otherwise related, comment, adimg, pushlist and huati are copied from data onto the
        // package itself, so the null checks further down read them from the package in both
        // cases.
        if (BaseApplication.sIsXinhunan) {
            n.desc = data.desc
            n.flag = data.flag
            n.ClassStore = data.ClassStore
            n.isStore = data.isStore
            n.Source = data.Source
        } else {
            newsDetailPackage.related = data.related
            newsDetailPackage.comment = data.comment
            newsDetailPackage.adimg = data.adimg
            newsDetailPackage.pushlist = data.pushlist
            newsDetailPackage.huati = data.huati
        }
        n.title = data.title
        n.editor_text = data.editor_text
        if (data.share_desc != null) n.share_desc = data.share_desc
        if (data.share_img != null) n.share_img = data.share_img
        n.ParentID = data.ParentID
        if (data.ParentName != null) n.ParentName = data.ParentName
        n.icon_like = data.icon_like
        n.icon_liked = data.icon_liked
        n.Content = data.Content
        // 正文是base64内容，解码后再写入数据库
        val decode = Base64.decode(n.Content, Base64.DEFAULT)
        // String(decode) uses the platform default charset, which is UTF-8 on Android.
        n.Content = String(decode)
        n.content_text = data.content_text
        n.Editor = data.Editor
        n.Author = data.Author
        // This and the other toInt and toLong conversions throw on non-numeric text. Inside the
        // loaders, such exceptions reach the error handler, which reports the generic failure
        // package.
        n.PublishTime = data.PublishTime.toLong()
        n.ClassCn = data.ClassCn
        n.absContent = data.absContent
        n.Url = data.Url
        n.pic = data.pic
        if (data.IsPic != null) {
            n.IsPic = data.IsPic.toInt()
        }
        n.zt = data.zt
        if (data.video != null) {
            n.video = GsonUtils.toJson(data.video)
        }
        if (data.replynumber != null) n.replynumber = data.replynumber
        n.Hits = data.Hits
        n.css_type = data.css_type
        n.reply = data.reply
        n.zan = data.support
        n.isreply = data.isreply
        n.issupport = data.issupport
        n.isindex = data.isindex
        // tuji is stored only when tnum parses to more than zero, so a package with tnum "0" keeps
        // no gallery JSON even when tuji is present.
        if (data.tnum != null) {
            n.tnum = data.tnum.toInt()
            if (n.tnum > 0 && data.tuji != null) n.tuji = GsonUtils.toJson(data.tuji)
        }
        // Nested objects are serialized back to JSON strings for their text columns. A null field
        // leaves the column at News_detail's default value.
        if (data.IMG != null) n.img = GsonUtils.toJson(data.IMG)
        if (data.audio != null) n.audio = GsonUtils.toJson(data.audio)
        if (data.contentvideo != null) n.contentvideo = GsonUtils.toJson(data.contentvideo)
        if (newsDetailPackage.pushlist != null) n.pushlist =
            GsonUtils.toJson(
                newsDetailPackage.pushlist
            )
        if (newsDetailPackage.huati != null) n.huati = GsonUtils.toJson(
            newsDetailPackage.huati
        )
        if (newsDetailPackage.related != null) n.related =
            GsonUtils.toJson(
                newsDetailPackage.related
            )
        if (newsDetailPackage.adimg != null) n.adimg = GsonUtils.toJson(newsDetailPackage.adimg)
        if (newsDetailPackage.comment != null) n.comment =
            GsonUtils.toJson(
                newsDetailPackage.comment
            )
        // The row is inserted when none exists for id. It is updated only when the stored row
        // differs from n under News_detail's equals, and is left alone otherwise. In every case n
        // is returned, not the stored row.
        if (old == null) {
            dao.create(n)
        } else if (old != n) {
            dao.update(n)
        }
        return n
    }


}
