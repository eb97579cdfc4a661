/*
 * Plain data for one service cell: its title, channel name, image url and target url.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.serviceitemview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class ServiceItemViewViewModel extends BaseViewModel {

    public String title;
    public String channelName;
    public String imageUrl;
    public String url;
}
