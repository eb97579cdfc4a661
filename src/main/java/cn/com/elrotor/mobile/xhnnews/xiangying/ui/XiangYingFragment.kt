/*
 * Shows a pull-to-refresh list whose first row is a banner header, with a presenter that loads
 * data and calls back into this view to fill the rows and the header, report errors and navigate.
 * init must build the adapter before the header, because the header is added to that adapter. Both
 * must exist before onResume, which uses them. While resumed, the fragment is registered on RxBus
 * for the bottom button's refresh event. It posts MainActivityBottomItemNewsButtonUpdateEvent so
 * that button knows whether the list is scrolled past its top.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonRefreshEvent
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingContract
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XiangYingRvAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.presenter.XiangYingPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class XiangYingFragment : BaseMvpFragment<XiangYingPresenter>(), XiangYingContract.View {

    // 适配器
    private lateinit var rvAdapter: XiangYingRvAdapter

    /**
     * Set in initHeadView; onResume and onPause call into it, so init must have run before the
     * fragment first resumes.
     */
    private lateinit var headView: XiangYingHeadView

    private fun initHeadView() {
        // The header gets the list's RecyclerView so it can add its own scroll listener for hiding
        // the banner; rvAdapter must already exist, which is why init runs initRecyclerView first.
        headView = XiangYingHeadView(mContext, requireView().findViewById(R.id.xiangying_recyclerview))
        rvAdapter.run {
            addHeaderView(headView)
        }
    }

    private fun initRecyclerView() {
        // Load more is off, so reloads come only from the pull-down listener, onResume on an empty
        // list, the bottom button event and the callback given to initTips.
        requireView().findViewById<SmartRefreshLayout>(R.id.xiangying_smartLayout).setEnableLoadMore(false)
        // 下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.xiangying_smartLayout).setOnRefreshListener { presenter.loadData() }
        // 适配器加载
        rvAdapter = XiangYingRvAdapter(
            R.layout.fragment_xiangying_new_item,
            presenter.getItems()
        )
        rvAdapter.run {
            openLoadAnimation(1)
        }
        val mLayoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.xiangying_recyclerview).run {
            this.setHasFixedSize(true)
            this.layoutManager = mLayoutManager

        }
        rvAdapter.run {

            // Clicks go to the presenter by adapter position, and then the clicked row view is
            // handed to CommonTools.disableViewOneSecond.
            setOnItemClickListener { adapter, view, position ->
                presenter.onItemClick(position)
                CommonTools.disableViewOneSecond(view)
            }
        }
        // Observed with the view's lifecycle owner; onDestroyView removes these observers again
        // before calling super.
        BaseApplication.sTextSizeProgress.observe(viewLifecycleOwner) {
            onTextSizeProgress(it)
        }

        rvAdapter.run {
            requireView().findViewById<RecyclerView>(R.id.xiangying_recyclerview).adapter = this

        }
        requireView().findViewById<RecyclerView>(R.id.xiangying_recyclerview).addOnScrollListener(object :
            androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This runs only when scrolling stops. The first flag is true once the first
                // completely visible position is above 0. For example, a fully shown header gives
                // 0 and false, while a list scrolled so that position 4 is the first fully visible
                // gives true.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RxBus.getDefault().post(
                        MainActivityBottomItemNewsButtonUpdateEvent(
                            (requireView().findViewById<RecyclerView>(R.id.xiangying_recyclerview).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                                    > 0, false
                        )
                    )
                }
            }
        })
    }

    private fun onTextSizeProgress(float: Float?) {
    }

    private fun onTextSizeChanged(xiangyingFragment: XiangYingFragment, float: Float) {
        xiangyingFragment.rvAdapter.notifyDataSetChanged()
    }

    private fun initTips2() {
        // Passes the list and a reload lambda to initTips, then shows the loading state before any
        // data has arrived.
        initTips(view?.findViewById<RecyclerView>(R.id.xiangying_recyclerview), { presenter.loadData() }, true)
        showLoading(true)
    }

    override fun refreshList() {
        // Replaces the adapter's rows with whatever presenter.getItems() returns at this moment.
        rvAdapter.setNewData(presenter.getItems())
    }

    override fun hideLoading() {
        super.hideLoading()
        // Only a running pull-to-refresh is finished here, and only in that case the bottom button
        // is sent false for both flags.
        if (requireView().findViewById<SmartRefreshLayout>(R.id.xiangying_smartLayout).isRefreshing) {
            requireView().findViewById<SmartRefreshLayout>(R.id.xiangying_smartLayout).finishRefresh()
            RxBus.getDefault().post(
                MainActivityBottomItemNewsButtonUpdateEvent(
                    false,
                    false
                )
            )
        }
    }

    override fun init() {
        initTips2()
        // rv加载
        initRecyclerView()
        // head view加载
        initHeadView()
    }

    override fun createPresenter(): XiangYingPresenter {
        return XiangYingPresenter(this)
    }

    /**
     * Delivered only while registered, between onResume and onPause. It jumps to the top, then
     * autoRefresh starts the pull-down refresh, whose listener calls presenter.loadData.
     */
    @Subscribe
    fun onRefreshEvent(event: MainActivityBottomItemNewsButtonRefreshEvent?) {
        (requireView().findViewById<RecyclerView>(R.id.xiangying_recyclerview).layoutManager as LinearLayoutManager).run {
            scrollToPositionWithOffset(0, 0)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.xiangying_smartLayout).autoRefresh()
    }

    fun onLazyLoad() {
    }

    override fun onDestroyView() {
        BaseApplication.sTextSizeProgress.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Stops banner auto-scroll and unregisters, so bus events are not handled while the fragment
     * is paused.
     */
    override fun onPause() {
        super.onPause()
        headView.setBannerAutoScrollState(false)
        RxBus.getDefault().unRegister(this)
    }

    override fun onResume() {
        super.onResume()
        headView.setBannerAutoScrollState(true)
        // Reloads only when the adapter data is empty, so coming back to a filled list keeps the existing
        // items.
        if (rvAdapter.data.isEmpty()) {
            presenter.loadData()
        }
        // Registers for bus events, then posts the current scroll state so the bottom button
        // matches the list's position, using the same position test as the scroll listener.
        RxBus.getDefault().register(this)
        RxBus.getDefault().post(
            MainActivityBottomItemNewsButtonUpdateEvent(
                (requireView().findViewById<RecyclerView>(R.id.xiangying_recyclerview).layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        > 0, false
            )
        )
    }


    override fun showRouter(router: BaseRouter) {
        IntentUtil.routeModel(mContext, router)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_xiangying
    }

    override fun showError(showErrorView: Boolean, errorStr: String?) {
        // The base class receives only the flag; errorStr is shown as a long toast.
        super.showError(showErrorView)
        Toast.makeText(mContext, errorStr, Toast.LENGTH_LONG).show()
    }

    override fun refreshHead() {
        // Throws if presenter is null; headView.setData ignores an empty list and keeps any
        // previous banner.
        headView.setData(presenter!!.getHeadItems())
    }

}
