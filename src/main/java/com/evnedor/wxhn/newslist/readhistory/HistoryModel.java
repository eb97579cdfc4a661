/*
 * Builds the read-history list from one JSON string in shared preferences, with no network and no
 * paging. load parses the string into News_list rows and passes them straight to onSuccess on the
 * calling thread. onSuccess converts the rows to row view models and hands both forms to the
 * listeners, with isFromCache false.
 */
package com.evnedor.wxhn.newslist.readhistory;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读历史：UpdateNewsListReadHistory记在本机的最近阅读，最新的在前；不分页，不请求网络
 */
public class HistoryModel extends MvvmBaseModel<List<News_list>, List<BaseViewModel>> {

    public HistoryModel() {
        super(false, null, null);
    }

    @Override
    public void load() {
        List<News_list> list = new ArrayList<>();
        String json = SharedPreferencesTools.getReadHistoryList();
        // A missing or empty string, or JSON that parses to null, gives an empty list, so
        // listeners still get an answer when nothing has been read yet.
        if (!TextUtils.isEmpty(json)) {
            List<News_list> saved = GsonUtils.fromLocalJson(json, new TypeToken<List<News_list>>() {
            }.getType());
            if (saved != null) {
                list.addAll(saved);
            }
        }
        onSuccess(list, false);
    }

    @Override
    public void onSuccess(List<News_list> data, boolean isFromCache) {
        notifyResultToListeners(data, NewsListConverterUtil.toHistoryViewModels(data), isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // load never calls this, so only a failure reported by another caller reaches loadFail
        // here.
        loadFail(e.getMessage());
    }
}
