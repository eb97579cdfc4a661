package cn.com.elrotor.mobile.xhnmedia.witness.manage.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * State pager whose pages and titles all come from the FragmentPagerItems given at construction.
 */
public class WitnessManageTabAdapter extends FragmentStatePagerAdapter {

    private final FragmentPagerItems pagerItems;

    public WitnessManageTabAdapter(FragmentManager fm, FragmentPagerItems pagerItems) {
        super(fm);
        this.pagerItems = pagerItems;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, using the items' context and the page position.
        return getPagerItem(position).instantiate(pagerItems.getContext(), position);
    }

    protected FragmentPagerItem getPagerItem(int position) {
        return pagerItems.get(position);
    }

    @Override
    public int getCount() {
        return pagerItems.size();
    }

    /**
     * This method may be called by the ViewPager to obtain a title string
     * to describe the specified page. This method may return null
     * indicating no title for this page. The default implementation returns
     * null.
     *
     * @param position The position of the title requested
     * @return A title for the requested page
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return getPagerItem(position).getTitle();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }
}
