/*
 * Builds the feed's model from the screen's saved-state extras, read at the moment createModel
 * runs. Missing values become empty strings, so RecommendedVideoModel never receives null and
 * treats an empty from as absent.
 */
package com.evnedor.wxhn.newslist.recommendedVideos;

import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

/**
 * The recommended-video feed of RecommendedVideosActivityV2; the news, its channel and where it
 * was opened from come with the screen's extras ("newsId", "classId", "from").
 */
public class RecommendedVideoViewModel extends MvvmBaseViewModel<RecommendedVideoModel, BaseViewModel> {

    public RecommendedVideoViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public RecommendedVideoModel createModel() {
        return new RecommendedVideoModel(extra("newsId"), extra("classId"), extra("from"));
    }

    private String extra(String key) {
        // A missing handle and a missing key both give an empty string; an empty newsId is still
        // sent with the detail request.
        String value = savedStateHandle == null ? null : savedStateHandle.get(key);
        return value == null ? "" : value;
    }
}
