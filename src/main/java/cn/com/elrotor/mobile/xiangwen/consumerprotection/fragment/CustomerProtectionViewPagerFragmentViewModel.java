/*
 * Holds a category id for the per-category complaint page, and passes region and sort changes
 * straight to the model it creates for that id.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class CustomerProtectionViewPagerFragmentViewModel extends MvvmBaseViewModel<CustomerProtectionViewPagerFragmentModel, BaseViewModel> {
    /**
     * Read when createModel builds the model, so the constructor must set it first.
     */
    private String categoryId = null;

    public CustomerProtectionViewPagerFragmentViewModel(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public CustomerProtectionViewPagerFragmentModel createModel() {
        return new CustomerProtectionViewPagerFragmentModel(categoryId);
    }

    public void setRegion(String region) {
        model.setRegion(region);
    }

    public void setSortType(String sortType) {
        model.setSortType(sortType);
    }
}
