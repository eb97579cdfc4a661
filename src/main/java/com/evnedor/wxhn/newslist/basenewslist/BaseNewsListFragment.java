/*
 * Generic list page built on MvvmFragment. initParameters parses the channel params, and
 * onViewCreated connects the RecyclerView to the subclass's adapter and the refresh layout to the
 * view model for pull to refresh and load more. onNetworkResponded closes both refresh states and
 * gives new items to the adapter. Each scroll reports the first visible position to the view model
 * and the scroll delta to a parent that implements INewsListScrollListener, then asks the subclass
 * to update its bottom button.
 */
package com.evnedor.wxhn.newslist.basenewslist;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.utils.MyCircleHeader;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentMvpNewsListBinding;

import com.evnedor.wxhn.newslist.R;

import java.util.ArrayList;

/**
 * A news list page driven by a BaseNewsListViewModel: pull to refresh, load more at the end, the
 * items shown by the subclass's adapter. The page's channel comes in the "NewsListFragmentParams"
 * json argument.
 */
public abstract class BaseNewsListFragment<VM extends BaseNewsListViewModel> extends MvvmFragment<FragmentMvpNewsListBinding, VM, BaseViewModel> {

    /**
     * Told how far the list scrolls, so a host can show or hide its channel bar.
     */
    public interface INewsListScrollListener {
        /**
         * Receives the dy of each onScrolled call, positive when scrolling toward later items.
         */
        void onNewsListScrolled(int totalDy);
    }

    /**
     * 列表参数
     */
    protected NewsListParams newsListFragment;

    /**
     * Set in onViewCreated; onNetworkResponded uses it, so responses must arrive after the view is
     * created.
     */
    private BaseNewsListRecyclerViewAdapter adapter;

    public abstract BaseNewsListRecyclerViewAdapter createAdapter();

    /**
     * Whether the list pulls down the news header, which tells how many items a refresh brought.
     */
    protected abstract boolean shouldShowHeader();

    /**
     * Called when the list scrolls or its tab is shown.
     */
    protected abstract void updateBottomNewsButton();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mvp_news_list;
    }

    @Override
    protected void initParameters() {
        // A missing or empty argument, or json that does not parse, leaves the field null, and it
        // is then replaced by empty params.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("NewsListFragmentParams"))) {
            newsListFragment = GsonUtils.fromLocalJson(getArguments().getString("NewsListFragmentParams"), NewsListParams.class);
        }
        if (newsListFragment == null) {
            newsListFragment = new NewsListParams();
        }
    }

    @Override
    protected void onViewCreated() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = createAdapter();
        viewDataBinding.recyclerView.setLayoutManager(layoutManager);
        viewDataBinding.recyclerView.setAdapter(adapter);
        if (shouldShowHeader()) {
            // Without this call the refresh layout keeps its default header.
            viewDataBinding.smartRefreshLayout.setRefreshHeader(new MyCircleHeader(getContext()));
        }
        // Reaching the end asks the view model for the next page; the loading state ends in
        // onNetworkResponded.
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.loadNextPage());
        // The tips view's action refreshes the view model.
        initTips(viewDataBinding.smartRefreshLayout, () -> viewModel.refresh(), true);
        viewDataBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The first visible position is saved on every scroll event, not only when
                // scrolling stops.
                viewModel.setScrolledPosition(layoutManager.findFirstVisibleItemPosition());
                if (getParentFragment() instanceof INewsListScrollListener) {
                    ((INewsListScrollListener) getParentFragment()).onNewsListScrolled(dy);
                }
                updateBottomNewsButton();
            }
        });
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> list, boolean isDataReturned) {
        viewDataBinding.smartRefreshLayout.finishRefresh();
        viewDataBinding.smartRefreshLayout.finishLoadMore();
        // Both states close even when nothing came back, so a failed load does not leave the
        // spinner running; the list changes only when data arrives.
        if (isDataReturned) {
            adapter.setItems(list);
        }
    }

    /**
     * The page is on screen: resumed, its tab selected, and its host shown.
     */
    protected boolean isFragmentVisible() {
        // A page in a pager can be resumed while another tab is shown, so being resumed is not
        // enough; with no parent fragment only this page's hint counts.
        return isResumed() && getUserVisibleHint()
                && (getParentFragment() == null || getParentFragment().getUserVisibleHint());
    }

    /**
     * The host's pager turned to this page.
     */
    public void onTabShown() {
        // This guards against the pager calling before the view and the view model exist.
        if (viewModel != null && viewDataBinding != null) {
            updateBottomNewsButton();
        }
    }
}
