/*
 * Binds each department of a DeptListPackage result to one row, putting only its gov_name into the
 * row's type_name text view; the row layout id comes from the caller.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter

import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A row per department to pick from: its name.
 */
class SelectGovDeptListAdapter(layoutResId: Int, data: MutableList<DeptListPackage.DataListBean>) :
    BaseQuickAdapter<DeptListPackage.DataListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: DeptListPackage.DataListBean) {
        helper.setText(R.id.type_name, item.gov_name)
    }
}
