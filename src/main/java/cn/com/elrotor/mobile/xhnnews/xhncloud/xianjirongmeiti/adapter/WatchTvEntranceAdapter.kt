/*
 * Fills each row of a BaseQuickAdapter list from a WatchTvEntrancePackage.ListDataBean. Only
 * picurl is loaded into iv_pic through the placeholder-aware loader, with default_pic passed for
 * both drawable arguments. No text is set on the row.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.widget.ImageView

import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * desc  ：往期列表adapter
 */
class WatchTvEntranceAdapter(
    layoutResId: Int,
    data: List<WatchTvEntrancePackage.ListDataBean>
) : BaseQuickAdapter<WatchTvEntrancePackage.ListDataBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(
        helper: BaseViewHolder,
        map: WatchTvEntrancePackage.ListDataBean
    ) {
        // Unlike the no-crop loader used by WatchTvRvAdapter, this uses loadImageWithPlaceholder,
        // the same call as the banner slides.
        CommonTools.loadImageWithPlaceholder(
            mContext,
            map.picurl,
            helper.getView(R.id.iv_pic) as ImageView,
            R.drawable.default_pic,
            R.drawable.default_pic
        )

    }
}
