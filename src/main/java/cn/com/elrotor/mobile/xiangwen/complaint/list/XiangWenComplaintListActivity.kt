/*
 * Shows a pull-to-refresh, pageable complaint list whose title, filter bar and selectors depend on
 * the integer "type" extra. onCreate reads the extras into fields, createViewModel hands type,
 * area id and realm id to ComplaintListViewModel, and onViewCreated wires the list, the refresh
 * layout and the filter views. Refresh, load-more, the tips retry and sort changes all call into
 * the view model, whose results return through onNetworkResponded into the adapter.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.widget.FontTextView
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.common.selectview.city.ComplainCitySelectView
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.ComplaintRealmSelectView
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView
import cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenComplaintListBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import org.jetbrains.anko.startActivity

/**
 * desc: 投诉列表
 */
class XiangWenComplaintListActivity : MvvmActivity<ActivityXiangWenComplaintListBinding, ComplaintListViewModel, BaseViewModel>(), View.OnClickListener, ComplaintRegionSelectView.RegionCallBack, ComplaintRealmSelectView.RealmCallBack, ComplaintComplaintSortView.SortCallBack {
    /**
     * Value of the "type" extra, one of the TYPE_ constants below, defaulting to TYPE_ALL; it
     * picks the title, the visible selectors and whether the menu bar shows.
     */
    private var complaintType:Int = 0
    /**
     * Optional "title" extra; when non-empty it replaces the title chosen by type in
     * onViewCreated.
     */
    private var title = ""
    /**
     * Filled from the intent only when complaintType is TYPE_CITY; otherwise it is still empty
     * when handed to the view model.
     */
    private var areaId = ""
    private var areaName: String = ""
    private val realmId = ""
    private var showMenu = true
    private var adapter = ComplaintListAdapter()
    companion object {
        // Values of the "type" extra; CityTypeView starts this screen with 1, which is TYPE_CITY.
        const val TYPE_ALL = 0//全部投诉
        const val TYPE_CITY = 1//市州投诉
        const val TYPE_FEATURED = 2// 精选投诉
        const val TYPE_DEPARTMENT_REPLY = 3//部们回复
        const val TYPE_COMPLAINT = 4//投诉
    }

    override fun getLayoutId() = R.layout.activity_xiang_wen_complaint_list

    override fun createViewModel() = ComplaintListViewModel(complaintType,areaId, realmId)
    override fun getImmersedTopView(): View {
        return findViewById<LinearLayout>(R.id.rootView)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> finish() // 返回
            R.id.btnComplaint -> { // 投诉
                startActivity<XiangWenComplaintTypeActivity>()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        complaintType = intent.getIntExtra("type", TYPE_ALL)
        title = intent.getStringExtra("title") ?: ""
        if (complaintType == TYPE_CITY) {
            areaId = intent.getStringExtra("areaId") ?: ""
            areaName=intent.getStringExtra("areaName") ?: ""
            showMenu = intent.getBooleanExtra("showMenu", true)
        }
        // Extras are read before super.onCreate, so the fields used by createViewModel already
        // hold the intent values if the base class builds the view model during that call.
        super.onCreate(savedInstanceState)
    }
    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        // Both the refresh and load-more indicators stop on every response, even one with no new
        // data; finishLoadMore(0) closes with no delay.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore(0)
        if (!isDataUpdated) {
            return
        }
        showSuccess()
        adapter.setItems(sender)
    }

    override fun onViewCreated() {
        findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this@XiangWenComplaintListActivity)
            adapter = this@XiangWenComplaintListActivity.adapter
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).apply {
            // Pull-down calls refresh and pull-up calls loadNextPage; the autoRefresh in
            // onSortChanged also lands in this refresh listener.
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadNextPage() }
            setRefreshHeader(ClassicsHeader(mContext))
            initTips(this, DefaultTipsHelper.RefreshListener { viewModel.refresh() }, false)
        }
        findViewById<ComplaintRealmSelectView>(R.id.btnRealm).setComplaintReamCallBack(this)//领域
        findViewById<ComplaintComplaintSortView>(R.id.btnSort).apply {
            setComplaintTypeCallBack(this@XiangWenComplaintListActivity)//排序
            setRefreshLayout(this@XiangWenComplaintListActivity.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
        }
        // Only TYPE_ALL registers the region callback on btnRegion; TYPE_CITY hides btnRegion and
        // registers the same RegionCallBack on the city selector, preset to the passed area name.
        // Other types only set a title.
        when (complaintType) {
            TYPE_ALL -> {//默认 全部投诉,只需要地域筛选
                findViewById<ComplaintRegionSelectView>(R.id.btnRegion).setComplaintRegionCallBack(this)
                findViewById<FontTextView>(R.id.tvTitle).text = "全部投诉"
            }
            TYPE_FEATURED -> { // 精选投诉
                findViewById<FontTextView>(R.id.tvTitle).text = "精选投诉"
            }
            TYPE_CITY -> { // 市州投诉
                findViewById<ComplaintRegionSelectView>(R.id.btnRegion).visibility = View.GONE
                val btnCity = findViewById<ComplainCitySelectView>(R.id.btnCity)
                btnCity.visibility = View.VISIBLE
                findViewById<FontTextView>(R.id.tvTitle).text = "市州投诉"
                btnCity.setComplaintRegionCallBack(this)
                btnCity.setAreaName(areaName)
            }

            TYPE_DEPARTMENT_REPLY -> { // 部们回复
                findViewById<FontTextView>(R.id.tvTitle).text = "部门回复"
            }
            TYPE_COMPLAINT -> { // 投诉
                findViewById<FontTextView>(R.id.tvTitle).text = "投诉"
            }
        }
        if (!TextUtils.isEmpty(title)) {
            findViewById<FontTextView>(R.id.tvTitle).text = title
        }
        // The filter menu is hidden for TYPE_FEATURED and TYPE_DEPARTMENT_REPLY and shown for
        // every other type.
        findViewById<LinearLayout>(R.id.menu_ll).visibility =
            if (complaintType == TYPE_FEATURED || complaintType == TYPE_DEPARTMENT_REPLY) View.GONE else View.VISIBLE
    }

    /**
     * 排序
     */
    override fun onSortChanged(sort: String) {
        // A synthetic ACTION_CANCEL sent to the list abandons any touch or scroll in progress
        // before the data is reloaded under the new sort.
        findViewById<RecyclerView>(R.id.recyclerview).dispatchTouchEvent(
                MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL, 0f, 0f, 0
                )
        );
        // The sort is stored before autoRefresh, because autoRefresh fires the refresh listener
        // that calls viewModel.refresh().
        viewModel.selectSort(sort)
        viewDataBinding.smartRefreshLayout.autoRefresh()
    }

    /**
     * 地域选择
     */
    override fun onRegionSelected(index: Int) {
        // Unlike onSortChanged, no autoRefresh is triggered here; the index is only forwarded to
        // the view model.
        viewModel.selectRegion(index)
    }

    /**
     * 领域选择
     */
    override fun onRealmSelected(index: Int) {
        viewModel.selectRealm(index)
    }

    fun reset() {
    }

    override fun getFragmentTag(): String {
        return "XiangWenComplaintListActivity"
    }

}
