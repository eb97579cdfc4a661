/*
 * View model of the user's message list. It builds a new XiangWenMessageListModel per createModel
 * call and turns off refreshing on resume.
 */
package cn.com.elrotor.mobile.xiangwen.message;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

/**
 * The message list's view model; the screen loads it itself once the login check passes.
 */
public class XiangWenMyMessageViewModel extends MvvmBaseViewModel<XiangWenMessageListModel, BaseViewModel> {
    @Override
    public XiangWenMessageListModel createModel() {
        return new XiangWenMessageListModel();
    }

    @Override
    public boolean isAutoRefreshAfterResume() {
        return false;
    }
}
