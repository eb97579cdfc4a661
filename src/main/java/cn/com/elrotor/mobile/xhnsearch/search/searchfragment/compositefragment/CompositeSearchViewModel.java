/*
 * Builds the composite list from three sources: channels matched locally against the subscription
 * table, topics from SearchServiceActivityZhuantiModel, and paged articles from SearchModel.
 * search resets the state, filters channels at once, then starts the article and topic requests.
 * The topic listener and the base class meet through isMainModelDataReturned and otherModelsDone,
 * and the merge puts topics and the channel block above the articles.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.compositefragment;

import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivityV2;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.common.SearchModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.SearchResultChannelViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.channelitemview.ChannelItemViewViewModel;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryAllContentViewModel;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

public class CompositeSearchViewModel extends MvvmBaseViewModel<SearchModel, BaseViewModel> {
    public CompositeSearchViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
        // Channels are read from the database only here; each search filters this in-memory list,
        // so subscription rows added after construction are not seen.
        loadChannelItems();
        // The topic model reports to modelListener, not to this class's onLoadFinish, so its
        // answers land in otherModels instead of the article list.
        topicModel = new SearchServiceActivityZhuantiModel(modelListener);
    }

    private String keyword;


    @Override
    public SearchModel createModel() {
        return new SearchModel(this, "");
    }

    /**
     * 频道：不请求接口，用本地数据库直接返回
     */
    SearchResultChannelViewModel channelResult;
    /**
     * 专题
     */
    private SearchServiceActivityZhuantiModel topicModel;
    /**
     * 专题模块返回的数据
     */
    ArrayList<BaseViewModel> otherModels = new ArrayList<>();

    public void search(String keyword) {
        // Both completion flags are reset before the requests start, so neither side merges topics
        // until the new round has answered.
        otherModelsDone = false;
        if (model == null) {
            model = createModel();
        }
        isMainModelDataReturned = false;
        this.keyword = keyword;
        dataListForMainModel.clear();
        // Emptied in place as well as replaced, so code still holding the old list reference sees
        // no stale rows.
        dataList.getValue().clear();
        otherModels.clear();
        dataList.postValue(new ArrayList<>());
        viewStatusLiveData.postValue(ViewStatus.LOADING);

        filterChannels(this.keyword);
        model.setKeyword(keyword);
        topicModel.searchKeyword(keyword);
    }

    @Override
    public void onRefresh() {
        otherModelsDone = false;
        // Only the topic model is refreshed here; channelResult keeps the last filter result.
        topicModel.refresh();
    }

    List<ChannelItemViewViewModel> channelItems = new ArrayList<>();

    /**
     * subtitle is the title's characters run one by one through Pinyin.toPinyin and concatenated,
     * so a two-character title gives its two syllables with no separator.
     */
    private List<ChannelItemViewViewModel> loadChannelItems() {
        List<Dingyue_list> dingyues = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getCachedDao(Dingyue_list.class).queryForAll();
        for (Dingyue_list dingyue : dingyues) {
            ChannelItemViewViewModel channelItem = new ChannelItemViewViewModel();
            channelItem.parentId = String.valueOf(dingyue.getClassid());
            channelItem.parentName = dingyue.getTitle();
            char[] tArray = dingyue.getTitle().toCharArray();
            for (char temp : tArray) {
                channelItem.subtitle = channelItem.subtitle + Pinyin.toPinyin(temp);
            }
            channelItems.add(channelItem);
        }
        return channelItems;
    }

    private void filterChannels(String keyword) {
        List filteredItems = new ArrayList();
        for (ChannelItemViewViewModel item : channelItems) {
            // The pinyin subtitle is checked against the upper-cased keyword, and the channel name
            // against the keyword as typed; an empty keyword matches every channel.
            if (item.subtitle.contains(keyword.toUpperCase()) || item.parentName.contains(keyword)) {
                // Each matched item keeps the current keyword in summary and, for the chip's
                // colouring, in highlightText; the same item objects are reused across searches.
                item.summary = keyword;
                item.highlightText = keyword;
                filteredItems.add(item);
            }
        }
        // A fresh block is built each search; with no match channelResult is null and no channel
        // block is merged.
        if (filteredItems.size() > 0) {
            channelResult = new SearchResultChannelViewModel();
            channelResult.title = "频道";
            channelResult.items.addAll(filteredItems);
        } else {
            channelResult = null;
        }
    }

    /**
     * 把专题和频道的数据加到列表顶部，没有数据时清除
     */
    @Override
    protected void addOtherModelsDataAfterWholeListCleared() {
        ArrayList<BaseViewModel> viewModelsList = new ArrayList<>();
        // Topics go first and the channel block after them; with neither, clearOtherModelsData
        // removes any block left from an earlier keyword.
        if (otherModels != null && otherModels.size() > 0) {
            viewModelsList.addAll(otherModels);
        }
        if (channelResult != null) {
            viewModelsList.add(channelResult);
        }
        if (viewModelsList.size() > 0) {
            addOtherModelsDataToTop(viewModelsList);
        } else {
            clearOtherModelsData();
        }
    }

    boolean otherModelsDone = false;

    @Override
    protected boolean otherModelsReturned() {
        return otherModelsDone;
    }

    IBaseModelListener modelListener = new IBaseModelListener<List<BaseViewModel>>() {

        @Override
        public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> viewModels, PagingResult... results) {
            // A null or empty topic answer leaves otherModels unchanged: search has already
            // cleared it, but after onRefresh the previous topics stay.
            if (viewModels != null && viewModels.size() > 0) {
                otherModels.clear();
                otherModels.addAll(viewModels);
            }
            otherModelsDone = true;
            // If the articles have not arrived yet, the merge is not done here;
            // otherModelsReturned reports the flag to the base class instead.
            if (isMainModelDataReturned) {
                addOtherModelsDataAfterWholeListCleared();
            }
        }

        @Override
        public void onLoadFail(MvvmBaseModel model, String error, PagingResult... results) {
            // A failed topic request still counts as done, and old topics are dropped so only the
            // channel block can be merged.
            otherModelsDone = true;
            handleApiError(error);
            otherModels.clear();
            if (isMainModelDataReturned) {
                addOtherModelsDataAfterWholeListCleared();
            }
        }
    };

    @Override
    public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> viewModels, PagingResult... results) {
        // The stored flag, true when absent, chooses between try-all button mode and plain
        // end-footer mode.
        boolean isHideTryAllButton = SharedPreferencesTools.getCommonDataBoolean(SearchActivityV2.Companion.getSearchScopeKey(), true);
        // Last row of the list before this page is added, used to avoid appending a second button
        // or footer.
        BaseViewModel lastViewModel = (dataList != null && dataList.getValue() != null && dataList.getValue().size() > 0) ? dataList.getValue().get(dataList.getValue().size() - 1) : null;
        if (isHideTryAllButton) {
            // On the first page isEmpty is cleared and a short page gets the button, e.g. 4
            // articles become 5 rows ending in TryAllContentViewModel; a null list gets nothing.
            if (results != null && results.length > 0 && results[0].isFirstPage) {
                results[0].isEmpty = false;
                // 结果不足 10 条时，添加“按全部内容重新搜索”按钮
                if (viewModels != null && viewModels.size() < 10) {
                    viewModels.add(new TryAllContentViewModel());
                }
            } else if (results != null && results.length > 0 && !results[0].hasNextPage && (lastViewModel == null || !(lastViewModel instanceof TryAllContentViewModel))) {
                results[0].isEmpty = false;
                viewModels.add(new TryAllContentViewModel());
            }
        } else {
            // Here the footer goes onto the current list, not into viewModels, and only after a
            // final page that is not the first.
            if (results != null && results.length > 0 && !results[0].hasNextPage && !results[0].isFirstPage
                    && (lastViewModel == null || !(lastViewModel instanceof EndViewModel))) {
                dataList.getValue().add(new EndViewModel());  // 备注：异步添加数据，需要通知页面刷新
                dataList.postValue(dataList.getValue());
                // 添加了尾部 需要修改  状态
                viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
            }
        }
        // The base class receives viewModels with any button already appended.
        super.onLoadFinish(model, viewModels, results);
    }

    @Override
    public boolean isAutoRefreshAfterResume() {
        return false;
    }

}
