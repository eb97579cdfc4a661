/*
 * Builds the pages of a category's sub-channel pager from a list of channel entries and a JSON
 * copy of the parent's NewsListParams. setChannels must run before paging: getItem parses that
 * JSON afresh for each page, picks the fragment class from the parent's classId and listType, then
 * overwrites the title, class and source fields with the page's channel entry. getFragment lets
 * the host reach the live fragment for a position.
 */
package com.evnedor.wxhn.newslist.home;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagListBean;
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;

import com.evnedor.wxhn.newslist.airefreshnewslist.AiRefreshNewsListFragment;
import com.evnedor.wxhn.newslist.newslistfragment.EditorListFragment;
import com.evnedor.wxhn.newslist.newslistfragment.Hot24NewsFragment;
import com.evnedor.wxhn.newslist.newslistfragment.NewsListFragment;
import com.evnedor.wxhn.newslist.newslistfragment.PushListFragment;
import com.evnedor.wxhn.newslist.newslistwithbanner.NewsListWithBannerFragment;
import com.evnedor.wxhn.newslist.toutiaonewslist.ToutiaoNewsListFragment;

import java.util.List;

public class NewsCategoryFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Category id whose pages come from XiangWenService, when an implementation was loaded.
     */
    private static final String XIANGWEN_CHANNEL_ID = "2638";

    private String paramsJson;
    private List<ChannelTagListBean.Clas> channelTags = new ObservableArrayList<>();
    XiangWenService xiangWenService;

    public NewsCategoryFragmentAdapter(FragmentManager fm) {
        // With this behavior only the current page is resumed; the other live pages stop at
        // STARTED.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // May be null; getItem checks it before using the service.
        xiangWenService = VocServiceLoader.load(XiangWenService.class);
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh parse for each page, so the per-page fields written below never leak into other
        // pages.
        NewsListParams newsListParams = GsonUtils.fromLocalJson(paramsJson, NewsListParams.class);


        Fragment targetFragment;
        // Fragment type depends on the parent params, so every page in one pager gets the same
        // class, and the first matching branch wins: classId "1" with the PushList type gives
        // PushListFragment, not ToutiaoNewsListFragment.
        if (XIANGWEN_CHANNEL_ID.equals(newsListParams.classId) && xiangWenService != null) {
            //进入 详文频道
            targetFragment = xiangWenService.createFragment();
        } else if (newsListParams.listType == NewsListType.PushList.getValue()) {
            targetFragment = new PushListFragment();
        } else if (newsListParams.listType == NewsListType.NewChannelNews.getValue()) {
            targetFragment = new Hot24NewsFragment();
        } else if (newsListParams.listType == NewsListType.EDITOR_LIST.getValue()) {
            targetFragment = new EditorListFragment();
        } else if (WelcomeInstance.getInstance().isRobotClass(newsListParams.classId)) {
            //AIReFresh新闻
            targetFragment = new AiRefreshNewsListFragment();
        } else if ("1".equalsIgnoreCase(newsListParams.classId)) {
            targetFragment = new ToutiaoNewsListFragment();
        } else if (newsListParams.listType == 0) {
            targetFragment = new NewsListWithBannerFragment();
        } else {
            targetFragment = new NewsListFragment();
        }
        Bundle bundle = new Bundle();
        // Only these five fields vary per page; everything else is inherited from the parent
        // params.
        newsListParams.title = channelTags.get(position).title;
        newsListParams.classId = channelTags.get(position).classId;
        newsListParams.label = channelTags.get(position).label;
        newsListParams.lbo = channelTags.get(position).lbo;
        newsListParams.source = channelTags.get(position).source;
        // The child receives its params as a JSON string under the same key name.
        bundle.putString("NewsListFragmentParams", GsonUtils.toJson(newsListParams));
        targetFragment.setArguments(bundle);
        return targetFragment;
    }

    Fragment getFragment(ViewPager container, int position) {
        // Returns the fragment already held for that position, or creates it through getItem.
        return (Fragment) super.instantiateItem(container, position);
    }


    public void setChannels(List<ChannelTagListBean.Clas> channels, String paramsJson) {
        // Replaces the list rather than clearing it, then tells the pager to rebuild its pages.
        channelTags = new ObservableArrayList<>();
        this.paramsJson = paramsJson;
        channelTags.addAll(channels);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list yields zero pages, and so does a null one.
        if (channelTags != null && channelTags.size() > 0) {
            return channelTags.size();
        }
        return 0;
    }


    @Override
    public CharSequence getPageTitle(int position) {

        return channelTags.get(position).title;
    }
}
