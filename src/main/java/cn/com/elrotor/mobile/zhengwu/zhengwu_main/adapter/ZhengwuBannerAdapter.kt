/*
 * Supplies banner pages to a ViewPager: each position gets an inflated image view loaded from the
 * item's pic, and a tap opens the item's router through IntentUtil. instantiateItem returns the
 * page view itself as its key, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.db.table.ZhengwuMainLbo

/**
 * 用于轮播图显示广告或推广消息
 */
class ZhengwuBannerAdapter(mContext: Context, data: List<ZhengwuMainLbo>): PagerAdapter() {
    private var context = mContext
    //数据源
    private var items : List<ZhengwuMainLbo> = data
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return items.size
    }

    // 每次滑动的时候生成的组件
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false, so the view is not attached during inflation; the explicit
        // addView below is what puts it in the container.
        val convertView = inflater.inflate(R.layout.item_zhengwu_banner_layout, container, false)

        CommonTools.loadImageWithoutCenterCrop(context, items[position].pic, convertView.findViewById<View>(R.id.zhengwu_banner_img) as ImageView, R.drawable.default_pic, R.drawable.default_pic)

        convertView.setOnClickListener {
            // The item is looked up at click time, using the position captured when this page was
            // built.
            val item = items[position]
            IntentUtil.openRouter(context, item.router)
        }

        container.addView(convertView)
        return convertView
    }

    /**
     * 销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来 就是position
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
