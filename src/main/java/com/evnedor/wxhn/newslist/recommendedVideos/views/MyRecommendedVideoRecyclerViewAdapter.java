/*
 * Lists the recommended videos with the news-list adapter's view types and binding, starting from
 * an empty list.
 */
package com.evnedor.wxhn.newslist.recommendedVideos.views;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * The rows of the recommended-video feed: video cards, built and bound as in the news lists.
 */
public class MyRecommendedVideoRecyclerViewAdapter extends BaseNewsListRecyclerViewAdapter {

    public MyRecommendedVideoRecyclerViewAdapter() {
        super(new ArrayList<BaseViewModel>());
    }

    /**
     * Reads the adapter's own items; a position outside the list throws IndexOutOfBoundsException,
     * as List.get does.
     */
    public BaseViewModel getItem(int position) {
        return items.get(position);
    }
}
