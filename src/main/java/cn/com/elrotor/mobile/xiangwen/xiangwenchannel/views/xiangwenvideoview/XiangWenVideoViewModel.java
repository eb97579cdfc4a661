/*
 * Data for the two-video card. The binding fills each card only when its video is non-null, using
 * that item's pic and title.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;

/**
 * Two complaint videos side by side; id is the column that holds them all.
 */
public class XiangWenVideoViewModel extends BaseViewModel {
    public String id;
    public News_list video1;
    public News_list video2;
}
