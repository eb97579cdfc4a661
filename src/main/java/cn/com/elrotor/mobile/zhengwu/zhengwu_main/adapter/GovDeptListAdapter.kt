/*
 * Binds each department item's name and picture into its grid cell, with BaseQuickAdapter owning
 * the list and the holders.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter

import android.widget.ImageView
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A grid cell per department: its picture and name.
 */
class GovDeptListAdapter(layoutResId: Int, data: MutableList<DeptListPackage.DataListBean>) :
    BaseQuickAdapter<DeptListPackage.DataListBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Called on every bind, so a recycled holder has both views overwritten with this item's
     * values.
     */
    override fun convert(helper: BaseViewHolder, item: DeptListPackage.DataListBean) {
        helper.setText(R.id.dept_name, item.gov_name)
        CommonTools.loadImage(mContext, item.gov_pic, helper.getView<ImageView>(R.id.dept_pic))
    }
}
