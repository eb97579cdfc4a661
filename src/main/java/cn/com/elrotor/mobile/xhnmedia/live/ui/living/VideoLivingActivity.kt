/*
 * Shows a pull-to-refresh list of live streams whose rows come from VideoLivingViewModel, built
 * for the module id in the launching intent. onCreate stores that id before the base class runs,
 * so createViewModel can pass it on. onViewCreated wires the list, the refresh and load-more
 * gestures and the retry tips to the view model's refresh and loadNextPage. Each network reply
 * stops both spinners and, only when the data changed, replaces the adapter's rows.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.living

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityVideoLivingBinding
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * 正在直播列表：每条直播以视频卡片显示，点开即播放直播流。
 */
class VideoLivingActivity : MvvmActivity<ActivityVideoLivingBinding, VideoLivingViewModel, BaseViewModel>(), View.OnClickListener {
    private var moduleId: String = ""
    /**
     * Created with an empty list so the RecyclerView can be given it in onViewCreated before any
     * reply arrives; onNetworkResponded fills it later.
     */
    private var adapter: LiveRvAdapter = LiveRvAdapter(arrayListOf())

    override fun createViewModel(): VideoLivingViewModel {
        // moduleId is still an empty string here if the intent carried no module_id extra.
        return VideoLivingViewModel(moduleId)
    }

    override fun getImmersedTopView(): View {
        return viewDataBinding.linearLayout
    }

    override fun getLayoutId(): Int = R.layout.activity_video_living

    override fun getFragmentTag(): String = "VideoLivingActivity"

    override fun onClick(v: View?) {
        if (v?.id == R.id.common_left) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, which builds the view model.
        moduleId = intent.getStringExtra("module_id") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        // Both spinners stop on every reply, even one with no new data, so a pull or a load-more
        // never stays spinning; the rows change only when isDataUpdated is true.
        viewDataBinding.smartLayout.finishRefresh()
        viewDataBinding.smartLayout.finishLoadMore()
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun onViewCreated() {
        initCommonTitleBar("正在直播", this)
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.smartLayout.setOnRefreshListener { viewModel.refresh() }
        viewDataBinding.smartLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
        viewDataBinding.smartLayout.setRefreshHeader(ClassicsHeader(mContext))
        initTips(viewDataBinding.smartLayout, { viewModel.refresh() }, false)
    }
}
