/*
 * One pushed news item together with the date it belongs to.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.rewen;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalViewModel;

/**
 * 要闻推送的一条：新闻和它所在的日期（按日期分组的键）
 */
public class ReWenViewModel extends BaseViewModel {
    public String date;
    public NewsNormalViewModel news;
}
