/*
 * View model of the user's complaint list. createModel builds a fresh MyComplaintModel each time
 * it is called.
 */
package cn.com.elrotor.mobile.xiangwen.mycomplaint;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class MyComplaintViewModel extends MvvmBaseViewModel<MyComplaintModel, BaseViewModel> {
    @Override
    public MyComplaintModel createModel() {
        return new MyComplaintModel();
    }
}
