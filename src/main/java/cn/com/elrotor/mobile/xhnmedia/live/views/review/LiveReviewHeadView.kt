/*
 * Header row for a list of past live items; it binds LiveReviewHeadModel to the layout and hides
 * itself when the model's dataList is empty.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.review

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemLiveReviewHeadViewBindingImpl

@SuppressLint("ViewConstructor")
class LiveReviewHeadView(context: Context) :
    BaseNewsListItemView<ItemLiveReviewHeadViewBindingImpl, LiveReviewHeadModel>(context) {
    override fun setViewLayoutId(): Int {
        return R.layout.item_live_review_head_view;
    }

    override fun setDataToView(data: LiveReviewHeadModel) {
        dataBinding.viewModel = data
        val mData = data.dataList
        // GONE rather than INVISIBLE, so an empty header takes no space. Both branches set
        // visibility because a reused row may still carry the state of its previous binding.
        if (mData.isNotEmpty()) {
            rootView.visibility = View.VISIBLE
        } else {
            rootView.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
    }

    override fun onRootClick(view: View) {
    }
}
