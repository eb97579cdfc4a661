/*
 * Keeps the module id it was constructed with, and when the base view model calls createModel,
 * returns a VideoNoticeModel for that id.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.notice;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class VideoNoticeViewModel extends MvvmBaseViewModel<VideoNoticeModel, BaseViewModel> {
    private String moduleId;

    public VideoNoticeViewModel(String moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public VideoNoticeModel createModel() {
        return new VideoNoticeModel(moduleId);
    }
}
