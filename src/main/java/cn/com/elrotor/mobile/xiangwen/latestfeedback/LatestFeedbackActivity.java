/*
 * Shows complaint feedback items from LatestFeedbackViewModel in a list that can be pulled to
 * refresh and loads more at the end. onViewCreated wires the RecyclerView, the refresh layout's
 * listeners, the retry tip and the two buttons. A pull or a retry calls the view model's refresh,
 * and reaching the end calls loadNextPage. Each result comes back through onNetworkResponded,
 * which stops the indicators and, on success, hands the list to the adapter.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityLatestFeedbackBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class LatestFeedbackActivity extends MvvmActivity<ActivityLatestFeedbackBinding,LatestFeedbackViewModel, BaseViewModel> {
    LatestFeedbackRecyclerViewAdapter adapter = new LatestFeedbackRecyclerViewAdapter();

    @Override
    public LatestFeedbackViewModel createViewModel() {
        // The AndroidViewModelFactory is built on the application instance, and a provider scoped
        // to this activity returns the same view model across configuration changes.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(LatestFeedbackViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_latest_feedback;
    }

    @Override
    public void onNetworkResponded(List<BaseViewModel> responseData, boolean success) {
        // Both indicators stop before success is checked, so a failed request also ends the
        // spinner; finishLoadMore(0) ends it with no delay.
        viewDataBinding.smartRefreshLayout.finishRefresh();
        viewDataBinding.smartRefreshLayout.finishLoadMore(0);
        if (success) {
            showSuccess();
            // The adapter's whole list is replaced by responseData as delivered.
            adapter.setItems(responseData);
        }
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.recyclerView.setAdapter(adapter);
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore(refreshLayout);
        });
        viewDataBinding.smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        viewDataBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshList(refreshLayout);
        });
        //初始化网络异常时点击重试组件
        initTips(viewDataBinding.smartRefreshLayout, () -> {
            retryLoad();
        }, true);
        viewDataBinding.backButton.setOnClickListener(view -> {
            onBackClick(view);
        });

        viewDataBinding.complaintTypeButton.setOnClickListener(view -> {
            onComplaintTypeClick(view);
        });

    }

    private void loadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    private void refreshList(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }
    private void retryLoad() {
        viewModel.refresh();
    }
    private void onBackClick(View view){
        finish();
    }
    private void onComplaintTypeClick(View view){
        startActivity(new Intent(this, XiangWenComplaintTypeActivity.class));
    }

    @Override
    protected String getFragmentTag() {
        return "XiangwenHomeFragment";
    }

}
