/*
 * Holds a list merged from a main model and optional other models, publishing the merged list in
 * dataList and the page state in viewStatusLiveData. The main model is created through createModel
 * and registered with this as listener on the first loadNextPage, refresh, or resume with an empty
 * list. Its results come back in onLoadFinish and onLoadFail; onLoadFinish handles only the main
 * model's results. dataListForMainModel keeps the main items apart, and each rebuild clears
 * dataList's one ArrayList, refills it from main items plus other-model items added through hooks,
 * and reposts it. EMPTY is posted only when otherModelsReturned says no other model is pending.
 */
package cn.com.elrotor.mobile.base.mvvm.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认的newslistviewmodel的操作：
 * 1.mainmodel返回后，发布viewstatus
 * 1.otherModels返回后，发布viewstatus
 * 2.在mainmodel或otherModel数据加载失败后，发布viewstatus
 * Other
 * 2.当mainmodel返回数据为空时，而otherModel还没加载时，不发布viewstatus（替换现有数据为空，并不发布viewstatus）
 */
public abstract class MvvmBaseViewModel<M extends MvvmBaseModel, D> extends ViewModel implements IBaseModelListener<List<D>>, LifecycleObserver {
    /**
     * The same ArrayList is mutated in place and reposted, so observers receive one object each
     * time.
     */
    public MutableLiveData<List<D>> dataList = new MutableLiveData<>();
    /**
     * Main-model items alone, kept so rebuilds can merge them with other models' items in a chosen
     * order.
     */
    protected List<D> dataListForMainModel = new ArrayList<>();
    public MutableLiveData<ViewStatus> viewStatusLiveData = new MutableLiveData<>();
    //mainModel
    protected M model;
    public String errorMessage;
    /**
     * Cleared when a load or refresh starts and set when the main model finishes or fails.
     */
    protected boolean isMainModelDataReturned;
    protected SavedStateHandle savedStateHandle;

    public MvvmBaseViewModel() {
        // Starts as an empty list in LOADING state. setValue here requires construction on the
        // main thread.
        dataList.setValue(new ArrayList<D>());
        viewStatusLiveData.setValue(ViewStatus.LOADING);
        errorMessage = "";
    }

    public MvvmBaseViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        dataList.setValue(new ArrayList<D>());
        viewStatusLiveData.setValue(ViewStatus.LOADING);
        errorMessage = "";
    }

    /**
     * 另一个Model数据添加至列表底部，并根据列表容量来确定要不要发布ViewStatus
     *
     * @param otherModelList
     */
    protected void addOtherModelsDataToBottom(List<D> otherModelList) {
        // Main items come first. For example, main [a,b] plus other [c] gives [a,b,c]. If both are
        // empty, EMPTY is posted only once other models have returned.
        dataList.getValue().clear();
        dataList.getValue().addAll(dataListForMainModel);
        dataList.getValue().addAll(otherModelList);
        dataList.postValue(dataList.getValue());
        if (dataList.getValue().size() <= 0) {
            if (otherModelsReturned())
                viewStatusLiveData.postValue(ViewStatus.EMPTY);
        } else {
            viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
        }
    }

    /**
     * 另一个Model数据添加至列表顶部，并根据列表容量来确定要不要发布ViewStatusn为EMPTY
     *
     * @param otherModelList
     */
    protected void addOtherModelsDataToTop(List<D> otherModelList) {
        // Other items come first. For example, other [c] plus main [a,b] gives [c,a,b].
        dataList.getValue().clear();
        dataList.getValue().addAll(otherModelList);
        dataList.getValue().addAll(dataListForMainModel);
        dataList.postValue(dataList.getValue());
        if (dataList.getValue().size() <= 0) {
            if (otherModelsReturned())
                viewStatusLiveData.postValue(ViewStatus.EMPTY);
        } else {
            viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
        }
    }

    /**
     * 把其它modelList里的数据添加回列表
     */
    protected void addOtherModelsDataAfterWholeListCleared() {
    }

    /**
     * 把其它modelList里的数据移出列表
     */
    protected void clearOtherModelsData() {
        // Drops other-model items by rebuilding from main items only, then re-posts the status by
        // size.
        dataList.getValue().clear();
        dataList.getValue().addAll(dataListForMainModel);
        dataList.postValue(dataList.getValue());
        if (dataList.getValue().size() <= 0) {
            if (otherModelsReturned())
                viewStatusLiveData.postValue(ViewStatus.EMPTY);
        } else {
            viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
        }
    }

    public abstract M createModel();

    /**
     * 列表为空时，onResume是否自动加载数据，子类可以重写这个方法
     *
     * @return
     */
    public boolean isAutoRefreshAfterResume() {
        // Read by onResume only when the list is empty.
        return true;
    }

    /**
     * 错误处理（被请请求、被回调）
     * 当列表为空时，会发布页面刷新失败
     *
     * @param errorMessage
     */
    protected void handleApiError(String errorMessage) {
        this.errorMessage = errorMessage;
        // An empty list gives REFRESH_ERROR, which the fragment shows as a full-page error.
        // Otherwise LOAD_MORE_FAILED posts and the fragment only toasts the message.
        if (dataList.getValue().isEmpty()) {
            viewStatusLiveData.postValue(ViewStatus.REFRESH_ERROR);
        } else {
            viewStatusLiveData.postValue(ViewStatus.LOAD_MORE_FAILED);
        }
    }

    protected boolean isMainModelEmpty() {
        // True only for a non-null list of size 0. A null list counts as not empty.
        return !(dataListForMainModel == null || dataListForMainModel.size() != 0);
    }

    /**
     * 直接执行fragment加载，列表加载更多操作
     */
    public void loadNextPage() {
        isMainModelDataReturned = false;
        // The model is created and registered once, then reused by later loads.
        if (model == null)
            (model = createModel()).register(this);
        if (model != null) model.loadNextPage();
    }

    /**
     * ViewModel被清除时，取消model
     */
    @Override
    protected void onCleared() {
        // Cancels the model's outstanding work when the ViewModel is cleared.
        if (model != null) model.cancel();
    }

    /**
     * 当网络数据请求失败时（mainModel或otherModels），会调用这个方法
     */
    @Override
    public void onLoadFail(MvvmBaseModel model, String errorMessage, PagingResult... result) {
        handleApiError(errorMessage);
        // Marked as returned after the error status is posted.
        isMainModelDataReturned = true;
    }

    /**
     * 当生命周期执行ON_RESUME时，执行此方法
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        //判断是否有数据，有数据就不刷新
        if (dataList != null && dataList.getValue() != null && dataList.getValue().size() != 0) {
            // With data already present no reload happens, so returning to the screen keeps the
            // list and just restores content.
            viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
            //若没有数据，就让其自动刷新
        } else {
            if (model == null)
                (model = createModel()).register(this);
            if (isAutoRefreshAfterResume()) {
                // The subclass hook runs before the model loads cached data and then fetches.
                onLoadCacheAndLoad();
                model.getCachedDataAndLoad();
            }
        }
    }

    /**
     * 刷新列表数据
     */
    public void refresh() {
        isMainModelDataReturned = false;
        if (model == null)
            (model = createModel()).register(this);
        if (model != null) {
            model.refresh();
            // The hook runs after model.refresh has been requested.
            onRefresh();
        }
    }

    protected void onLoadCacheAndLoad() {

    }

    protected void onRefresh() {

    }

    /**
     * 删除列表的一项
     *
     * @param baseViewModel
     */
    public void removeBaseViewModel(BaseViewModel baseViewModel) {
        //若从mainlistmodel中找到了，就删除
        if (dataListForMainModel.indexOf(baseViewModel) >= 0)
            dataListForMainModel.remove(baseViewModel);
            //否则需要从其它列表里删除（这个实现属于子类操作，父类只是去调用这个方法处理而已，故父类不需要考虑）
        else
            removeItemFromOtherModels(baseViewModel);
        // The list is rebuilt after removal, but no status is posted, so removing the last item
        // does not show EMPTY.
        dataList.getValue().clear();
        dataList.getValue().addAll(dataListForMainModel);
        //重新添加其它数据
        addOtherModelsDataAfterWholeListCleared();
        dataList.postValue(dataList.getValue());
    }

    /**
     * 当list存在有其它Model的一些item，需要移除时需要实现这个方法，列表将自动刷新
     *
     * @param baseViewModel
     */
    protected void removeItemFromOtherModels(BaseViewModel baseViewModel) {
    }

    /**
     * 当网络数据请求成功时（mainModel或otherModels），会调用这个方法
     *
     * @param list
     */
    @Override
    public void onLoadFinish(MvvmBaseModel model, List<D> list, PagingResult... result) {
        //获取到返回的是mainmodel的
        if (model == this.model) {
            //做分页处理
            if (model.isPaging()) {
                //加载数据为空的情况
                if (result[0].isEmpty) {
                    //不是第一页，且返回数据为空（代表翻页到头了）
                    if (!result[0].isFirstPage) {
                        // An empty non-first page means the end is reached. NO_MORE_DATA is posted
                        // and the list is left unchanged.
                        isMainModelDataReturned = true;
                        viewStatusLiveData.postValue(ViewStatus.NO_MORE_DATA);
                        return;
                    }
                    //若是第一页，清空数据，若其它fragmentmodel有数据则显示它，若没有，则显示空白页
                    else {
                        // An empty first page clears both lists. Other models can then re-add
                        // their items through the hook.
                        dataListForMainModel.clear();
                        dataList.getValue().clear();
                        isMainModelDataReturned = true;
                        //mainmodel没数据，重新添加其它模型数据
                        addOtherModelsDataAfterWholeListCleared();
                        dataList.postValue(dataList.getValue());
                    }
                }
                //加载数据不为空时
                else {
                    //是第一页，替换列表数据
                    if (result[0].isFirstPage) {
                        // The reference to the model's list is taken, so later non-first pages
                        // append into that same object.
                        dataListForMainModel = list;
                        dataList.getValue().clear();
                        dataList.getValue().addAll(list);
                        isMainModelDataReturned = true;
                        //添加其它数据
                        addOtherModelsDataAfterWholeListCleared();
                        dataList.postValue(dataList.getValue());
                    }
                    //不是第一页
                    else {
                        // Pages append to both lists. For example, 20 items on page 1 and 20 on
                        // page 2 give 40 in each.
                        dataListForMainModel.addAll(list);
                        dataList.getValue().addAll(list);
                        dataList.postValue(dataList.getValue());
                        isMainModelDataReturned = true;
                    }
                }
                //若mainmodelList为空，要检查其它modelList是否也为空
                if (dataList.getValue().size() <= 0) {
                    // An empty result stays in its current state (LOADING at first) until other
                    // models return.
                    if (otherModelsReturned())
                        viewStatusLiveData.postValue(ViewStatus.EMPTY);
                } else
                    viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
            }
            //不分页请求
            else {
                // Without paging the list is replaced and SHOW_CONTENT is posted even when the
                // list is empty.
                dataListForMainModel = list;
                dataList.getValue().clear();
                dataList.getValue().addAll(list);
                isMainModelDataReturned = true;
                //添加其它数据
                addOtherModelsDataAfterWholeListCleared();
                dataList.postValue(dataList.getValue());
                viewStatusLiveData.postValue(ViewStatus.SHOW_CONTENT);
            }
        }

    }

    /**
     * 其他Model是否返回了数据，在没返回前，最多只会更新列表，不会让列表刷新完毕
     * 默认都没有请求其它Model数据，所以是返回了
     *
     * @return
     */
    protected boolean otherModelsReturned() {
        // The default means no other model is pending, so an empty main list posts EMPTY at once.
        return true;
    }
}
