/*
 * A list row for one past live item. setDataToView binds the LiveListViewModel to the layout, and
 * a root click opens the item's playerPageUrl through the "/xhnnews/web" route.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.review

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemLiveReviewViewBinding
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import com.alibaba.android.arouter.launcher.ARouter

@SuppressLint("ViewConstructor")
class LiveReviewView(context: Context) :
    BaseNewsListItemView<ItemLiveReviewViewBinding, LiveListViewModel>(context) {
    override fun setViewLayoutId(): Int {
        return R.layout.item_live_review_view;
    }

    override fun setDataToView(data: LiveListViewModel) {
        dataBinding.viewModel = data
    }

    override fun onClick(v: View) {
    }

    override fun onRootClick(v: View) {
        // The tap is ignored when no view model is set or the URL is null or empty, so no web page
        // is opened without an address.
        if (viewModel != null && !TextUtils.isEmpty(viewModel.playerPageUrl)) {
            ARouter.getInstance().build("/xhnnews/web").withString(
                "url",
                viewModel.playerPageUrl
            ).navigation()
        }
    }

}
