/*
 * View model whose one task is to build the screen's TougaoListModel from the saved state handle
 * passed to its constructor.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

/**
 * The list of TougaoListActivity; the message type comes with the screen's extras ("messageTypeId").
 */
public class TogaoListViewModel extends MvvmBaseViewModel<TougaoListModel, BaseViewModel> {

    public TogaoListViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    public TougaoListModel createModel() {
        // A missing handle or a missing key becomes an empty string, so the model never receives
        // null.
        String messageTypeId = savedStateHandle == null ? null : savedStateHandle.get("messageTypeId");
        return new TougaoListModel(messageTypeId == null ? "" : messageTypeId);
    }
}
