/*
 * Shows the user's complaints in a list that can be pulled to refresh and loads more at the end,
 * but only after a login check. onViewCreated either opens the login page for a result or goes
 * straight to initViews. onActivityResult completes that check: it builds the list if login
 * succeeded and closes the screen if not. initViews wires the RecyclerView, the refresh and
 * load-more listeners, the retry tip and the back button, then passes the launching intent's
 * messageTagId to MessageTypeUtil. Data arrives through onNetworkResponded.
 */
package cn.com.elrotor.mobile.xiangwen.mycomplaint;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityMyComplaintBinding;
import cn.com.elrotor.mobile.xiangwen.utils.MessageTypeUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的投诉
 */
public class MyComplaintActivity extends MvvmActivity<ActivityMyComplaintBinding, MyComplaintViewModel, BaseViewModel> {

    MyComplaintRecyclerViewAdapter adapter = new MyComplaintRecyclerViewAdapter();

    /**需要强制登录**/
    private boolean needLogin = true;

    /**
     * Request code passed to the login navigation; onActivityResult acts only on a result that
     * carries the same code.
     */
    private int loginRequestCode = 10081;

    @Override
    public MyComplaintViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(MyComplaintViewModel.class);
    }

    @Override
    public View getImmersedTopView() {
        return viewDataBinding.rootLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_complaint;
    }

    @Override
    protected int getNoDataResID() {
        return R.mipmap.tips_xiangwen_no_my_ts;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved login state is read again instead of resultCode, so leaving the login page
        // without logging in closes this screen.
        if (requestCode == loginRequestCode) {
            if (SharedPreferencesTools.isLogin()) {
                initViews();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> responseData, boolean success) {
        // The indicators stop whether or not the request worked; only a success shows the content
        // and replaces the adapter's list.
        viewDataBinding.smartRefreshLayout.finishRefresh();
        viewDataBinding.smartRefreshLayout.finishLoadMore(0);
        if (success) {
            showSuccess();
            adapter.setItems(responseData);
        }
    }

    @Override
    public void onViewCreated() {
        // 未登录时先跳转登录页，结果在onActivityResult中处理
        if (needLogin && !SharedPreferencesTools.isLogin()) {
            MyToast.show(BaseApplication.INSTANCE, "您还未登录,请先登录");
            ARouter.getInstance().build("/user/login").navigation(this, loginRequestCode);
        } else {
            initViews();
        }
    }

    private void initViews() {
        // Called from onViewCreated when the user is already logged in, or from onActivityResult
        // after login, so the list and its listeners are set up only for a logged-in user.
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(adapter);
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore(refreshLayout);
        });
        viewDataBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refresh();
            }
        });
        //初始化网络异常时点击重试组件
        initTips(viewDataBinding.smartRefreshLayout, this::retryLoad, false);
        viewDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // getStringExtra returns null when the launching intent has no messageTagId, and that null
        // is passed on as it is.
        MessageTypeUtil.handleMessageTagId(intent.getStringExtra("messageTagId"));
    }

    private void loadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    /**
     * A retry from the error tip runs the same refresh as a pull.
     */
    private void retryLoad() {
        viewModel.refresh();
    }


    @Override
    protected String getFragmentTag() {
        return "MyComplaintActivity";
    }
}
