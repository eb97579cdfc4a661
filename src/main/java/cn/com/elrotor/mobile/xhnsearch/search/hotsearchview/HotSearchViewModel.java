/*
 * Holds the single hot-search entry that HotSearchView binds and whose name it posts on click.
 */
package cn.com.elrotor.mobile.xhnsearch.search.hotsearchview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchListBean;

public class HotSearchViewModel extends BaseViewModel {
    public HotSearchListBean.HotSearch hotSearch;
}
