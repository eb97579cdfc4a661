/*
 * Declares the view, model and presenter contracts for the home screen. The presenter loads data
 * through the model, which reads, merges and saves a cached XiangYingPackage and fetches fresh
 * data through a callback. The view is then told to refresh its list or head and to hide the
 * loading state.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_item
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage

class XiangYingContract {
    interface View:BaseViewInterface{
        fun refreshList()

        fun hideLoading()

        fun showRouter(router:BaseRouter)

        fun refreshHead()
    }
    interface Model{
        /**
         * In XiangYingModel this returns null when nothing is stored yet.
         */
        fun loadCache():XiangYingPackage?
        fun fillFromCache(data:XiangYingPackage):XiangYingPackage
        fun saveCache(data:XiangYingPackage)
        fun updateLists(data:XiangYingPackage)
        fun fetchData(callbackInterface:BaseCallbackInterface<XiangYingPackage>)

    }
    interface Presenter:BasePresenterInterface<View>{
        fun getItems():ArrayList<XY_home_item>
        fun getHeadItems():ArrayList<XY_home_head>
        fun loadData()
        fun onItemClick(position: Int)
    }
}
