/*
 * Shows one witness category as a two-column grid that refreshes by pulling down and loads more by
 * pulling up, with data supplied by WitnessListPresenter through the IWitnessListView callbacks.
 * init creates the refresh layout and the adapter before it asks the presenter to start loading,
 * so showItems always finds the adapter ready. While the fragment is visible to the user, it posts
 * WitnessSubmitStateEvent 1 or 0 depending on whether the top of the list is showing. Tapping a
 * video opens WitnessDetailActivity and passes it the presenter's paging state.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.DislikeEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessSubmitStateEvent
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class WitnessListFragment : BaseMvpFragment<WitnessListPresenter>(), WitnessListPresenter.IWitnessListView, IVideoClicked {
    // Views of fragment_witness_list, looked up by id.
    private val mRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
    /**
     * These getters call requireView on every access, so they work only while the fragment's view
     * exists.
     */
    private val mSmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mSmartRefreshLayout)

    private var layoutManager: GridLayoutManager? = null
    private lateinit var adapter: WitnessHomeRecyclerViewAdapter

    override fun setContentView(): Int {
        return R.layout.fragment_witness_list
    }

    override fun createPresenter(): WitnessListPresenter {
        // When no classId argument is given, the category falls back to "0".
        val classId = arguments?.getString("classId") ?: "0"
        return WitnessListPresenter(classId)
    }

    override fun init() {
        initRefreshLayout()
        initRecyclerView()
        setupTipsAndRefresh()
        // The recycler view must be set up before setupTipsAndRefresh, because the presenter's
        // first showItems writes into the lateinit adapter.
        bindRxBus()
    }

    private fun initRecyclerView() {
        layoutManager = GridLayoutManager(context, 2)
        mRecyclerView.layoutManager = layoutManager
        // The decoration is given the x2 spacing and the same column count of 2 as the grid.
        mRecyclerView.addItemDecoration(WitnessHomeItemDecoration(mContext.resources.getDimensionPixelOffset(R.dimen.x2), 2))
        adapter = WitnessHomeRecyclerViewAdapter(presenter.getViewModels(), this)
        mRecyclerView.adapter = adapter
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State is checked only when scrolling settles, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dispatchSubmitState()
                }
            }
        })
        dispatchSubmitState()
    }

    private fun initRefreshLayout() {
        if (BaseApplication.sIsXinhunan) {
            mSmartRefreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        }
        mSmartRefreshLayout.setOnRefreshListener {
            // Pull-down calls presenter.loadMore and turns load-more back on, since hideLoading2
            // disables it when no data remains.
            presenter.loadMore()
            mSmartRefreshLayout.setEnableLoadMore(true)
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            presenter.reload()
        }
        if (mSmartRefreshLayout.refreshFooter != null) {
            (mSmartRefreshLayout.refreshFooter as ClassicsFooter).setFinishDuration(0);
        }
    }

    /**
     * 列表前两项可见时发送状态 1，否则发送状态 0
     */
    private fun dispatchSubmitState() {
        // This is reached from setUserVisibleHint, possibly before initRecyclerView creates the
        // layout manager, and from fragments the user cannot see; both cases post nothing.
        if (layoutManager == null || !userVisibleHint) {
            return
        }

        // Positions 0 and 1 count as the top. For example, a first visible position of 1 posts 1,
        // and 4 posts 0.
        if (layoutManager!!.findFirstVisibleItemPosition() <= 1) {
            RxBus.getDefault().post(WitnessSubmitStateEvent(1))
        } else {
            RxBus.getDefault().post(WitnessSubmitStateEvent(0))
        }
    }

    private fun setupTipsAndRefresh() {
        initTips(mSmartRefreshLayout) { presenter.loadMore() }
        presenter.startLoading()
    }

    @Subscribe
    fun onOrderRefresh(event: WitnessOrderRefreshEvent) {
        // Only the visible fragment reacts; it stores the new order as the last id, and
        // autoRefresh then fires the pull-down listener.
        if (userVisibleHint) {
            presenter.setLastId(event.order.toString())
            mSmartRefreshLayout.autoRefresh()
        }
    }

    @Subscribe
    fun onDislike(event: DislikeEvent) {
        // A dislike with a non-null id reloads through the same path as pull-down.
        if (event.dislikeId != null) {
            presenter.loadMore()
            mSmartRefreshLayout.setEnableLoadMore(true)
        }
    }

    override fun onVideoClicked(index: Int) {
        val intent = Intent(BaseApplication.INSTANCE, WitnessDetailActivity::class.java)
        // The adapter index is shifted down by one and clamped at zero. For example, index 3 sends
        // "2", and index 0 sends "0".
        intent.putExtra("index", if ((index - 1) >= 0) (index - 1).toString() else "0")
        intent.putExtra("classId", presenter.getClassId())
        intent.putExtra("order", presenter.getLastId())
        // A non-positive total is sent as page "1".
        if (presenter.getTotal() <= 0) {
            intent.putExtra("page", "1")
        } else {
            intent.putExtra("page", "" + presenter.getTotal())
        }
        intent.putExtra("rTime", presenter.getDescription() + "")

        intent.putExtra("videoList", presenter.getWitnesses())
        startActivity(intent)
    }

    override fun showItems(viewModels: List<BaseViewModel>?) {
        // Content is shown and every loading, empty and error state is cleared, then both refresh
        // directions are finished as successful.
        adapter.setItems(viewModels)
        hideEmpty()
        hideLoading()
        hideError()
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore(true)
    }

    override fun showRefreshError(error: String?) {
        mSmartRefreshLayout.finishLoadMore(false)
        if (!TextUtils.isEmpty(error)) {
            MyToast.show(context, error)
        }
    }

    override fun showLoadMoreError(error: String?) {
        mSmartRefreshLayout.finishRefresh()
        if (!TextUtils.isEmpty(error)) {
            MyToast.show(context, error)
        }
    }

    override fun showError4(error: String?) {
        mSmartRefreshLayout.finishRefresh()
        showError(true, error)
    }

    override fun showEmpty2() {
        showEmpty()
    }

    override fun hideLoading2() {
        // This is the end-of-data case: load-more is closed as a success, then disabled, and the
        // user is told there is nothing more.
        mSmartRefreshLayout.finishLoadMore(true)
        mSmartRefreshLayout.setEnableLoadMore(false)
        MyToast.show(context, getString(R.string.no_more_data))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each visibility change posts the state again, so the event matches whichever fragment is
        // now visible.
        dispatchSubmitState()
    }

    override fun onResume() {
        super.onResume()
        // The presenter's video view models are refreshed each time the fragment resumes.
        presenter.refreshVideoViewModels()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter's event bindings are released along with the view.
        presenter.unbindEvents()
    }

}
