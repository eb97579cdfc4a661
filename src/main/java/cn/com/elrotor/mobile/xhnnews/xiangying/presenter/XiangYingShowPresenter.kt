/*
 * Loads paged show items for a class and lets users add a like to an item. loadList records a
 * lasttime value from the first page and sends it with every later request. onAddZan bumps an
 * item's support count locally once the server call succeeds.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.presenter

import android.view.View
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingShowContract
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYShowRvAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.model.XiangYingShowMode
import io.reactivex.Observable

class XiangYingShowPresenter(view: XiangYingShowContract.View) : BasePresenter<XiangYingShowContract.View>(), XiangYingShowContract.Presenter {
    private var model: XiangYingShowMode
    /**
     * Empty until a page 0 request succeeds; later pages send whatever value was last stored here.
     */
    private var lastTime:String=""
    init {
        attachView(view)
        this.model = XiangYingShowMode()
    }

    override fun loadList(page: Int, classId: String) {
        model.getData(page,classId,lastTime,object :BaseCallbackInterface<XiangYingShowBean>{
            override fun onSuccess(value: XiangYingShowBean?) {
                if(page==0){
                    // Only page 0 resets lastTime. The !! throws if the success value is null.
                    lastTime = value!!.data.lasttime
                }
                // No scheduler is set here, so mapping and view calls run synchronously on the
                // thread that delivered onSuccess.
                Observable.just(value)
                        .map {
                            model.extractValues(it)
                        }
                        .subscribe{
                            // Page 0 or below goes to showMoreData and may show the empty state.
                            // Later pages go to showData, and fewer than 10 items ends paging:
                            // page 2 with 7 items calls showNoMoreData.
                            if(page<=0){
                                view?.showMoreData(it)
                                if(it.isEmpty()){
                                   view?.showEmpty()
                                }
                            }else{
                                view?.showData(it)
                                if(it.size<10){
                                    view?.showNoMoreData()
                                }
                            }
                        }

            }

            override fun onFailure(cacheAndError: XiangYingShowBean?) {
                // The !! throws when the bean or its message is null.
                view.showError(true,cacheAndError?.message!!)
            }

            override fun onFinish() {
                view?.stopRefresh()
                view?.hideLoading()
            }

        })

    }

    override fun onAddZan(map: XiangYingShowBean.XYShowDataBean.XYShowValue, view: View, adapter: XYShowRvAdapter) {
        model.addZan(map,object :BaseCallbackInterface<BaseBean>{
            override fun onSuccess(value: BaseBean?) {
                // support is parsed as an Int, so a non-numeric value throws. For example, "12"
                // becomes "13", which is stored back on the item and passed to the adapter.
                var i = map.support.toInt()+1
                map.support = ""+i
                adapter.updateZan(""+i,view)
            }

            // Failures leave the count unchanged and show nothing.
            override fun onFailure(cacheAndError: BaseBean?) {

            }

            override fun onFinish() {
            }
        })
    }

    override fun detachView() {
        super.detachView()
        model.destroy()
    }



}
