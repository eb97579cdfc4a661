/*
 * Hosts one typed search results list. The search_type argument picks both the activity-scoped
 * SearchViewModel instance and the type that SearchModel searches, and keywords from
 * SearchInterface.search go to that view model.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.othersearchfragment;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.recyclerview.BaseMvvmRecyclerViewFragment;
import cn.com.elrotor.mobile.common.router.search.SearchInterface;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.common.SearchRecyclerViewAdapter;

public class SearchFragment extends BaseMvvmRecyclerViewFragment<SearchViewModel, SearchRecyclerViewAdapter> implements SearchInterface {

    @Override
    protected String getFragmentTag() {
        // Requires non-null arguments; if search_type is absent, string concatenation gives
        // 搜索结果null.
        return "搜索结果" + getArguments().getString("search_type");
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
        // Keywords arriving before the view model exists are dropped.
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
    public SearchViewModel createViewModel() {
        // Keying by search_type gives each type its own view model in the activity, so two tabs
        // with different types keep separate results. The arguments seed the SavedStateHandle that
        // createModel reads.
        return new ViewModelProvider(getActivity(), new SavedStateViewModelFactory(BaseApplication.INSTANCE, getActivity(), getArguments())).get("SearchFragment" + getArguments().getString("search_type"), SearchViewModel.class);
    }

}
