/*
 * Plain data for ActivityView. Only title is set by the constructor; the other public fields stay
 * null, 0 or false until the caller fills them.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class ActivityViewModel extends BaseViewModel {
    public ActivityViewModel(String title) {
        this.title = title;
    }

    public String title;
    public String startTime;
    public String endTime;
    public String place;
    public String url;
    public int status;
    public boolean isTop;
    public String subtitle;
}
