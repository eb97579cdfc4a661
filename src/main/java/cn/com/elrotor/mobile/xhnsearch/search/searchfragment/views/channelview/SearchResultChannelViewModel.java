/*
 * Data for SearchResultChannelView; items starts as an empty list rather than null.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResultChannelViewModel extends BaseViewModel {
    public String title;
    public List<BaseViewModel> items=new ArrayList<>();
}
