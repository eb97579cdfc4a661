/*
 * Supplies one list fragment per entry of the uids list to a ViewPager and makes the tab titles.
 * An entry of "0" or "1" makes a fragment for that status, and any other entry makes a fragment
 * for that uid. A second list, set through setPendingUids, is read only for negative positions in
 * getPageTitle.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class WitnessPersonalChannelAdapter extends FragmentStatePagerAdapter {
    /**
     * Sentinel position that getPageTitle maps to the first pending entry.
     */
    private static final int PENDING_TAB_POSITION = -10086;
    private ArrayList<String> uids;
    private ArrayList<String> pendingUids;

    public WitnessPersonalChannelAdapter(FragmentManager fragmentManager, ArrayList<String> uids) {
        super(fragmentManager);
        this.uids = uids;
        pendingUids = new ArrayList<>();
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A null or empty uids list leaves the fragment null.
        if (uids != null && uids.size() > 0) {
            fragment = new WitnessPersonalListFragment();
            Bundle bundle = new Bundle();

            // For example, entry "0" gives arguments status=0, while an entry such as "123" gives
            // uid=123.
            if ("0".equals(uids.get(position)) || "1".equals(uids.get(position))) {
                bundle.putString("status", uids.get(position));
            } else {
                bundle.putString("uid", uids.get(position));
            }
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    public Fragment getFragmentAtPosition(ViewPager whichViewPager, int position) {
        // Goes through the pager adapter's instantiateItem, so it gets the fragment held for that
        // position or one built by getItem.
        Fragment fragment = (Fragment) super.instantiateItem(whichViewPager, position);
        return fragment;
    }

    public void setPendingUids(ArrayList<String> uids) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // are not seen; the argument must not be null.
        pendingUids.clear();
        pendingUids.addAll(uids);
        notifyDataSetChanged();
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        int count = 0;
        if (uids != null) {
            count = uids.size();
        }
        return count;
    }

    /**
     * This method may be called by the ViewPager to obtain a title string
     * to describe the specified page. This method may return null
     * indicating no title for this page. The default implementation returns
     * null.
     */
    @Override
    public CharSequence getPageTitle(int position) {

        if (position >= 0) {
            // Any non-negative entry other than "0", including a uid, gets the second title.
            if ("0".equals(uids.get(position))) {
                return "未审核";
            } else {
                return "已审核";
            }
        } else {
            if(pendingUids == null || pendingUids.isEmpty()){
                return "";
            }
            if (position == PENDING_TAB_POSITION) {
                return pendingUids.get(0);
            } else  {
                // Any other negative position reads the pending list at its absolute value, so -2
                // gives pendingUids.get(2).
                return pendingUids.get(-position);
            }
        }
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }
}
