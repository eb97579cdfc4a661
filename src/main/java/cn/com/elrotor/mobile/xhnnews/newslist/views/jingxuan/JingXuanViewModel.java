/*
 * Card data: the title plus its recommended news.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.jingxuan;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import java.util.ArrayList;

/**
 * 精选卡片：标题和推荐的栏目新闻
 */
public class JingXuanViewModel extends BaseViewModel {
    private ArrayList<News_list> recommendChannels = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<News_list> getRecommendChannels() {
        return recommendChannels;
    }

    public void setRecommendChannels(ArrayList<News_list> recommendChannels) {
        // Null becomes an empty list, and the field starts non-null, so getRecommendChannels never
        // returns null.
        this.recommendChannels = recommendChannels == null ? new ArrayList<News_list>() : recommendChannels;
    }
}
