/*
 * Sets up the list in onViewCreated: the subclass's adapter goes into a vertical RecyclerView, and
 * the refresh layout forwards load-more to the view model and uses refresh as its tips callback.
 * Responses come back through onNetworkResponded, which ends both refresh animations and replaces
 * the adapter's items when data arrived. On destroy, the subclass's destroy runs before the
 * superclass teardown.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.databinding.FragmentBaseRecyclerviewBinding;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

import java.util.ArrayList;

/**
 * 一个下拉刷新列表的MVVM Fragment：布局为fragment_base_recyclerview，列表数据来自view model，
 * 由子类提供的adapter显示。
 */
public abstract class BaseMvvmRecyclerViewFragment<VM extends MvvmBaseViewModel, A extends BaseRecyclerViewAdapter>
        extends MvvmFragment<FragmentBaseRecyclerviewBinding, VM, BaseViewModel> {
    protected A mAdapter;

    public abstract A createAdapter();

    /**
     * 是否打开下拉刷新和上拉加载
     */
    public abstract boolean isSmartRefreshLayoutEnabled();

    /**
     * 页面销毁时调用，子类在这里释放adapter等资源
     */
    public abstract void destroy();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_recyclerview;
    }

    @Override
    protected void onViewCreated() {
        // A new adapter is created on every view creation, so mAdapter is null until this first
        // runs.
        mAdapter = createAdapter();
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewDataBinding.recyclerView.setAdapter(mAdapter);
        // A single flag turns pull-to-refresh and load-more on or off together.
        boolean enabled = isSmartRefreshLayoutEnabled();
        viewDataBinding.smartRefreshLayout.setEnableRefresh(enabled);
        viewDataBinding.smartRefreshLayout.setEnableLoadMore(enabled);
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Events that arrive while there is no view model are dropped.
            if (viewModel != null) {
                viewModel.loadNextPage();
            }
        });
        // refresh is handed over as the callback, so it reloads the first page through the view
        // model.
        initTips(viewDataBinding.smartRefreshLayout, this::refresh);
    }

    /**
     * 重新加载第一页
     */
    public void refresh() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> list, boolean isDataReturned) {
        if (viewDataBinding == null) {
            return;
        }
        // Both animations are finished because the response does not say whether a refresh or a
        // load-more started it.
        viewDataBinding.smartRefreshLayout.finishRefresh();
        viewDataBinding.smartRefreshLayout.finishLoadMore();
        // When no data came back, the adapter keeps its previous items.
        if (isDataReturned) {
            mAdapter.setItems(list);
        }
    }

    @Override
    public void onDestroy() {
        // The subclass releases its resources before the superclass tears the fragment down.
        destroy();
        super.onDestroy();
    }
}
