/*
 * Holds the main activity's pages in one list that both the pager callbacks and the activity's own
 * accessors read, and every change to it calls notifyDataSetChanged so the pager asks again for
 * the count and positions. Pages are appended in order, and refreshFragments later trims all but
 * the last one. Because of that trim, getItemId and getItemPosition key on the fragment object
 * itself, so the pager can tell a kept page from a dropped one.
 */
package cn.com.elrotor.mobile.wxhn.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main activity's pages: the guide (first run only) followed by the main page.
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public MainFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public boolean containsFragment(Fragment fragment) {
        return fragments.contains(fragment);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public int getFragmentCount() {
        return fragments.size();
    }

    /**
     * Keeps only the last page (the main page): the pages before it have been left.
     */
    public void refreshFragments() {
        if (fragments.size() > 1) {
            // Example: with the guide and the main page (size 2) the view [0, 1) is cleared,
            // leaving the main page alone at position 0.
            fragments.subList(0, fragments.size() - 1).clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Pages are found again by the fragment, not by the position, which moves when a page is dropped.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
