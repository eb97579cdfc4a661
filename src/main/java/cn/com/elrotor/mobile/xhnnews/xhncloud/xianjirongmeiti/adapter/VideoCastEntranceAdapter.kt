/*
 * Fills each row of a BaseQuickAdapter list from a News_ad: its ImgUrl image goes into iv_pic
 * through the no-crop loader, with default_pic passed for both drawable arguments, and its ADName
 * goes into tv_title.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.widget.ImageView

import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * desc  ：节目列表adapter
 */
class VideoCastEntranceAdapter(layoutResId: Int, data: List<News_ad>) :
    BaseQuickAdapter<News_ad, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, map: News_ad) {
        // mContext is the context held by BaseQuickAdapter.
        CommonTools.loadImageNoCrop(
            mContext,
            map.ImgUrl,
            helper.getView(R.id.iv_pic) as ImageView,
            R.drawable.default_pic,
            R.drawable.default_pic
        )
        helper.setText(R.id.tv_title, map.ADName)
    }
}
