/*
 * Shows a pull-to-refresh list of notice items for one module, whose id comes from the "module_id"
 * intent extra. The id is read before super.onCreate so that createViewModel can pass it to
 * VideoNoticeViewModel. Swipe gestures and the retry tip call the view model's refresh or
 * loadNextPage. Results come back through onNetworkResponded, which stops both indicators and
 * gives the items to the single LiveRvAdapter only when the data changed.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.notice

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityLiveNoticeBinding
import cn.com.elrotor.mobile.xhnmedia.live.ui.living.LiveRvAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class LiveNoticeActivity : MvvmActivity<ActivityLiveNoticeBinding, VideoNoticeViewModel, BaseViewModel>(), View.OnClickListener {
    // Views of activity_live_notice, looked up by id.
    private val recyclerview get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
    /**
     * These getters are computed properties, so findViewById runs again on every access rather
     * than being cached.
     */
    private val smartLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smartLayout)
    private val root_ll get() = findViewById<View>(R.id.root_ll)
    /**
     * Stays an empty string when the launching intent carries no "module_id" extra.
     */
    private var moduleId: String = ""
    private var adapter: LiveRvAdapter = LiveRvAdapter(arrayListOf())

    private fun onRefresh(layout: RefreshLayout) {
        viewModel.refresh()
    }

    private fun onLoadMore(layout: RefreshLayout) {
        viewModel.loadNextPage()

    }

    private fun onRetry() {
        viewModel.refresh()
    }

    override fun createViewModel(): VideoNoticeViewModel {
        return VideoNoticeViewModel(moduleId)
    }

    override fun getImmersedTopView(): View {
        return root_ll
    }

    override fun getLayoutId(): Int = R.layout.activity_live_notice

    override fun getFragmentTag(): String = "VideoLivingActivity"

    override fun onClick(v: View?) {
        if (v?.id == R.id.common_left) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that moduleId is already set if the base class builds
        // the view model during that call.
        moduleId = intent.getStringExtra("module_id") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        // Both indicators are finished whichever gesture started the request, and also when
        // nothing changed, so neither is left spinning.
        smartLayout.finishRefresh()
        smartLayout.finishLoadMore()
        when {
            // When nothing changed, the adapter and the success state are left as they were.
            isDataUpdated -> {
                showSuccess()
                adapter.setItems(sender)
            }
        }
    }

    override fun onViewCreated() {
        initCommonTitleBar("直播预告", this)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        smartLayout.setOnRefreshListener {
            onRefresh(it)
        }
        smartLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        smartLayout.setRefreshHeader(ClassicsHeader(mContext))
        // Retrying goes through onRetry, which reloads from the start just like a pull-down.
        initTips(smartLayout, ::onRetry, false)
    }
}
