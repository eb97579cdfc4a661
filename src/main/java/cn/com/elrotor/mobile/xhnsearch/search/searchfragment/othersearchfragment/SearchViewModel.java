/*
 * Drives one typed search list. search creates a SearchModel on first use for the search_type held
 * in the SavedStateHandle, posts an empty list, shows loading and hands the keyword to the model,
 * whose pages come back through onLoadFinish.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.othersearchfragment;

import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.common.SearchModel;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends MvvmBaseViewModel<SearchModel, BaseViewModel> {
    public SearchViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public SearchModel createModel() {
        // search_type comes from the fragment arguments given to SavedStateViewModelFactory, and
        // is null when absent.
        return new SearchModel(this, (String) savedStateHandle.get("search_type"));
    }

    public void search(String keyword) {
        if (model == null) {
            model = createModel();
        }
        // A new empty list is posted; the old list object is not cleared in place.
        dataList.postValue(new ArrayList<>());
        viewStatusLiveData.postValue(ViewStatus.LOADING);
        model.setKeyword(keyword);
    }

    @Override
    public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> adapterDatas, PagingResult... pagingResult) {
        // Any final page, the first included, gets an EndViewModel on the current list before the
        // base class handles the page.
        if (pagingResult != null && pagingResult.length > 0 && !pagingResult[0].hasNextPage) {
            dataList.getValue().add(new EndViewModel());
            dataList.postValue(dataList.getValue());
            // 添加了尾部 需要修改  状态
            viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
        }
        super.onLoadFinish(model, adapterDatas, pagingResult);
    }

    @Override
    public boolean isAutoRefreshAfterResume() {
        return false;
    }

}
