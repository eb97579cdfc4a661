/*
 * Shows pushed news as a list grouped by day with sticky date headers. A NewsListModelFactory
 * loads pages and reports to onLoadFinish and onLoadFail; every page's items are added to
 * sourceList, all of which are turned into ReWenViewModels with a day string and handed to the
 * adapter as displayList, which the sticky decoration also reads. Pull-to-refresh clears the kept
 * items and refreshes the factory, while further pages come from the adapter's load-more callback
 * because the refresh layout's own load-more is turned off. onCreateView runs init every time,
 * building a new factory and adapter before initViews attaches them.
 */
package cn.com.elrotor.mobile.xhnnews.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.modelv2.IBaseModelListener;
import cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel;
import cn.com.elrotor.mobile.base.modelv2.PagingResult;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.DateUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.adapter.ReWenRecyclerAdapter;
import cn.com.elrotor.mobile.xhnnews.newslist.adapter.StickyItemDecoration;
import cn.com.elrotor.mobile.xhnnews.newslist.model.NewsListModelFactory;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.rewen.ReWenViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PushListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, IBaseModelListener<List<BaseViewModel>> {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ReWenRecyclerAdapter adapter;
    NewsListModelFactory modelFactory;
    TipsHelper tipsHelper;
    /**
     * Only the adapter's starting list; later data reaches the adapter through updateData.
     */
    List<ReWenViewModel> reWenList = new ArrayList<>();
    /**
     * Replaced with a new list on each load, and read by the sticky decoration for its tags.
     */
    List<ReWenViewModel> displayList = new ArrayList<>();
    /**
     * Every item of every page since the last first page or refresh.
     */
    List<BaseViewModel> sourceList = new ArrayList<>();

    /**
     * Each item must be a NewsNormalViewModel, or the cast throws; items whose timestamps give the
     * same day string share one header.
     */
    private List<ReWenViewModel> convertToReWenModels(List<BaseViewModel> baseViewModels) {
        List<ReWenViewModel> reWenViewModels = new ArrayList<>();
        for (int i = 0; i < baseViewModels.size(); i++) {
            ReWenViewModel reWenViewModel = new ReWenViewModel();
            reWenViewModel.news = (NewsNormalViewModel) baseViewModels.get(i);
            reWenViewModel.date = DateUtil.getDateToDayString(reWenViewModel.news.timestamp);
            reWenViewModels.add(reWenViewModel);
        }
        return reWenViewModels;
    }

    private void initViews() {
        refreshLayout = contentView.findViewById(R.id.push_list_smartLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = contentView.findViewById(R.id.push_list_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // contentView is kept across view recreations, so old decorations are removed first to
        // keep sticky headers from being added twice.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new StickyItemDecoration(new StickyItemDecoration.OnTagListener() {
            @Override
            public String getTag(int position) {
                // A position past the data, such as a footer row, takes the last item's date; this
                // reads index -1 when the list is empty.
                if (position >= displayList.size()) {
                    return displayList.get(displayList.size() - 1).date;
                }
                return displayList.get(position).date;
            }

            @Override
            public boolean isTagStart(int position) {
                if (position >= displayList.size()) {
                    return false;
                }
                // A header starts at position 0 and wherever the day changes: for days A, A, B it
                // starts at positions 0 and 2.
                return (position == 0) || !TextUtils.equals(displayList.get(position).date, displayList.get(position - 1).date);
            }
        }));

        // The tips view's retry asks the factory to refresh with false, unlike pull-to-refresh.
        tipsHelper = new DefaultTipsHelper(mContext, refreshLayout, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                modelFactory.refreshData(false);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Kept items are dropped before the request, and onLoadFinish clears them again for a
        // first page.
        sourceList.clear();
        modelFactory.refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        modelFactory.loadData();
    }

    public void init() {
        // The factory reports its pages back to this fragment through the listener passed last.
        modelFactory = new NewsListModelFactory(4, "", "", "", this);
        adapter = new ReWenRecyclerAdapter(R.layout.item_re_wen, reWenList);
        // The adapter asks for the next page when the list is one item from its end.
        adapter.setPreLoadNumber(1);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                modelFactory.loadData();
            }
        });
        // The factory asks for the first page itself, so it is not asked again here.
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only once, while init below runs on every call.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_push_list_layout, container, false);
        }
        init();
        return contentView;

    }

    @Override
    public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> loadedData, PagingResult... pagingResults) {
        // A first page replaces the pages kept, a later page is appended to them; the list shows
        // empty only when no page has returned any items.
        if (pagingResults.length > 0 && pagingResults[0].isFirstPage) {
            sourceList.clear();
        }
        sourceList.addAll(loadedData);
        if (sourceList.isEmpty()) {
            displayList = new ArrayList<>();
            adapter.updateData(displayList);
            // loadMoreComplete is only called when the adapter is in the middle of loading more.
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();
            tipsHelper.showEmpty();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // The whole kept list is converted again on each page: after two pages of 20, all 40 items
        // are converted.
        displayList = convertToReWenModels(sourceList);
        adapter.updateData(displayList);
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
        tipsHelper.hideError();
        tipsHelper.hideEmpty();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadFail(MvvmBaseModel model, String errorMsg, PagingResult... pagingResults) {
        // A failure leaves the current list in place, shows the error with its message and stops
        // both refresh indicators.
        tipsHelper.showError(true, errorMsg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
