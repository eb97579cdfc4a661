/*
 * Scales banner pages by their distance from the centre. For example, position 0 gives 1.0, 0.5
 * gives 0.925, and any |position| of 1 or more gives 0.85.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * 轮播图两边的页面缩小：正中的页面原大，离开一页宽时缩到 MIN_SCALE
 */
class XYUltraScaleTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1f, Math.abs(position)))
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.85f
    }
}
