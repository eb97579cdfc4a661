/*
 * Holds the data for the share row. title and imageUrl are fields inherited from BaseViewModel,
 * while summary and url are declared here.
 */
package cn.com.elrotor.mobile.xhnnews.detail.share;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 详情页分享一行的数据：标题、摘要、图片和链接
 */
public class NewsDetailShareViewModel extends BaseViewModel {
    public String summary;
    public String url;

    public NewsDetailShareViewModel(String title, String summary, String imageUrl, String url) {
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.url = url;
    }
}
