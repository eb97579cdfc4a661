package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.channelitemview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class ChannelItemViewViewModel extends BaseViewModel {
    public String parentName;
    public String parentId;
    public String summary;
    /**
     * Pinyin of parentName, built by the composite search for matching Latin keywords.
     */
    public String subtitle = "";
    /**
     * Defaults to empty so the binding gets a string even when no term is set; empty colours
     * nothing.
     */
    public String highlightText = "";
}
