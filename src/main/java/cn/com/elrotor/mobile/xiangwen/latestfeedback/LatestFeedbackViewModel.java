/*
 * View model of the latest-feedback list. createModel builds a fresh LatestFeedbackModel on every
 * call.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class LatestFeedbackViewModel extends MvvmBaseViewModel<LatestFeedbackModel, BaseViewModel> {
    @Override
    public LatestFeedbackModel createModel() {
        return new LatestFeedbackModel();
    }
}
