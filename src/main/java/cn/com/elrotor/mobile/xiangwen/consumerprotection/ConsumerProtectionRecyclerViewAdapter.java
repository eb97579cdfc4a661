/*
 * Supplies one CustomerProtectionViewPagerFragment per category for the activity's ViewPager, and
 * hands each page its category id and name as string arguments. It is a FragmentStatePagerAdapter
 * built with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. Pages outside the kept range are destroyed
 * with their state saved, and only the visible page reaches the resumed state.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.xiangwen.api.CustomerProtectionTypeBean;
import cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment.CustomerProtectionViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ConsumerProtectionRecyclerViewAdapter extends FragmentStatePagerAdapter {
    /**
     * Replaced by the list reference passed to the constructor, so the list is shared with the
     * caller and not copied.
     */
    private List<CustomerProtectionTypeBean.Datum> items = new ArrayList<>();

    public ConsumerProtectionRecyclerViewAdapter(FragmentManager fm, List<CustomerProtectionTypeBean.Datum> items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        // 每个分类一个页面，参数为分类的 id 和名称
        Fragment fragment = new CustomerProtectionViewPagerFragment();
        if (items != null && items.size() > 0) {
            Bundle bundle = new Bundle();
            // The int id travels as text (id 29 becomes "29"), and the page fragment reads it back
            // with getString("id").
            bundle.putString("id", String.valueOf(items.get(position).id));
            bundle.putString("name", items.get(position).name);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public List<CustomerProtectionTypeBean.Datum> getItems() {
        return items;
    }

    public Fragment instantiateFragment(ViewPager container, int position) {
        // Returns the fragment for the position, reusing one the manager already holds.
        return (Fragment) super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        if (null == items) {
            return 0;
        }
        return items.size();
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((items.get(position).name));
    }
}
