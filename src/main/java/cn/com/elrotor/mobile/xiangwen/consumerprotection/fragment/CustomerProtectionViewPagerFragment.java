/*
 * Shows the complaint list for one category inside the consumer-protection pager, with region and
 * sort pickers above the list. The category id from the fragment arguments seeds the view model.
 * Pull-to-refresh, retry, load-more and picker changes all go to the view model. Results come back
 * through onNetworkResponded, which stops the refresh indicators and, for refresh results,
 * replaces the adapter's list. Region and sort choices pass through the view model to the model,
 * which stores each one and calls refresh.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView;
import cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView;
import cn.com.elrotor.mobile.xiangwen.databinding.FragmentCustomerProtectionViewpagerBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CustomerProtectionViewPagerFragment extends MvvmFragment<FragmentCustomerProtectionViewpagerBinding, CustomerProtectionViewPagerFragmentViewModel, BaseViewModel> implements ComplaintRegionSelectView.RegionCallBack, ComplaintComplaintSortView.SortCallBack {
    /**
     * Created with the fragment and reused across refreshes; only setItems swaps its contents.
     */
    CustomerProtectionViewPagerFragmentRecyclerViewAdapter adapter = new CustomerProtectionViewPagerFragmentRecyclerViewAdapter();

    @Override
    protected String getFragmentTag() {
        return "XiangwenHomeFragment";
    }

    @Override
    public CustomerProtectionViewPagerFragmentViewModel createViewModel() {
        // Needs arguments holding an "id" string, which
        // ConsumerProtectionRecyclerViewAdapter.getItem supplies when the category list is
        // non-empty.
        String channelId = getArguments().getString("id");
        return new CustomerProtectionViewPagerFragmentViewModel(channelId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_protection_viewpager;
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> items, boolean loadByRefresh) {
        // Both indicators are stopped on every response, whichever gesture started it, and
        // finishLoadMore(0) ends the load-more state with no delay.
        viewDataBinding.refreshLayout.finishRefresh();
        viewDataBinding.refreshLayout.finishLoadMore(0);
        // Responses that are not from a refresh change no rows here.
        if (loadByRefresh) {
            showSuccess();
            adapter.setItems(items);
        }
    }

    @Override
    public void onViewCreated() {
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> CustomerProtectionViewPagerFragment.this.onLoadMore(refreshLayout));
        viewDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.refreshLayout.setOnRefreshListener(refreshLayout -> CustomerProtectionViewPagerFragment.this.onRefresh2(refreshLayout));
        //当前页面失败后重新加载
        initTips(viewDataBinding.refreshLayout, () -> CustomerProtectionViewPagerFragment.this.onRetry(), false);
        viewDataBinding.regionSelectView.setComplaintRegionCallBack(this);
        // This fragment implements both callbacks, so picker changes arrive in onSortChanged and
        // onRegionSelected.
        viewDataBinding.sortView.setComplaintTypeCallBack(this);
    }

    @Override
    public void onSortChanged(String sortType) {
        viewModel.setSortType(sortType);
    }

    @Override
    public void onRegionSelected(int areaCode) {
        // The int area code is sent as text (101 becomes "101"), and the model then reloads with
        // it.
        viewModel.setRegion(String.valueOf(areaCode));
    }

    private void onRefresh2(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadNextPage();
    }

    private void onRetry() {
        viewModel.refresh();
    }
}
