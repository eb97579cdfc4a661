/*
 * Combines two data sources for the channel list. The base list model provides the main feed, and
 * a separate cgi model supplies items placed at the top. A listener registered in the constructor
 * puts non-empty cgi results at the top and keeps them in otherModels, while an empty result
 * removes them. Here onLoadCacheAndLoad and onRefresh start only the cgi model. The kept items are
 * added back whenever the whole list is cleared.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel;

import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models.XiangWenChannelHomeCgiModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.models.XiangWenChannelHomeTsModel;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListViewModel;

import java.util.ArrayList;
import java.util.List;

public class XiangWenChannelHomeViewModel extends BaseNewsListViewModel<XiangWenChannelHomeTsModel> {
    /**
     * Created together with this view model and registered once, in the constructor.
     */
    XiangWenChannelHomeCgiModel cgiModel = new XiangWenChannelHomeCgiModel();
    // cgi数据预先保存起来，用于整个列表清空后重新加到顶部
    List<BaseViewModel> otherModels = new ArrayList<>();
    IBaseModelListener listener;
    public XiangWenChannelHomeViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        listener = new IBaseModelListener<List<BaseViewModel>>() {
                @Override
                public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> data, PagingResult... pagingResults) {
                    if (data != null && data.size() > 0) {
                        addOtherModelsDataToTop(data);
                        // otherModels now refers to the list that was just received, so it can be
                        // added again after a full clear.
                        otherModels = data;
                    } else {
                        // On a null or empty result the top items are removed and the saved list
                        // is emptied, so a later full clear adds nothing back.
                        clearOtherModelsData();
                        otherModels.clear();
                    }
                }

                @Override
                public void onLoadFail(MvvmBaseModel model, String msg, PagingResult... pagingResults) {
                    // Failures of the cgi model go through the same API error handling as the main
                    // list.
                    handleApiError(msg);

                }
            };
        cgiModel.register(listener);
    }

    @Override
    protected void addOtherModelsDataAfterWholeListCleared() {
        // Adds back the last non-empty cgi result that was kept.
        addOtherModelsDataToTop(otherModels);
    }

    @Override
    public XiangWenChannelHomeTsModel createModel() {
        return new XiangWenChannelHomeTsModel();
    }

    @Override
    public void onLoadCacheAndLoad() {
        cgiModel.getCachedDataAndLoad();
    }

    @Override
    public void onRefresh() {
        cgiModel.refresh();
    }

    @Override
    public void onLoadFinish(MvvmBaseModel model, List data, PagingResult... pagingResults) {
        super.onLoadFinish(model, data, pagingResults);
        // After the base class processes each finished load that reaches this method, the data is
        // marked as loaded.
        setDataLoaded(true);
    }
}
