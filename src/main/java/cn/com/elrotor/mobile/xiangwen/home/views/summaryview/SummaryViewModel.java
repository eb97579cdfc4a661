package cn.com.elrotor.mobile.xiangwen.home.views.summaryview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * An item type the consumer-protection list can hold; its lists bring none.
 */
public class SummaryViewModel extends BaseViewModel {
}
