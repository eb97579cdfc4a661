/*
 * Fills each row of a BaseQuickAdapter list from a WatchTvListBean: picurl is loaded as a circular
 * image into iv_pic, and title and abscontent go into tv_title and tv_content.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.widget.ImageView

import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** 推荐视频
 */

class VideoCastListAdapter(layoutResId: Int, data: List<WatchTvListBean>) : BaseQuickAdapter<WatchTvListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: WatchTvListBean) {
        // Both trailing arguments are -1 here, where the other adapters in this package pass
        // default_pic.
        CommonTools.loadCircleImage(
            mContext,
            item.picurl,
            helper.getView(R.id.iv_pic) as ImageView,
            -1,
            -1
        )
        helper.setText(R.id.tv_title, item.title)
        // abscontent fills a second text line that the other list adapters here do not set.
        helper.setText(R.id.tv_content, item.abscontent)
    }


}
