/*
 * Data holder for the broadcast card: one public field, set by whoever builds the model.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.broadcastview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * The broadcast card: its head image.
 */
public class BroadcastViewModel extends BaseViewModel {
    public String headimgRes;
}
