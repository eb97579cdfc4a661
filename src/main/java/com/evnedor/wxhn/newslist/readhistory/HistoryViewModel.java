/*
 * Gives the read-history screen its HistoryModel, and each createModel call builds a new one.
 */
package com.evnedor.wxhn.newslist.readhistory;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

/**
 * 最近阅读列表的数据：来自HistoryModel
 */
public class HistoryViewModel extends MvvmBaseViewModel<HistoryModel, BaseViewModel> {

    @Override
    public HistoryModel createModel() {
        return new HistoryModel();
    }
}
