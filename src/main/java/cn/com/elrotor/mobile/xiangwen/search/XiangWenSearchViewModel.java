/*
 * Drives the complaint search screen. search creates and registers the search model on its first
 * call, then starts a fresh search for each keyword. When a page finishes with no next page, an
 * end marker item is appended to the shown list before the base class handles the data.
 */
package cn.com.elrotor.mobile.xiangwen.search;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;

import java.util.List;

/**
 * 湘问搜索的ViewModel
 */
public class XiangWenSearchViewModel extends MvvmBaseViewModel<XiangWenSearchModel, BaseViewModel> {
   @Override
   public XiangWenSearchModel createModel() {
        return new XiangWenSearchModel();
    }
   public void search(String keyword){
	   // The model is created only once and then reused, so this view model registers as its
	   // listener just once.
	   if(model == null){
		   model = createModel();
		   model.register(this);
	   }
         model.searchKeyword(keyword);
	}

    @Override
    public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> data, PagingResult... pagingResults) {
        // Only the first paging result is checked; the end item is added to the current list
        // value, that list is posted again, and the content state is shown.
        if (pagingResults!=null && pagingResults.length>0 && !pagingResults[0].hasNextPage) {
            dataList.getValue().add(new EndViewModel());
            dataList.postValue(dataList.getValue());
            viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
        }
        super.onLoadFinish(model, data, pagingResults);
    }
}
