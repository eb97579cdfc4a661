/*
 * Drives the list screen: loadData asks XiangYingModel for a XiangYingPackage, and either outcome
 * updates the model's listCache and headCache off the main thread. The view is then told to
 * refresh on the main thread, and it reads those caches through getItems and getHeadItems.
 * Failures fall back to cached data before an error is shown. detachView also destroys the model,
 * so no call should be made on this presenter after it.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.presenter

import android.annotation.SuppressLint
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingContract
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_item
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage
import cn.com.elrotor.mobile.xhnnews.xiangying.model.XiangYingModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class XiangYingPresenter(view: XiangYingContract.View) : BasePresenter<XiangYingContract.View>(), XiangYingContract.Presenter {
    /**
     * Holds the listCache and headCache that the view reads through the getters below.
     */
    private var model: XiangYingModel
    override fun getItems(): ArrayList<XY_home_item> {
        return model.listCache
    }

    override fun getHeadItems(): ArrayList<XY_home_head> {
        return model.headCache
    }

    /**
     * The view is attached before the model exists, so view is set as soon as the presenter is
     * constructed.
     */
    init {
        attachView(view)
        this.model = XiangYingModel()
    }

    override fun loadData() {

        model.fetchData(object : BaseCallbackInterface<XiangYingPackage> {
            override fun onSuccess(value: XiangYingPackage) {
                // Cache write and list update run on the Schedulers.io() scheduler; the view is
                // only touched after switching back to the main thread.
                Observable.just(value)
                        .observeOn(Schedulers.io())
                        .doOnNext {
                            model.saveCache(value)
                            model.updateLists(value)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            view?.refreshHead()
                            view?.refreshList()
                        }
            }

            // The failed package is first filled from the cache on the io scheduler and the lists
            // are rebuilt from it, so stale data can still be shown.
            override fun onFailure(cacheAndError: XiangYingPackage) {
                Observable.just(cacheAndError)
                        .map { xyp: XiangYingPackage ->
                            model.fillFromCache(xyp)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .doOnNext { xyp: XiangYingPackage ->
                            model.updateLists(xyp)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { xyp: XiangYingPackage ->

                            if (model.listCache.isNotEmpty()) {
                                view?.refreshHead()
                                view?.refreshList()
                                // With cached items the lists are refreshed and the error is shown
                                // with false. The !! throws if the package carries no message.
                                view?.showError(false,cacheAndError.message!!)
                            }else{
                                // With no cached items, showError gets true and the lists are not
                                // refreshed.
                                view?.showError(true,cacheAndError.message!!)
                            }

                        }
            }

            // If the model calls this right after onSuccess or onFailure returns, it may run
            // before those asynchronous chains reach the view.
            override fun onFinish() {
                view?.stopRefresh()
                view?.hideLoading()
            }
        })
    }

    /**
     * The base detach runs first, then the model is destroyed; the model is not recreated
     * afterwards.
     */
    override fun detachView() {
        super.detachView()
        model.destroy()
    }

    override fun onItemClick(position: Int) {
        // Throws if position is outside listCache, or if the item has no router or title.
        var item = model.listCache.get(position)
        // The item's router is opened first, then a "xiangying_bigpicture" event is tracked with
        // its title.
        view.showRouter(item.router!!)

        var map = HashMap<String, String>()
        map.put("xiangying_title",item.title!!)
        Monitor.getManager().trackEvent("xiangying_bigpicture",map)
    }
}
