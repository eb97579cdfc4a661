/*
 * Shows the user's message list with pull-to-refresh only, backed by XiangWenMyMessageViewModel
 * obtained through ViewModelProvider. The list reloads on every onResume, so it is fresh again
 * after returning from another screen such as login. Unless the "needLogin" extra is something
 * other than "1", a logged-out user sees the no-login state instead of a request, and its action
 * opens the "/user/login" route via ARouter. Each response ends the refresh spinner and replaces
 * the adapter items when data changed.
 */
package cn.com.elrotor.mobile.xiangwen.message

import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenMyMessageBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class XiangWenMyMessageActivity : MvvmActivity<ActivityXiangWenMyMessageBinding, XiangWenMyMessageViewModel, BaseViewModel>(){
    // Views of activity_xiang_wen_my_message, looked up by id.
    private val btnBack get() = findViewById<android.view.View>(R.id.btnBack)
    private val recyclerview get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
    private val smartRefreshLayout get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.smartRefreshLayout)

    private var adapter: XiangWenMessageListAdapter =
        XiangWenMessageListAdapter()

    override fun onNetworkResponded(sender: List<BaseViewModel>?, isDataUpdated: Boolean) {
        // Load-more is disabled in onViewCreated, so only the refresh indicator needs stopping.
        smartRefreshLayout.finishRefresh()
        if (isDataUpdated) {
            showSuccess()
            adapter.setItems(sender)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xiang_wen_my_message
    }

    override fun getNoDataResID(): Int {
        return R.mipmap.tips_no_message
    }

    override fun createViewModel(): XiangWenMyMessageViewModel {
        // The provider is scoped to this activity, so the same view model instance is returned
        // across configuration changes.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)
        ).get(XiangWenMyMessageViewModel::class.java)
    }

    override fun getImmersedTopView(): LinearLayout {
        return viewDataBinding.rootView
    }

    override fun getFragmentTag(): String {
        return "XiangWenMyMessageActivity"
    }

    /**
     * Any value other than "1" skips the login check and always refreshes.
     */
    private var needLogin = "1"
    override fun onResume() {
        super.onResume()
        // With the extra absent the value is "1": a logged-out user gets showNoLogin and no
        // request, while a logged-in user gets the no-login view hidden, then a refresh.
        if (needLogin == "1") {
            if (!SharedPreferencesTools.isLogin()) {
                showNoLogin()
            } else {
                hideNoLogin()
                viewModel.refresh()
            }
        } else {
            viewModel.refresh()
        }
    }
    override fun onViewCreated() {
        // A missing extra falls back to "1", which requires login.
        needLogin = intent.getStringExtra("needLogin") ?: "1"
        // The retry action refreshes the list, and the last action sends the user to the login
        // route.
        initTips(smartRefreshLayout, {
            viewModel.refresh()
        }, null, {
            ARouter.getInstance().build("/user/login").navigation()
        })
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            viewModel.refresh()
        }
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        // Only pull-down refresh remains, which matches the single request made by
        // XiangWenMessageListModel.
        smartRefreshLayout.setEnableLoadMore(false)
        btnBack.setOnClickListener {
            finish()
        }
    }
}
