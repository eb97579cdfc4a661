/*
 * A list item holding live entries. ReviewRvAdapter maps items of this type to its head view type,
 * and their holders are shown as LiveReviewHeadView.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.review;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class LiveReviewHeadModel extends BaseViewModel {
    public List<LiveListViewModel> dataList = new ArrayList<>();
}
