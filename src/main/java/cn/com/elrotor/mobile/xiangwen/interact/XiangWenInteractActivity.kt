/*
 * Shows a paged, pull-to-refresh list of interaction items whose kind comes from the "type" intent
 * extra, which is handed to XiangWenInteractViewModel when it is created. Pull-down and load-more
 * gestures call the view model's refresh and loadNextPage. Results come back through
 * onNetworkResponded, which stops both indicators and passes the items to InteractListAdapter only
 * when the data changed. The title and message tag are read from further extras once the views
 * exist.
 */
package cn.com.elrotor.mobile.xiangwen.interact

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenInteractBinding
import cn.com.elrotor.mobile.xiangwen.utils.MessageTypeUtil

class XiangWenInteractActivity : MvvmActivity<ActivityXiangWenInteractBinding, XiangWenInteractViewModel, BaseViewModel>() {
    // Views of activity_xiang_wen_interact, looked up by id.
    private val btnBack get() = findViewById<android.view.View>(R.id.btnBack)
    private val recyclerview get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
    private val smartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smartRefreshLayout)
    private val tvTitle get() = findViewById<android.widget.TextView>(R.id.tvTitle)

    /**
     * Stays 0 when the "type" extra is absent; 0 selects the reply no-data image, and any other
     * value selects the general message image.
     */
    private var listType: Int = 0;
    private var adapter = InteractListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the value is already set when the base activity's setup
        // runs; createViewModel and getNoDataResID both depend on it.
        listType = intent.getIntExtra("type", 0)
        super.onCreate(savedInstanceState)
    }

    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        // Both indicators are stopped on every response, including unchanged ones, so neither
        // spinner stays visible; the 0 passed to finishLoadMore is a delay in milliseconds.
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore(0)
        // When nothing changed, the adapter keeps its current items.
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xiang_wen_interact
    }

    override fun getNoDataResID(): Int {
        return if (listType == 0) {
            R.mipmap.tips_xiangwen_no_gf_reply;
        } else {
            R.mipmap.tips_no_message;
        }
    }

    override fun createViewModel(): XiangWenInteractViewModel {
        return XiangWenInteractViewModel(listType)
    }

    override fun getImmersedTopView(): LinearLayout {
        return viewDataBinding.rootView
    }

    override fun getFragmentTag(): String {
        return "XiangWenInteractActivity"
    }

    override fun onViewCreated() {
        tvTitle.text = intent.getStringExtra("title") ?: ""

        // The retry action of the tips view runs the same refresh as a pull-down.
        initTips(smartRefreshLayout, { viewModel.refresh() },*booleanArrayOf(false))

        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter

        smartRefreshLayout.setOnLoadMoreListener { layout -> viewModel.loadNextPage() }
        smartRefreshLayout.setOnRefreshListener { layout -> viewModel.refresh() }

        btnBack.setOnClickListener {
            this@XiangWenInteractActivity.finish()
        }

        val messageTagId = intent.getStringExtra("messageTagId")
        // A missing tag is passed on as an empty string.
        MessageTypeUtil.handleMessageTag(messageTagId ?: "")
    }
}
