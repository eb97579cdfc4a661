/*
 * A list item view for one comment. It inflates item_xw_comment_view and hands each
 * XiangWenCommentViewModel it receives to the generated data binding. Taps on the root do nothing.
 */
package cn.com.elrotor.mobile.xiangwen.comment.view

import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentViewModel
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwCommentViewBinding

class XiangWenCommentView(context: Context?) : BaseNewsListItemView<ItemXwCommentViewBinding, XiangWenCommentViewModel>(context) {
    override fun setViewLayoutId(): Int {
        return R.layout.item_xw_comment_view
    }

    override fun onRootClick(view: View?) {
    }

    override fun setDataToView(data: XiangWenCommentViewModel) {
        dataBinding.setViewModel(data)
    }
}
