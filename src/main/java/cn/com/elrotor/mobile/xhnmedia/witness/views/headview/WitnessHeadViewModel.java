package cn.com.elrotor.mobile.xhnmedia.witness.views.headview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * The head row of a witness video list (its order buttons).
 */
public class WitnessHeadViewModel extends BaseViewModel {
}
