/*
 * Wraps one News_detail record so the detail adapter maps it to the header row and the header view
 * can render it.
 */
package cn.com.elrotor.mobile.xhnnews.detail.newsinfo;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_detail;

/**
 * 新闻详情  时间、标题、来源、阅读 相关布局
 */
public class NewsDetailInfoViewModel extends BaseViewModel {

    protected News_detail newsDetail;

    public NewsDetailInfoViewModel(News_detail related) {
        this.newsDetail = related;
    }

}
