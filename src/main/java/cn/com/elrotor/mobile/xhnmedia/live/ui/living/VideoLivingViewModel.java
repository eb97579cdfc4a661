/*
 * Keeps the module id it was constructed with, and when the base view model calls createModel,
 * returns a VideoLivingModel for that id.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.living;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class VideoLivingViewModel extends MvvmBaseViewModel<VideoLivingModel, BaseViewModel> {

    private String moduleId;

    public VideoLivingViewModel(String moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public VideoLivingModel createModel() {
        return new VideoLivingModel(moduleId);
    }
}
