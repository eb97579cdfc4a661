/*
 * Builds one news list fragment per video channel for the video pager. Each page gets
 * NewsListParams carrying the channel's title and classid, with the News type. A channel whose
 * classid is 5 gets an AiRefreshNewsListFragment with those params as JSON plus a video flag.
 * Every other channel's fragment comes from the INewsListFragmentService found through the router.
 * The channel list is the one passed to the constructor, refilled in place by setChannels.
 */
package cn.com.elrotor.mobile.xhnmedia.video;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.xhnmedia.video.table.VideoChannel;

import com.evnedor.wxhn.newslist.airefreshnewslist.AiRefreshNewsListFragment;

import java.util.ArrayList;

public class VideoTabLayoutAdapter extends FragmentPagerAdapter {

    private ArrayList<VideoChannel> channels;

    public VideoTabLayoutAdapter(FragmentManager fm, ArrayList<VideoChannel> channels) {
        super(fm);
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Returns null when there are no channels.
        if (channels != null && channels.size() > 0) {
            VideoChannel channel = channels.get(position);
            NewsListParams newsListParams = new NewsListParams();
            newsListParams.title = channel.title;
            newsListParams.classId = String.valueOf(channel.classid);
            newsListParams.type = NewsListType.News.getValue();

            // classId is String.valueOf(classid), so a classid of 5 gives "5" and matches here.
            if ("5".equals(newsListParams.classId)) {
                fragment = new AiRefreshNewsListFragment();
                Bundle bundle = new Bundle();
                // The fragment reads its params from this key as JSON produced by GsonUtils.
                bundle.putString("NewsListFragmentParams", GsonUtils.toJson(newsListParams));
                bundle.putBoolean("isVideoAiRefresh", true);
                fragment.setArguments(bundle);
            } else {
                INewsListFragmentService iNewsListFragmentService = RouteServiceManager.provide(INewsListFragmentService.class,
                        "/newslist/news_list_fragment_service");
                fragment = iNewsListFragmentService.createFragmentFromParams(newsListParams);
            }

        }

        return fragment;
    }

    /**
     * Returns the fragment already attached for this position, or creates one through getItem.
     */
    Fragment getInstantiatedFragment(ViewPager vp, int position) {
        return (Fragment) super.instantiateItem(vp, position);
    }

    /**
     * Changes getCount without notifying the pager, so the caller must reassign the adapter
     * afterwards, as VideoFragment.refreshTabs does.
     */
    public void setChannels(ArrayList<VideoChannel> channels) {
        this.channels.clear();
        this.channels.addAll(channels);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the same list and index as the pages, so tab titles and pages stay
        // aligned.
        return channels.get(position).title;
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }
}
