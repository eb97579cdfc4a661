package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * The channel's entry to write a complaint.
 */
public class GoToComplaintViewModel extends BaseViewModel {
}
