/*
 * Carries the News_detail that NewsDetailWebView renders; setDataToView reads the news field
 * directly.
 */
package cn.com.elrotor.mobile.xhnnews.detail.webview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_detail;

public class NewsDetailWebViewModel extends BaseViewModel {
    protected News_detail news;

    public NewsDetailWebViewModel(News_detail news) {
        this.news = news;
    }
}
