/*
 * Fills each row of a BaseQuickAdapter list from a WatchTvListBean. The picurl image goes into
 * iv_pic through the no-crop loader, with default_pic passed for both drawable arguments, and
 * title goes into tv_title.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.widget.ImageView

import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * desc  ：往期列表adapter
 */
class WatchTvRvAdapter(layoutResId: Int, data: List<WatchTvListBean>) : BaseQuickAdapter<WatchTvListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(
        helper: BaseViewHolder,
        map: WatchTvListBean
    ) {
        // It shares its bean type with VideoCastListAdapter, but loads a rectangular image instead
        // of a circular one and sets no content line.
        CommonTools.loadImageNoCrop(
            mContext,
            map.picurl,
            helper.getView(R.id.iv_pic) as ImageView,
            R.drawable.default_pic,
            R.drawable.default_pic
        )
        helper.setText(
            R.id.tv_title,
            map.title
        )
    }
}
