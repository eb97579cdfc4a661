/*
 * Wraps an interaction list of one type. The type is fixed at construction and handed to each
 * model that createModel builds.
 */
package cn.com.elrotor.mobile.xiangwen.interact;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

/**
 * Replies to the user (type 0) or the other interaction messages.
 */
public class XiangWenInteractViewModel extends MvvmBaseViewModel<XiangWenInteractModel, BaseViewModel> {
    /**
     * Final, so every model this view model creates serves the same list type.
     */
    private final int listType;

    public XiangWenInteractViewModel(int listType) {
        this.listType = listType;
    }

    @Override
    public XiangWenInteractModel createModel() {
        return new XiangWenInteractModel(listType);
    }
}
