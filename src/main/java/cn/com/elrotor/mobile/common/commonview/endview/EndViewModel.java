/*
 * Data for the end-of-list footer; its text defaults to a message saying the list has reached the
 * bottom.
 */
package cn.com.elrotor.mobile.common.commonview.endview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class EndViewModel extends BaseViewModel {
    public String endText = "已经到底了";
}
