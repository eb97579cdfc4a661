/*
 * State of one editor block: the banner items, the channel they belong to, and the page that the
 * next load requests.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.editorview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorbanner.EditorBannerViewModel;

public class EditorViewModel extends BaseViewModel {
    public EditorBannerViewModel bannerViewModel = new EditorBannerViewModel();
    public String channelId;
    public int page = 1;
}
