/*
 * Shows a list of government departments that GovDeptModel fetches, in one of two layouts picked
 * from the fragment arguments. A three-column grid backed by GovDeptListAdapter is used unless
 * isBaoLiao is true and gov_ids is non-empty; in that case a linear list backed by
 * SelectGovDeptListAdapter is used. onViewCreated must run initArguments before initContent,
 * because the layout choice and the request parameters come from fields that initArguments sets.
 * Every load reports to the shared deptListCallBack, which picks its target adapter with the same
 * test as initContent. Taps either return the chosen department to the hosting activity or open a
 * web page or a detail screen.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.GovDeptActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.GovDeptDescActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.SelectGovDeptActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.GovDeptListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.SelectGovDeptListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.model.GovDeptModel
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget.GridDividerDecoration

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

import java.util.ArrayList

import org.jetbrains.anko.startActivity

class GovDeptFragment : BaseFragment() {
    companion object {
        /**
         * Retry path from the tips view. It repeats the list request and also logs a
         * "gov_org_list" analytics event with the title and type, with isBaoLiao sent as "1" or
         * "0".
         */
        private fun loadData(fragment: GovDeptFragment) {
            fragment.model.getDeptList(fragment.govType, fragment.parentId, fragment.level, if (fragment.isBaoLiao) "1" else "0", fragment.govIds, fragment.deptListCallBack)
            Monitor.getManager().onEvent("gov_org_list", Monitor.buildParams(
                Pair("title", fragment.title),
                Pair("gov_type", fragment.govType)
            ))
        }

        //刷新布局回调，重新加载列表
        private fun onRefreshLoad(fragment: GovDeptFragment, refreshLayout: RefreshLayout) {
            // Reloads the whole list without logging an event. Stopping the refresh animation is
            // left to deptListCallBack.onFinish.
            fragment.model.getDeptList(fragment.govType, fragment.parentId, fragment.level, if (fragment.isBaoLiao) "1" else "0", fragment.govIds, fragment.deptListCallBack)
        }

        //网格列表的点击处理
        private fun onGridItemClick(fragment: GovDeptFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // position indexes the adapter's current rows, which the most recent successful load
            // set.
            val bean = adapter.data.get(position) as DeptListPackage.DataListBean
            // In BaoLiao grid mode the tap picks a department instead of browsing it. The bean
            // goes back as the "dept" extra with RESULT_OK, the host is cast to GovDeptActivity,
            // and that activity then finishes.
            if (fragment.isBaoLiao) {
                val intent = Intent()
                intent.putExtra("dept", bean)
                (fragment.mContext as GovDeptActivity).setResult(Activity.RESULT_OK, intent)
                (fragment.mContext as GovDeptActivity).finish()
            } else {
                //其它情况下跳转gov_index_url
                if (!TextUtils.isEmpty(bean.gov_index_url)) {
                    // A non-empty gov_index_url wins over the native detail screen. It opens
                    // through the ARouter path "/xhnnews/web", with the department name as the
                    // title.
                    val govIndexUrl = bean.gov_index_url
                    ARouter.getInstance().build("/xhnnews/web")
                        .withString("url", govIndexUrl)
                        .withString("title", bean.getGov_name())
                        .withBoolean("isShowTitle", true)
                        .navigation()
                } else {
                    //非报料情况，可以进入政务单位详情
                    fragment.mContext.startActivity<GovDeptDescActivity>(
                        "gov_name" to bean.getGov_name(),
                        "gov_pic" to bean.getGov_pic(),
                        "gov_intro" to bean.getGov_intro()
                    )
                    // The event is logged only for the native detail path, not for the web page
                    // path.
                    Monitor.getManager().onEvent("gov_org_detail", Monitor.buildParams(
                        Pair("gov_id", bean.getGov_id()),
                        Pair("org_name ", bean.getGov_name())
                    ))
                }

            }
        }

        //选择列表的点击处理，返回选中的部门
        private fun onSelectItemClick(fragment: GovDeptFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // In the select list, every tap returns the bean as "dept" with RESULT_OK to the host,
            // which is cast to SelectGovDeptActivity.
            val bean = adapter.data.get(position) as DeptListPackage.DataListBean
            val intent = Intent()
            intent.putExtra("dept", bean)
            (fragment.mContext as SelectGovDeptActivity).setResult(Activity.RESULT_OK, intent)
            (fragment.mContext as SelectGovDeptActivity).finish()
        }
    }

    /**
     * Both adapters are lateinit, and only one of them is ever created, so each branch below
     * repeats initContent's test. Reaching the adapter that was never built would throw
     * UninitializedPropertyAccessException.
     */
    private val deptListCallBack: BaseCallbackInterface<Any> = object : BaseCallbackInterface<Any> {
        override fun onFailure(cacheAndError: Any) {
            //根据当前列表是否为空显示错误状态
           if(!isBaoLiao){
               // The first argument is true only when the adapter holds no rows. The message comes
               // from the failure object cast to BaseBean.
               showError(mAdapter.data.size <= 0, (cacheAndError as BaseBean).message)
           }else{
               if(!TextUtils.isEmpty(govIds)){
                    showError(mSelectAdapter.data.size <= 0, (cacheAndError as BaseBean).message)
               }else{
                    showError(mAdapter.data.size <= 0, (cacheAndError as BaseBean).message)
               }
           }
        }

        override fun onFinish() {
            // The view can be null once the fragment's view is gone, so it is checked first.
            // finishRefresh is called only while a pull-to-refresh is actually running.
            if (view?.findViewById<View>(R.id.mSmartRefreshLayout) != null && view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).isRefreshing) {
                view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).finishRefresh()
            }
            hideLoading()
        }

        override fun onSuccess(value: Any) {
            // The null-safe chain turns a missing package, inner data or list into a row count of
            // 0.
            val deptListPackage: DeptListPackage? = value as DeptListPackage
            // Only a result with at least one row replaces the list. With 0 rows the old rows stay
            // on screen, and showEmpty runs only if the adapter was already empty.
            if ((deptListPackage?.getData()?.getData()?.size ?: 0) > 0) {
                if(!isBaoLiao){
                    // setNewData replaces the adapter's rows rather than appending to them.
                    mAdapter.setNewData(deptListPackage?.getData()?.getData())
                }
                else{
                    if(!TextUtils.isEmpty(govIds)){
                        mSelectAdapter.setNewData(deptListPackage?.getData()?.getData())
                    }else{
                        mAdapter.setNewData(deptListPackage?.getData()?.getData())
                    }
                }
            } else {
                if (!isBaoLiao){
                    if (mAdapter.data.size <= 0) {
                        showEmpty()
                    }
                }else{
                    if (!TextUtils.isEmpty(govIds)) {
                        if (mSelectAdapter.data.size <= 0) {
                            showEmpty()
                        }
                    } else {
                        if (mAdapter.data.size <= 0) {
                            showEmpty()
                        }
                    }
                }
            }
        }
    }

    /**
     * All fields below are filled in onViewCreated, so nothing may read them before the view
     * exists.
     */
    private var isBaoLiao = false
    private lateinit var model: GovDeptModel
    private lateinit var mAdapter: GovDeptListAdapter
    private lateinit var mSelectAdapter: SelectGovDeptListAdapter
    private var govType: String = ""
    private var level: String = ""
    private var parentId: String = ""
    private var title: String = ""
    /**
     * A non-empty value together with isBaoLiao switches to the linear select list. The value is
     * also passed to getDeptList.
     */
    private var govIds: String = ""

    private fun initArguments() {
        // The model is created here, so it is reset each time onViewCreated runs.
        model = GovDeptModel()
        govType = arguments?.getString("type") ?: ""
        // The value is read from the key "titile" as it stands. It is used only as the analytics
        // title.
        title = arguments?.getString("titile") ?: ""
        parentId = arguments?.getString("parentId") ?: ""
        level = arguments?.getString("level") ?: ""
        // getBoolean yields false when the key is absent.
        isBaoLiao = arguments?.getBoolean("isBaoLiao") ?: false
        govIds = arguments?.getString("gov_ids") ?: ""
        //初始化提示视图，回调中重新加载列表
        initTips(view?.findViewById<View>(R.id.mRecyclerView)) { loadData(this) }
    }

    /**
     * 初始化刷新布局
     */
    private fun initRefreshLayout() {
        // Load-more is off because every request fetches the full list. Only pull-to-refresh
        // reloads it.
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setEnableLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout).setOnRefreshListener { refreshLayout: RefreshLayout ->
            onRefreshLoad(this, refreshLayout)
        }
    }

    /**
     * 采用网格形式显示
     */
    private fun initGridList() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        // Three columns per row.
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(mContext, 3)
        //自定义添加分割线
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(GridDividerDecoration(1))
        // The adapter starts empty and receives its rows through deptListCallBack.
        mAdapter = GovDeptListAdapter(R.layout.item_yongxing_dept_for_zhengwu, ArrayList()).apply {
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                onGridItemClick(this@GovDeptFragment, adapter, view, position)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        // The first load calls the model directly rather than loadData, so the initial load logs
        // no "gov_org_list" event.
        model.getDeptList(govType, parentId, level, if (isBaoLiao) "1" else "0", govIds, deptListCallBack)
    }

    /**
     * 采用线性列表形式显示
     */
    private fun initSelectList() {
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        // Single-column list with no divider decoration, unlike the grid.
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(mContext)
        mSelectAdapter = SelectGovDeptListAdapter(R.layout.item_wz_type_layout, ArrayList()).apply {
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                onSelectItemClick(this@GovDeptFragment, adapter, view, position)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mSelectAdapter
        model.getDeptList(govType, parentId, level, if (isBaoLiao) "1" else "0", govIds, deptListCallBack)
    }

    /**
     * Example: with isBaoLiao true and govIds "5", the select list is shown. With isBaoLiao true
     * and govIds "", or with isBaoLiao false, the grid is shown.
     */
    private fun initContent() {
        initRefreshLayout()
        if(!isBaoLiao){
            initGridList()
        }else{
            if(!TextUtils.isEmpty(govIds)){
                initSelectList()
            }
            else{
                initGridList()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //复用已创建的视图
        if (contentView == null) {
            // contentView is inflated only once and reused when the view is created again.
            contentView = inflater.inflate(R.layout.fragmet_gov_dept_list, container, false)
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArguments must run first, because initContent reads isBaoLiao, govIds and model.
        initArguments()
        initContent()
    }


}
