/*
 * Gives one consumer-protection category page typed, final access to its region filter, sort
 * control, refresh layout and list, set once by the subclass constructor.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView;
import cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of one consumer-protection category page.
 */
public abstract class FragmentCustomerProtectionViewpagerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * These are custom view types, so the layout must declare these exact classes for the subclass
     * casts to succeed.
     */
    public final ComplaintRegionSelectView regionSelectView;

    public final ComplaintComplaintSortView sortView;

    /**
     * Parameters are in the fields' alphabetical order, which differs from the array slots the
     * subclass reads them from: 4, 3, 1, then 2.
     */
    protected FragmentCustomerProtectionViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ComplaintRegionSelectView regionSelectView, ComplaintComplaintSortView sortView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.regionSelectView = regionSelectView;
        this.sortView = sortView;
    }
}
