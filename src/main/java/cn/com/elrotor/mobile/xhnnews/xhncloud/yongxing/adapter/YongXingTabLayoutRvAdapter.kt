/*
 * Binds each subscribed channel to a tab title in a quick adapter. An optional colour string, set
 * through setTextColor, is applied to every title as rows are bound.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.adapter

import android.graphics.Color
import android.text.TextUtils
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.xhnnews.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 永兴首页顶部导航：每个订阅频道一个标题
 */
class YongXingTabLayoutRvAdapter(layoutResId: Int, data: MutableList<Dingyue_list>) :
    BaseQuickAdapter<Dingyue_list, BaseViewHolder>(layoutResId, data) {
    /**
     * 标题颜色（如 "#333333"），为空时用布局里的颜色
     */
    private var textColor: String = ""

    /**
     * Only rows bound after this call pick up the colour, since nothing here asks the list to
     * rebind the rows already shown.
     */
    fun setTextColor(color: String) {
        textColor = color
    }

    override fun convert(helper: BaseViewHolder, item: Dingyue_list) {
        helper.setText(R.id.yongxing_tab_title, item.title)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // non-empty value must be a valid colour such as "#333333".
        if (!TextUtils.isEmpty(textColor)) {
            helper.setTextColor(R.id.yongxing_tab_title, Color.parseColor(textColor))
        }
    }
}
