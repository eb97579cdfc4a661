/*
 * Hosts the composite search results list: a keyword from SearchInterface.search goes to an
 * activity-scoped CompositeSearchViewModel. That view model merges matching channels, topics and
 * articles into the list that SearchRecyclerViewAdapter shows, with pull-to-refresh on and a
 * not-found image as the empty tip.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.compositefragment;

import android.util.Log;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.BaseMvvmRecyclerViewFragment;
import cn.com.elrotor.mobile.common.router.search.SearchInterface;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.common.SearchRecyclerViewAdapter;

/**
 * 综合搜索由多个业务模块组成：
 * 1、用频道名称过滤得到匹配的频道；
 * 2、用关键字搜索文章列表；
 * 3、用关键字搜索专题列表；
 */
public class CompositeSearchFragment extends BaseMvvmRecyclerViewFragment<CompositeSearchViewModel, SearchRecyclerViewAdapter> implements SearchInterface {

    @Override
    protected String getFragmentTag() {
        return "搜索结果综合搜索";
    }

    @Override
    public boolean isSmartRefreshLayoutEnabled() {
        return true;
    }

    @Override
    public SearchRecyclerViewAdapter createAdapter() {
        return new SearchRecyclerViewAdapter();
    }

    @Override
    public int getTipsEmptyResource() {
        return R.mipmap.tips_no_found;
    }

    @Override
    public void search(String keyword) {
        Log.e(getFragmentTag(), "keyword" + keyword);
        // While the base fragment has not yet created viewModel, the keyword is dropped, not
        // queued.
        if (viewModel != null) {
            viewModel.search(keyword);
        }
    }

    @Override
    public void destroy() {
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
    }

    @Override
    public CompositeSearchViewModel createViewModel() {
        // Scoped to the activity under the fixed key CompositeSearchFragment, so a recreated
        // fragment in the same activity gets the same view model and its results. The arguments
        // become the SavedStateHandle defaults.
        return new ViewModelProvider(getActivity(), new SavedStateViewModelFactory(BaseApplication.INSTANCE, getActivity(), getArguments())).get("CompositeSearchFragment", CompositeSearchViewModel.class);
    }
}
