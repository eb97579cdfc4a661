/*
 * A list row for one upcoming live item. The bound LiveListViewModel feeds the layout through data
 * binding. The share icon passes the item's title and playerPageUrl to CustomShare, and a root
 * click opens that URL through the "/xhnnews/web" route.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.notice

import android.content.Context
import android.text.TextUtils
import android.view.View
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemLiveNoticeListBinding
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.elrotor.xhn.social_sdk_library.CustomShare

class LiveNoticeListView(context: Context) :
    BaseNewsListItemView<ItemLiveNoticeListBinding, LiveListViewModel>(context) {

    init {
        // The listener reads viewModel when tapped, not when it is set up here, so it shares
        // whichever item is bound to this row at that moment.
        dataBinding.ivShare.setOnClickListener {
            CustomShare.share(
                this.context,
                viewModel.title,
                "",
                viewModel.playerPageUrl,
                ""
            )
        }
    }

    override fun setViewLayoutId(): Int {
        return R.layout.item_live_notice_list
    }

    override fun setDataToView(data: LiveListViewModel) {
        dataBinding.viewModel = data
        dataBinding.liveState.setLiveState("0")
    }

    override fun onRootClick(v: View?) {
        // Navigation happens only when a view model is present and its playerPageUrl is neither
        // null nor empty; otherwise the click does nothing.
        if (viewModel != null && !TextUtils.isEmpty(viewModel.playerPageUrl)) {
            ARouter.getInstance().build("/xhnnews/web").withString(
                "url",
                viewModel.playerPageUrl
            ).navigation()
        }
    }
}
