/*
 * Wraps the Xhnh network endpoints so each call reports back through a BaseCallbackInterface,
 * always calling onSuccess or onFailure first and onFinish second. Each request hands XhnhApi a
 * NetworkObserver built with this model. On success, the result is re-emitted through
 * Observable.just so the callbacks run on the Android main thread. On failure, the error BaseBean
 * is wrapped in the bean type that the callback expects. Only the main feed keeps state: each
 * successful page is written to a SharedPreferences cache, and a failed first page is filled from
 * that cache.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import cn.com.elrotor.mobile.xhnnews.xhnh.api.XhnhApi
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhDetailBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowTypeBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhNoFollowBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each onSuccess throws away the Disposable returned by subscribe, which is what this lint
 * suppression silences.
 */
@SuppressLint("CheckResult")
class XhnhModel : BaseModel() {

    /**
     * Reads key xhnh_cache_main from the private xhnh_cache preferences file and returns null when
     * nothing has been stored.
     */
    private fun readCachedBean(): XhnhBean? {
        val prefs = BaseApplication.INSTANCE.getSharedPreferences("xhnh_cache", Context.MODE_PRIVATE)
        val json = prefs.getString("xhnh_cache_main", "")
        // TextUtils.isEmpty treats both null and the empty default as empty, so a missing key
        // returns null without calling the parser.
        return if (!TextUtils.isEmpty(json)) GsonUtils.fromLocalJson(
            json,
            XhnhBean::class.java
        )
        else null
    }

    /**
     * Serializes the whole bean under one key, so each write replaces the previous cache entry
     * entirely.
     */
    private fun writeCachedBean(bean: XhnhBean) {
        val prefs = BaseApplication.INSTANCE.getSharedPreferences("xhnh_cache", Context.MODE_PRIVATE)
        val e = prefs.edit()
        val str = GsonUtils.toJson(bean)
        // 本地缓存，commit 同步提交
        e.putString("xhnh_cache_main", str).commit()
    }


    /**
     * Every successful page is cached, whatever its number, so the cache holds the most recent
     * page that loaded rather than page 0 specifically.
     */
    fun getXhnhMain(page: Int, callbackInterface: BaseCallbackInterface<XhnhBean>) {
        XhnhApi.getMain(page, object : NetworkObserver<XhnhBean>(this) {
            override fun onSuccess(data: XhnhBean) {
                // The blocking commit runs on the io scheduler before the stream switches back to
                // the main thread, so the callbacks fire only after the cache write has finished.
                Observable.just(data)
                    .observeOn(Schedulers.io())
                    .doOnNext { bean ->
                        writeCachedBean(bean)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bean ->
                        callbackInterface.onSuccess(bean)
                        // onFinish comes after onSuccess, so callers can rely on the data being
                        // delivered before the finish signal.
                        callbackInterface.onFinish()
                    }
            }

            // Failures still go through onFailure even when cached data is attached, so callers
            // must look at data inside onFailure to show the fallback.
            override fun onFailure(error: BaseBean) {
                // 首页请求失败时带上本地缓存的数据
                val value = XhnhBean(error)
                // The cache fallback applies only to the first page; any later page reports a bare
                // error.
                if (0 == page) {
                    val cached = readCachedBean()
                    // The size is -1 when the cache, its data or its value list is missing. A
                    // cached bean with an empty list gives 0 and is skipped, while one with three
                    // items gives 3 and is used.
                    val size = cached?.data?.value?.size ?: -1
                    if (size > 0) {
                        // The cache is read and parsed a second time here, and only its data field
                        // is copied onto the error bean.
                        value.data = readCachedBean()?.data
                    }
                }
                callbackInterface.onFailure(value)
                callbackInterface.onFinish()
            }
        })
    }

    // 返回详情前补齐 absid
    fun getXhnhDetailData(id: String, page: Int, callbackInterface: BaseCallbackInterface<XhnhDetailBean>) {
        XhnhApi.getXhnhDetail(id, page, object: NetworkObserver<XhnhDetailBean>(this) {
            // Only data and id are used; the id argument is written into absid on the received
            // bean.
            private fun applyAbsid(data: XhnhDetailBean, id: String, bean: XhnhDetailBean) {
                data.absid = id
            }

            private fun deliverDetail(callbackInterface: BaseCallbackInterface<XhnhDetailBean>, bean: XhnhDetailBean) {
                callbackInterface.onSuccess(bean)
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: XhnhDetailBean) {
                // There is no observeOn before doOnNext, so absid is set on the thread that called
                // onSuccess. The delivered bean is that same object, so it already carries the id.
                Observable.just(data)
                    .doOnNext { bean ->
                        applyAbsid(data, id, bean)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bean ->
                        deliverDetail(callbackInterface, bean)
                    }
            }

            override fun onFailure(error: BaseBean) {
                // The detail error is wrapped in a XhnhDetailBean, so callers never receive a bare
                // BaseBean.
                val value = XhnhDetailBean(error)
                callbackInterface.onFailure(value)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * The page number goes straight to XhnhApi.getMyFollow; nothing is cached for this list.
     */
    fun getXhnhMyFollow(page: Int, callbackInterface: BaseCallbackInterface<XhnhFollowBean>) {
        XhnhApi.getMyFollow(page, object : NetworkObserver<XhnhFollowBean>(this) {
            private fun deliverMyFollow(callbackInterface: BaseCallbackInterface<XhnhFollowBean>, bean: XhnhFollowBean) {
                callbackInterface.onSuccess(bean)
                callbackInterface.onFinish()
            }

            // The subscription only hops to the main thread and does no other processing.
            override fun onSuccess(data: XhnhFollowBean) {
                Observable.just(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bean ->
                        deliverMyFollow(callbackInterface, bean)
                    }
            }

            override fun onFailure(error: BaseBean) {
                val value = XhnhFollowBean(error)
                callbackInterface.onFailure(value)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * Follows the same pattern as getXhnhMyFollow but calls the no-follow endpoint with its own
     * bean type.
     */
    fun getXhnhNoFollow(page: Int, callbackInterface: BaseCallbackInterface<XhnhNoFollowBean>) {
        XhnhApi.getNoFollow(page, object: NetworkObserver<XhnhNoFollowBean>(this) {
            private fun deliverNoFollow(callbackInterface: BaseCallbackInterface<XhnhNoFollowBean>, bean: XhnhNoFollowBean) {
                callbackInterface.onSuccess(bean)
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: XhnhNoFollowBean) {
                Observable.just(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bean ->
                        deliverNoFollow(callbackInterface, bean)
                    }
            }

            override fun onFailure(error: BaseBean) {
                val value = XhnhNoFollowBean(error)
                callbackInterface.onFailure(value)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * Takes no page argument, so the whole follow-type list comes back in one response.
     */
    fun getXhnhFollowType(callbackInterface: BaseCallbackInterface<XhnhFollowTypeBean>) {
        XhnhApi.getFollowType(object : NetworkObserver<XhnhFollowTypeBean>(this) {
            private fun deliverFollowType(callbackInterface: BaseCallbackInterface<XhnhFollowTypeBean>, bean: XhnhFollowTypeBean) {
                callbackInterface.onSuccess(bean)
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: XhnhFollowTypeBean) {
                Observable.just(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bean ->
                        deliverFollowType(callbackInterface, bean)
                    }
            }

            override fun onFailure(error: BaseBean) {
                val value = XhnhFollowTypeBean(error)
                callbackInterface.onFailure(value)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * The id and state strings are passed to XhnhApi.setSubscribe unchanged; this class does not
     * check their values.
     */
    fun setXhnhSubscribe(id: String, state: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        XhnhApi.setSubscribe(id, state, object : NetworkObserver<BaseBean>(this) {
            private fun deliverSubscribe(callbackInterface: BaseCallbackInterface<BaseBean>, bean: BaseBean) {
                callbackInterface.onSuccess(bean)
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: BaseBean) {
                Observable.just(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bean ->
                        deliverSubscribe(callbackInterface, bean)
                    }
            }

            override fun onFailure(error: BaseBean) {
                // The error is copied into a new BaseBean through its constructor instead of being
                // passed on directly.
                val value = BaseBean(error)
                callbackInterface.onFailure(value)
                callbackInterface.onFinish()
            }
        })
    }

    /**
     * The six strings are forwarded to XhnhApi.submitRecommend in the same order they are
     * received.
     */
    fun submitXhnhRecommend(title: String, user: String, absContent: String, url: String, img: String, id: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        XhnhApi.submitRecommend(title, user, absContent, url, img, id, object : NetworkObserver<BaseBean>(this) {
            private fun deliverRecommend(callbackInterface: BaseCallbackInterface<BaseBean>, bean: BaseBean) {
                callbackInterface.onSuccess(bean)
                callbackInterface.onFinish()
            }

            override fun onSuccess(data: BaseBean) {
                Observable.just(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { bean ->
                        deliverRecommend(callbackInterface, bean)
                    }
            }

            override fun onFailure(error: BaseBean) {
                // The callback is typed on BaseBean but receives a XhnhFollowTypeBean built from
                // the error.
                val value = XhnhFollowTypeBean(error)
                callbackInterface.onFailure(value)
                callbackInterface.onFinish()
            }
        })
    }
}
