/*
 * Builds one pager page per channel tag, choosing the fragment from the global sIsXinhunan flag
 * and the tag's kind. When the flag is set, every tag becomes a WitnessListFragment given
 * "classId" and "className". Otherwise kind "1" gives a WitnessListFragment and any other kind a
 * MediaWebPageFragment given the tag's "url". Page count and titles come from the same tag list,
 * which the constructor stores as passed.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.util.ArrayList;

public class WitnessChannelAdapter extends FragmentStatePagerAdapter {

    private ArrayList<WitnessHomePresenter.Tag> tags = new ArrayList<>();

    public WitnessChannelAdapter(FragmentManager fragmentManager,
                                 ArrayList<WitnessHomePresenter.Tag> tags) {
        super(fragmentManager);
        this.tags = tags;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment tabFragmentItem = null;
        // With a null or empty list no fragment is made and null is returned; getCount reports 0
        // in that case.
        if (tags != null && tags.size() > 0) {
            Bundle args = null;
            if (BaseApplication.sIsXinhunan) {
                tabFragmentItem = new WitnessListFragment();
                args = new Bundle();

                args.putString("classId", tags.get(position).id);
                args.putString("className", tags.get(position).name);
            } else {
                // equalsIgnoreCase is called on the literal, so a tag with a null kind falls to
                // the web page branch instead of failing.
                if ("1".equalsIgnoreCase(tags.get(position).kind)) {
                    tabFragmentItem = new WitnessListFragment();
                    args = new Bundle();

                    args.putString("classId", tags.get(position).id);
                    args.putString("className", tags.get(position).name);
                } else {
                    tabFragmentItem = new MediaWebPageFragment();
                    args = new Bundle();

                    args.putString("url", tags.get(position).url);
                }
            }

            tabFragmentItem.setArguments(args);
        }
        return tabFragmentItem;
    }

    public Fragment getInstantiatedFragment(ViewPager container, int position) {
        // Returns the fragment the pager holds at that position, creating it through getItem if
        // there is none yet, so callers can reach the live page.
        return (Fragment) instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return tags == null
                ? 0
                : tags.size();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the tag name directly, so tags must be non-null whenever a title is asked for.
        return tags.get(position).name;
    }

}
