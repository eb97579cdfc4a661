/*
 * Declares the contracts for a paged list screen. The presenter asks the model for a page of
 * values by class id, and the model fetches it with an optional last refresh time. The view either
 * shows a first page, appends more, or reports empty or no more data. Likes go through onAddZan,
 * which receives the tapped view and the adapter.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYShowRvAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean

class XiangYingShowContract {
    interface View: BaseViewInterface {
        fun showData(data: List<XiangYingShowBean.XYShowDataBean.XYShowValue>)

        fun hideLoading()

        fun showMoreData(data:  List<XiangYingShowBean.XYShowDataBean.XYShowValue>)

        fun showEmpty()

        fun showNoMoreData()
    }
    interface Model{
        fun addZan(map: XiangYingShowBean.XYShowDataBean.XYShowValue, callbackInterface: BaseCallbackInterface<BaseBean>)
        fun getData(page:Int,classId:String,lastTime:String, callbackInterface: BaseCallbackInterface<XiangYingShowBean>)
        /**
         * In XiangYingShowMode this returns an empty list rather than null when the response
         * carries no values.
         */
        fun extractValues(data:XiangYingShowBean):List<XiangYingShowBean.XYShowDataBean.XYShowValue>
    }
    interface Presenter:BasePresenterInterface<View>{
        fun loadList(page:Int, classId:String)
        fun onAddZan(map: XiangYingShowBean.XYShowDataBean.XYShowValue, view: android.view.View, adapter: XYShowRvAdapter)
    }
}
