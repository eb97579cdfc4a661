/*
 * Supplies a new ConsumerProtectionModel each time the base class asks for one; the view model's
 * items are CustomerProtectionTypeBean.Datum values.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.xiangwen.api.CustomerProtectionTypeBean;

public class ConsumerProtectionViewModel extends MvvmBaseViewModel<ConsumerProtectionModel, CustomerProtectionTypeBean.Datum> {
    @Override
    public ConsumerProtectionModel createModel() {
        return new ConsumerProtectionModel();
    }
}
