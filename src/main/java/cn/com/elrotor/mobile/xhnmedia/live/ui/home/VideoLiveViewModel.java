/*
 * View model for the live home screen; createModel builds a VideoLiveHomeModel using the module id
 * this view model was constructed with.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class VideoLiveViewModel extends MvvmBaseViewModel<VideoLiveHomeModel, BaseViewModel> {

    private String moduleId;

    public VideoLiveViewModel(String moduleId) {
        super();
        this.moduleId = moduleId;
    }

    @Override
    public VideoLiveHomeModel createModel() {
        return new VideoLiveHomeModel(moduleId);
    }
}
