/*
 * Shows a LiveViewModel's dataList in a horizontal pager with a title line under it. setDataToView
 * binds the model and enables looping and auto-scroll only when there are two or more items. It
 * then refills the one pagerAdapter and shows the first item's title. The page listener keeps the
 * title in step with the current page. Tapping the container opens VideoLivingActivity for the
 * model's module_id, and tapping the title routes to "/xhnnews/web" with the current item's
 * playerPageUrl.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.live

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemLiveViewBinding
import cn.com.elrotor.mobile.xhnmedia.live.ui.living.VideoLivingActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.tmall.ultraviewpager.UltraViewPager
import org.jetbrains.anko.startActivity

@SuppressLint("ViewConstructor")
class LiveView(context: Context) : BaseNewsListItemView<ItemLiveViewBinding, LiveViewModel>(context) {
    /**
     * 适配器
     */
    private val pagerAdapter = LivePagerAdapter(context, ArrayList())

    override fun setViewLayoutId() = R.layout.item_live_view

    override fun setDataToView(data: LiveViewModel) {
        dataBinding.viewModel = data

        when {
            // With 0 or 1 item, looping and auto-scroll are turned off, so a single page stays
            // still. With 2 or more items, both are turned on.
            data.dataList.size <= 1 -> {
                dataBinding.liveViewPager.setAutoScrollState(false)
                dataBinding.liveViewPager.setInfiniteLoop(false)
            }
            else -> {
                dataBinding.liveViewPager.setInfiniteLoop(true)
                dataBinding.liveViewPager.setAutoScrollState(true)
            }
        }

        pagerAdapter.setData(data.dataList)
        dataBinding.liveViewPager.adapter = pagerAdapter
        dataBinding.liveViewPager.refresh()
        // The title shows the first item, and is left blank when dataList is empty.
        dataBinding.liveTitle.text = data.dataList.firstOrNull()?.title ?: ""
    }

    override fun onClick(v: View) {

    }

    override fun onRootClick(view: View) {

    }

    init {
        dataBinding.liveViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        // Once auto-scroll is on, pages advance every 3000 ms.
        dataBinding.liveViewPager.setAutoScroll(3000)
        dataBinding.liveViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The title follows getCurrentItem() rather than position. The size check keeps
                // the index inside dataList, so for a 2-entry list an index of 2 is skipped.
                if (viewModel.dataList != null && viewModel.dataList.size > dataBinding.liveViewPager.getCurrentItem()) {
                    dataBinding.liveTitle.text = viewModel.dataList[dataBinding.liveViewPager.getCurrentItem()].title
                }
            }

        })
        dataBinding.liveLl.setOnClickListener {
            openLiving(context, this, it)
        }
        dataBinding.liveTitle.setOnClickListener {
            openPlayerPage(this, it)
        }

        // The live state and the animation are set once, at construction, and are not changed by
        // later binds.
        dataBinding.liveStateView.setLiveState("1")
        dataBinding.ivState.playAnimation()
    }

    companion object {
        private fun openLiving(context: Context, view: LiveView, v: View) {
            // The current viewModel's module_id is passed under the key "module_id".
            context.startActivity<VideoLivingActivity>("module_id" to view.viewModel.module_id)
        }

        private fun openPlayerPage(view: LiveView, v: View) {
            // The index is the pager's current item, the same one the title shows, so the link
            // opened matches the visible title.
            ARouter.getInstance().build("/xhnnews/web").withString("url", view.viewModel.dataList[view.dataBinding.liveViewPager.getCurrentItem()].playerPageUrl).navigation();
        }
    }
}
