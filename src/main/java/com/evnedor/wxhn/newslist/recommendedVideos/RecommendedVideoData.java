/*
 * A plain holder that the recommended-video model fills. news_list and baseViewModel are set once
 * from the detail; items is cleared on refresh and grows with each page.
 */
package com.evnedor.wxhn.newslist.recommendedVideos;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import java.util.ArrayList;
import java.util.List;

/**
 * What the recommended-video screen shows: the news it was opened for (news_list, with its video
 * card in baseViewModel, played at the top) and the feed of other videos below it (items, one
 * list that grows page by page).
 */
public class RecommendedVideoData extends BaseViewModel {
    public News_list news_list;
    public BaseViewModel baseViewModel;
    /**
     * Never null, so pages can be added without a check.
     */
    public List<BaseViewModel> items = new ArrayList<>();
}
