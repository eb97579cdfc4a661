/*
 * Pages through a list of fragments that the caller builds, in the caller's order. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed, and the other pages
 * stay started.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 领导详情的页面：相关新闻、履历介绍，按给定的顺序
 */
public class LeaderDetailAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public LeaderDetailAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance each time, taken straight from the caller's list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
