/*
 * Binds each time-range label to a row and toggles ivPosition according to whether that row's
 * position equals selectedPosition.
 */
package cn.com.elrotor.mobile.xhnsearch.search.datepop

import cn.com.elrotor.mobile.xhnsearch.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchDateRvAdapter(layoutResId: Int, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * Starts at 0, so the first row is marked before any tap. setSelectedPosition refreshes every
     * row so the mark moves.
     */
    private var selectedPosition: Int = 0

    override fun convert(helper: BaseViewHolder, map: String) {
        helper.setText(R.id.tvTitle, map)
        helper.setGone(R.id.ivPosition, selectedPosition == helper.layoutPosition)
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
