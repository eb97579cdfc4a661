/*
 * A list item view for one interaction entry. The model is bound to item_xw_interact_view. Tapping
 * the related view opens XiangWenDetailActivity for that entry as a complaint, while root taps do
 * nothing.
 */
package cn.com.elrotor.mobile.xiangwen.common.interact

import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwInteractViewBinding
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity
import org.jetbrains.anko.startActivity

class InteractView(context: Context?) : BaseNewsListItemView<ItemXwInteractViewBinding, InteractViewModel>(context) {
    override fun setViewLayoutId(): Int {
        return R.layout.item_xw_interact_view
    }

    override fun onRootClick(view: View?) {
    }

    override fun setDataToView(data: InteractViewModel) {
        dataBinding.setViewModel(data)
        // The listener is set again on each bind and replaces the earlier one.
        dataBinding.relatedView.setOnClickListener {
            onComplaintClick()
        }
    }

    private fun onComplaintClick() {
        // The extras are read from viewModel when the tap happens, not from the data passed to
        // setDataToView. The id, type, url and related_title are sent, with is_complaint fixed to
        // true.
        context.startActivity<XiangWenDetailActivity>(
            Pair("id", viewModel.id),
            Pair("type", viewModel.type),
            Pair("url", viewModel.url),
            Pair("title", viewModel.related_title),
            Pair("is_complaint", true),
        )
    }
}
