/*
 * Shows a two-column grid of witness videos, either for one user when a "uid" argument is given or
 * for a management view when it is absent, filtered by the "status" argument. The presenter owns
 * the data list and paging. This fragment starts loads and refreshes from pull gestures, the retry
 * tips and two RxBus events. It then reacts to the presenter's callbacks by filling the adapter,
 * closing the refresh or load-more state, and showing toasts, empty views or error views. Tapping
 * a video opens the detail activity with the current list and page.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.rxbus.RxBus
import cn.com.elrotor.mobile.base.rxbus.Subscribe
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.WitnessDeleteEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPersonalTotalEvent
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity
import cn.com.elrotor.mobile.xhnmedia.witness.home.IVideoClicked
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessPersonalListItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class WitnessPersonalListFragment : BaseMvpFragment<WitnessPersonalListPresenter>(), WitnessPersonalListPresenter.IWitnessListView, IVideoClicked {
    // Views of fragment_witness_list, looked up by id.
    private val mRecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecyclerView)
    private val mSmartRefreshLayout get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.mSmartRefreshLayout)
    private lateinit var mWitnessHomeRecyclerViewAdapter: WitnessPersonalRvAdapter
    /**
     * Filled by createPresenter; when it is empty the fragment runs in management mode, as
     * onVideoClicked shows.
     */
    var uid = ""
    var status = ""


    /**
     * The detail screen gets index, page and refresh time as strings. The mode extras depend on
     * uid, so createPresenter must have run first.
     */
    override fun onVideoClicked(index: Int) {
        val intent = Intent(mContext, WitnessDetailActivity::class.java)
        if (!TextUtils.isEmpty(uid)) {
            intent.putExtra("isFromPersonal",true)
            intent.putExtra("uId", uid)
        }else{
            //管理界面，置为true
            intent.putExtra("isFromManage",true)
        }
        intent.putExtra("status",status)
        intent.putExtra("index", index.toString() + "")
        intent.putExtra("rTime", presenter.refreshTime().toString() + "")
        intent.putExtra("videoList", presenter.videoList())


        // A page of 0 or less, for example before any page has loaded, is sent as "1"; a current
        // page of 3 is sent as "3".
        if(presenter.currentPage() <= 0){
            intent.putExtra("page", "1")
        }else{
            intent.putExtra("page", presenter.currentPage().toString() + "")
        }
        intent.putExtra("rTime", presenter.refreshTime().toString() + "")
        intent.putExtra("videoList", presenter.videoList())
        startActivity(intent)
    }

    /**
     * The list keeps its current items; only the refresh spinner is closed, and a toast appears
     * only when the message is non-empty.
     */
    override fun onRefreshError(error: String?) {
        mSmartRefreshLayout.finishRefresh()
        if (!TextUtils.isEmpty(error)) {
            MyToast.show(context, error)
        }
    }

    override fun onLoadMoreError(error: String?) {
        // Passing false marks the load-more as failed in the footer.
        mSmartRefreshLayout.finishLoadMore(false)
        if (!TextUtils.isEmpty(error)) {
            MyToast.show(context, error)
        }
    }

    /**
     * Unlike onRefreshError, this replaces the content with the full error view and passes the
     * message to it.
     */
    override fun onRefreshErrorState(error: String?) {
        mSmartRefreshLayout.finishRefresh()
        showError(true, error)
    }

    override fun onNoMoreData() {
        mSmartRefreshLayout.finishLoadMore(true)
        // Load-more stays off until the next pull-to-refresh, whose listener turns it on again.
        mSmartRefreshLayout.setEnableLoadMore(false)
        MyToast.show(context, getString(R.string.no_more_data))
    }

    override fun showEmptyView() {
        showEmpty(R.mipmap.tips_no_witness_my)
    }

    override fun onDataLoaded(viewModels: MutableList<BaseViewModel>?) {
        mWitnessHomeRecyclerViewAdapter.setItems(viewModels)
        // After every successful load, posts the all, passed and failed counts taken from the
        // presenter to RxBus subscribers.
        RxBus.getDefault().post(WitnessPersonalTotalEvent(presenter.allTotal(), presenter.passedTotal(),presenter.failedTotal()))
        hideEmpty()
        hideLoading()
        hideError()
        mSmartRefreshLayout.finishRefresh()
        // Both states are closed because the same callback serves refresh and load-more; true
        // marks the load as successful.
        mSmartRefreshLayout.finishLoadMore(true)
    }


    /**
     * Besides building the presenter, this sets uid and status for later use. Status defaults to
     * "0" when the argument is missing, and the presenter constructor without uid is chosen when
     * uid is empty.
     */
    override fun createPresenter(): WitnessPersonalListPresenter {
        uid = arguments?.getString("uid") ?: ""
        status = arguments?.getString("status") ?: "0"
        return if (!uid.isEmpty())
             WitnessPersonalListPresenter(status,uid )
            else WitnessPersonalListPresenter(status )
    }

    /**
     * The adapter is created in initRecyclerView before setupTipsView starts the first load,
     * because onDataLoaded writes to the lateinit adapter.
     */
    override fun init() {
        initRefreshLayout()
        initRecyclerView()
        setupTipsView()
        bindRxBus()
    }

    private fun setupTipsView() {
        // The retry action of the tips view calls refresh, not load.
        initTips(mSmartRefreshLayout) {
            presenter.refresh()
        }
        getTips().setPaddingBottom(resources.getDimensionPixelOffset(R.dimen.x200))
        presenter.load()
    }


    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(context, 2)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.addItemDecoration(WitnessPersonalListItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.x2), 2))
        // The adapter is built on the list returned by presenter.dataList().
        mWitnessHomeRecyclerViewAdapter = WitnessPersonalRvAdapter(presenter.dataList(), this)
        mRecyclerView.adapter = mWitnessHomeRecyclerViewAdapter
    }


    private fun initRefreshLayout() {
        // The header is replaced only when BaseApplication.sIsXinhunan is set. The new header has
        // a transparent primary color and a gray accent; otherwise the layout's own header stays.
        if (BaseApplication.sIsXinhunan) {
            val headerView = ClassicsHeader(mContext)
            headerView.setPrimaryColors(Color.parseColor("#00000000"), mContext.resources.getColor((R.color.gray)))
            mSmartRefreshLayout.setRefreshHeader(headerView)
        }
        mSmartRefreshLayout.setOnRefreshListener {
            presenter.refresh()
            mSmartRefreshLayout.setEnableLoadMore(true)
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            presenter.loadMore()
        }
        val footer: RefreshFooter? = mSmartRefreshLayout.getRefreshFooter()
        footer?.let {
            (footer as ClassicsFooter).setFinishDuration(0)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released together with the view.
        presenter.destroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun setContentView(): Int {
        return R.layout.fragment_witness_list
    }

    /**
     * Both handlers are registered through bindRxBus in init, and each one reloads the list
     * through presenter.refresh.
     */
    @Subscribe
    fun onWitnessDeleted(event: WitnessDeleteEvent) {
        presenter.refresh()
    }

    @Subscribe
    fun onWitnessOrderRefresh(event: WitnessOrderRefreshEvent){
        presenter.refresh()
    }
}
