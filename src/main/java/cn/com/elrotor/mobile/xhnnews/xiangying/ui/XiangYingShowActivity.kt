/*
 * Shows one xiangying category as a paged list with pull-to-refresh. load records the requested
 * page and asks the presenter for it with classId. The presenter answers through the View
 * callbacks, which replace or extend the adapter's data, switch load-more on or off, and end the
 * spinners. Like taps go from the adapter's child clicks to the presenter, together with the
 * tapped view and the adapter.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.activity.BaseMvpActivity
import cn.com.elrotor.mobile.base.widget.FontTextView
import cn.com.elrotor.mobile.common.router.xhnnews.NewsRouter
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingShowContract
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYShowRvAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.presenter.XiangYingShowPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 象影分类列表：extras title、classId（columnId 为所属栏目）。下拉刷新从第 0 页重来，上拉加载下一页，
 * 点赞数可点。
 */
@Route(path = NewsRouter.XHNNEWS_XIANGYING_SHOW)
class XiangYingShowActivity : BaseMvpActivity<XiangYingShowPresenter>(), XiangYingShowContract.View {
    private lateinit var rvAdapter: XYShowRvAdapter
    private lateinit var smartLayout: SmartRefreshLayout
    private var classId = ""
    /**
     * Holds the last page requested, not the last page received. load sets it before the answer
     * comes, so a load-more asks for one past it.
     */
    private var page = 0

    override fun createPresenter(): XiangYingShowPresenter {
        return XiangYingShowPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xiangying_show)
        // An absent classId becomes "", and that empty id is still passed to the presenter.
        classId = intent.getStringExtra("classId") ?: ""
        findViewById<FontTextView>(R.id.common_center).text = intent.getStringExtra("title") ?: ""
        findViewById<android.view.View>(R.id.common_left).setOnClickListener { finish() }
        smartLayout = findViewById(R.id.xy_show_smartLayout)
        val recyclerView = findViewById<RecyclerView>(R.id.xy_show_recyclerview)
        rvAdapter = XYShowRvAdapter(R.layout.item_xiangying_show, ArrayList())
        // position is the row index in rvAdapter.data, so the presenter gets that row's item and
        // the tapped like view.
        rvAdapter.setOnItemChildClickListener { adapter, view, position ->
            presenter.onAddZan(rvAdapter.data[position], view, rvAdapter)
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = rvAdapter
        smartLayout.setOnRefreshListener { load(0) }
        smartLayout.setOnLoadMoreListener { load(page + 1) }
        // The tips view retries from page 0, just as a pull-down does.
        initTips(smartLayout) { load(0) }
        showLoading(true)
        load(0)
    }

    private fun load(page: Int) {
        this.page = page
        presenter.loadList(page, classId)
    }

    /**
     * Replaces the whole list with a copy of data and turns load-more back on, so a refresh after
     * the end was reached can page again.
     */
    override fun showMoreData(data: List<XiangYingShowBean.XYShowDataBean.XYShowValue>) {
        smartLayout.setEnableLoadMore(true)
        rvAdapter.setNewData(ArrayList(data))
    }

    /**
     * Appends data after the rows already shown.
     */
    override fun showData(data: List<XiangYingShowBean.XYShowDataBean.XYShowValue>) {
        rvAdapter.addData(data)
    }

    override fun showNoMoreData() {
        smartLayout.setEnableLoadMore(false)
    }

    /**
     * Ends both spinners, because this one callback closes either a refresh or a load-more.
     */
    override fun stopRefresh() {
        smartLayout.finishRefresh()
        smartLayout.finishLoadMore()
    }
}
