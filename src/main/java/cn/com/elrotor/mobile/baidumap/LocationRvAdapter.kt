/*
 * Binds Baidu POI results to list rows. Each row shows the POI name, shows the address line only
 * when an address exists, and shows the marker view only on the row whose layout position equals
 * position. Setting position redraws the whole list, which moves the marker to the newly chosen
 * row.
 */
package cn.com.elrotor.mobile.baidumap

import android.text.TextUtils

import cn.com.elrotor.mobile.base.R
import com.baidu.mapapi.search.core.PoiInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LocationRvAdapter(layoutResId: Int, mData: List<PoiInfo>?) : BaseQuickAdapter<PoiInfo, BaseViewHolder>(layoutResId, mData) {

    override fun convert(helper: BaseViewHolder?, item: PoiInfo?) {
        if (helper != null && item != null) {
            helper.setText(R.id.location_name, item.name)
            if (!TextUtils.isEmpty(item.address)) {
                helper.setGone(R.id.location_local, true)
                helper.setText(R.id.location_local, item.address)
            } else {
                helper.setGone(R.id.location_local, false)
            }

            if (position == helper.layoutPosition)
                helper.setGone(R.id.position_point, true)
            else
                helper.setGone(R.id.position_point, false)
        }
    }

    /**
     * Index of the marked row. It starts at 0, so the first row is marked. Every assignment, even
     * of the same value, calls notifyDataSetChanged.
     */
    var position: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
}
