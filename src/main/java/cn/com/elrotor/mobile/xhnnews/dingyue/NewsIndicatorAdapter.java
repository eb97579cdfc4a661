/*
 * Turns the subscribed channel list into ViewPager pages, one for each Dingyue_list in dataList,
 * each titled with the channel's title. getItem builds each page's fragment and its arguments.
 * Classid 2638 goes to the XiangWenService module when that module loads and returns a fragment.
 * Every other channel, and that one too when the module gives nothing, gets a
 * NewsCategoryFragment. getFragment fetches the live fragment for a position through
 * instantiateItem.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.xhnnews.newslist.NewsCategoryFragment;
import cn.com.elrotor.mobile.xhnnews.newslist.NewsListFragment;

import java.util.ArrayList;

/**
 * 新闻首页的频道页：每个订阅频道一页，详问频道（2638）用详问模块的页面，其余为新闻列表。
 */
public class NewsIndicatorAdapter extends FragmentStatePagerAdapter {
    private static final int XIANGWEN_CLASS_ID = 2638;

    private final Context context;
    /**
     * Public, and read by every call to getCount, getItem and getPageTitle; a null list gives zero
     * pages.
     */
    public ArrayList<Dingyue_list> dataList;
    /**
     * 首页所在底部标签的标题
     */
    private final String tabTitle;

    public NewsIndicatorAdapter(Context context, FragmentManager fm, ArrayList<Dingyue_list> dataList, String tabTitle) {
        // With this behaviour the pager reports page visibility through setUserVisibleHint.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.context = context;
        this.dataList = dataList;
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        Dingyue_list dingyue = dataList.get(position);
        if (dingyue.getClassid() == XIANGWEN_CLASS_ID) {
            XiangWenService xiangWenService = VocServiceLoader.load(XiangWenService.class);
            // A missing service or a null fragment falls through to the ordinary news list page
            // below.
            Fragment xiangWenFragment = xiangWenService == null ? null : xiangWenService.createFragment();
            if (xiangWenFragment != null) {
                NewsListParams params = new NewsListParams();
                params.title = dingyue.getTitle();
                params.classId = String.valueOf(dingyue.getClassid());
                Bundle bundle = new Bundle();
                // The module's page receives title and classId together as one JSON string under
                // NewsListFragmentParams, not as separate keys.
                bundle.putString("NewsListFragmentParams", GsonUtils.toJson(params));
                xiangWenFragment.setArguments(bundle);
                return xiangWenFragment;
            }
        }
        NewsCategoryFragment fragment = new NewsCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NewsListFragment.ARG_TITLE, dingyue.getTitle());
        bundle.putString(NewsListFragment.ARG_CLASS_ID, String.valueOf(dingyue.getClassid()));
        bundle.putString(NewsListFragment.ARG_LBO, dingyue.getLbo());
        // Every argument except the tab marker is passed as a string, including classid and from.
        bundle.putString(NewsListFragment.ARG_FROM, String.valueOf(dingyue.getFrom()));
        bundle.putBoolean(NewsListFragment.ARG_IS_FROM_NEWS_TAB, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 该位置已有的页面，没有时创建
     */
    public Fragment getFragment(ViewPager container, int position) {
        // Positions out of range return null and never reach instantiateItem.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        // instantiateItem returns the fragment already held for this position, or creates one
        // through getItem.
        return (Fragment) instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getTitle();
    }
}
