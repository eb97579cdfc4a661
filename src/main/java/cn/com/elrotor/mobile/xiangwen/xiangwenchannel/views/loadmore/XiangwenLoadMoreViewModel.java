package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.loadmore;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * The "more" row of the xiangwen channel list.
 */
public class XiangwenLoadMoreViewModel extends BaseViewModel {
}
