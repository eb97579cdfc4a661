/*
 * Renders one city entry from a CityTypeViewModel through data binding and, when tapped, opens the
 * complaint list filtered to that city and closes the current screen.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.city.view

import android.app.Activity
import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListActivity
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwCityViewBinding
import org.jetbrains.anko.startActivity

class CityTypeView(context: Context?) : BaseNewsListItemView<ItemXwCityViewBinding, CityTypeViewModel>(context) {

    override fun onRootClick(view: View?) {
        context?.apply {
            // Type 1 is XiangWenComplaintListActivity.TYPE_CITY, the only type for which that
            // activity reads areaId and areaName; the host activity is finished right after, so it
            // leaves the back stack.
            startActivity<XiangWenComplaintListActivity>(
                    "type" to 1, // 市州投诉
                    "areaId" to viewModel.area_id,
                    "areaName" to viewModel.area_name)
            (context as Activity).finish()
        }
    }

    override fun setViewLayoutId() = R.layout.item_xw_city_view

    override fun setDataToView(data: CityTypeViewModel) {
        dataBinding.setViewModel(data)
    }

    override fun clear() {
    }
}
