/*
 * Shows a notice strip that cycles through live items in a marquee. The constructor wires a
 * LiveNoticeMF into the marquee. A tapped item opens its playerPageUrl through the "/xhnnews/web"
 * route, and tapping the strip itself opens LiveNoticeActivity with the bound module_id.
 * setDataToView then hands each new item list to that same factory.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.notice

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemLiveNoticeBinding
import cn.com.elrotor.mobile.xhnmedia.live.ui.notice.LiveNoticeActivity
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.gongwen.marqueen.MarqueeFactory
import org.jetbrains.anko.startActivity

@SuppressLint("ViewConstructor")
class LiveNoticeView(context: Context) :
    BaseNewsListItemView<ItemLiveNoticeBinding, LiveNoticeViewModel>(context) {

    /**
     * Kept so setDataToView can push each new list into the factory the marquee already holds.
     */
    private var marqueeFactory: MarqueeFactory<LinearLayout, LiveListViewModel>

    init {
        marqueeFactory = dataBinding.let {
            it.marqueeView.setAnimInAndOut(R.anim.in_bottom, R.anim.out_top)
            val marqueeFactory: MarqueeFactory<LinearLayout, LiveListViewModel> =
                LiveNoticeMF(context)
            it.marqueeView.setMarqueeFactory(marqueeFactory)
            // The marquee passes the item untyped, so a non-null item is cast to LiveListViewModel
            // before its URL is read.
            it.marqueeView.setOnItemClickListener { _, data, _ ->
                if(data!=null){
                    ARouter.getInstance().build("/xhnnews/web").withString(
                        "url",
                        (data as LiveListViewModel).playerPageUrl
                    ).navigation()
                }
            }
            it.noticeLayout.setOnClickListener {
                context.startActivity<LiveNoticeActivity>(
                    "module_id" to viewModel.module_id
                )
            }
            marqueeFactory
        }
    }


    override fun setViewLayoutId(): Int {
        return R.layout.item_live_notice
    }

    override fun setDataToView(data: LiveNoticeViewModel) {
        dataBinding.viewModel = data
        rootView.visibility = View.VISIBLE
        marqueeFactory.setData(data.dataList)
        // Flipping starts only with two or more items; a list of zero or one item is set on the
        // factory but not animated.
        if (data.dataList.size > 1) {
            dataBinding.marqueeView.startFlipping()
        }
    }

    override fun onClick(v: View) {
    }

    override fun onRootClick(view: View) {
    }

}
