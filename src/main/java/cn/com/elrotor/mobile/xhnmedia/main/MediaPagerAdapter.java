/*
 * Feeds a ViewPager from a FragmentPagerItems collection, which supplies the page count, each
 * page's title and a factory for each page's fragment. As a FragmentStatePagerAdapter it may
 * destroy page fragments that scroll out of range and later rebuild them through getItem.
 */
package cn.com.elrotor.mobile.xhnmedia.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The order of entries here is the page order; count, titles and fragments are all read from
     * it by position.
     */
    private final FragmentPagerItems pagerItems;

    public MediaPagerAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        pagerItems = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Creates a fresh fragment from the stored item, using the collection's context.
        return getPagerItem(position).instantiate(pagerItems.getContext(), position);
    }


    /**
     * instantiateItem returns the fragment already held for this position, or builds one through
     * getItem if there is none.
     */
    Fragment getInstantiatedFragment(ViewPager vp, int position) {
        return (Fragment) super.instantiateItem(vp, position);
    }

    protected FragmentPagerItem getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

}
