/*
 * Screen that lists recently read news. The RecyclerView is backed by one adapter whose items are
 * replaced from HistoryViewModel results. Pull-to-refresh and the retry tip both call
 * viewModel.refresh(). The result comes back through onNetworkResponded, which ends the refresh
 * animation and updates the list.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter
import com.evnedor.wxhn.newslist.databinding.ActivityReadHistoryBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * 最近阅读列表
 */
@Route(path = "/readhistory/act")
class ReadHistoryActivity : MvvmActivity<ActivityReadHistoryBinding, HistoryViewModel, BaseViewModel>(), View.OnClickListener {
    /**
     * Starts empty; setItems in onNetworkResponded swaps its full contents on each update.
     */
    private val adapter = BaseNewsListRecyclerViewAdapter(arrayListOf())
    override fun createViewModel(): HistoryViewModel = HistoryViewModel()

    override fun getFragmentTag(): String = "ReadHistoryActivity"

    override fun getLayoutId(): Int = R.layout.activity_read_history

    override fun onViewCreated() {
        initCommonTitleBar("阅读历史", this)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        findViewById<SmartRefreshLayout>(R.id.smartLayout).apply {
            // Only pull-down refresh is enabled; paging is turned off.
            setEnableLoadMore(false)
            setOnRefreshListener(this@ReadHistoryActivity::onRefreshHistory)
            setRefreshHeader(ClassicsHeader(mContext))
        }
        initTips(findViewById(R.id.smartLayout), this::onRetryRefresh, false)
    }

    private fun onRetryRefresh() {
        viewModel.refresh()
    }

    private fun onRefreshHistory(layout: RefreshLayout) {
        viewModel.refresh()
    }

    /**
     * finishRefresh runs on every response, so the header stops spinning even when nothing
     * changed. showSuccess and setItems run only when isDataUpdated is true.
     */
    override fun onNetworkResponded(sender: MutableList<BaseViewModel>?, isDataUpdated: Boolean) {
        findViewById<SmartRefreshLayout>(R.id.smartLayout).finishRefresh()
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun onClick(v: View) {
        // This listener is passed to initCommonTitleBar; only the title bar's common_left button
        // is handled, and it closes the screen.
        if (v.id == R.id.common_left) {
            finish()
        }
    }
}
