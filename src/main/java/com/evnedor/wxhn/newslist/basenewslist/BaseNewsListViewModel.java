/*
 * Holds two pieces of per-screen state beside MvvmBaseViewModel's loading: the position of the
 * first visible row and whether a first load has arrived. Both are plain fields with no change
 * notification, so a reader must call the getters. scrolledPosition starts at 0, the top of the
 * list, and dataLoaded starts at false.
 */
package com.evnedor.wxhn.newslist.basenewslist;

import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

/**
 * The view model of a news list page: its items come from the main model (paged) and from the
 * subclass's other models, as MvvmBaseViewModel joins them. It also keeps how far the list is
 * scrolled and whether a first load has arrived, so both outlive the page's view.
 */
public abstract class BaseNewsListViewModel<M extends MvvmBaseModel> extends MvvmBaseViewModel<M, BaseViewModel> {
    /**
     * 列表第一个可见项的位置
     */
    private int scrolledPosition;

    private boolean dataLoaded;

    /**
     * The handle goes to MvvmBaseViewModel unchanged, and this class stores nothing of its own in
     * it.
     */
    public BaseNewsListViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    public int getScrolledPosition() {
        return scrolledPosition;
    }

    public void setScrolledPosition(int scrolledPosition) {
        this.scrolledPosition = scrolledPosition;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }
}
