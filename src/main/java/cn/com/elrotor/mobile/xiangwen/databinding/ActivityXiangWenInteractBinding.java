/*
 * Keeps typed, final references to the interaction screen's views, filled once by the subclass
 * constructor so screen code needs no id lookups.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.FontTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of the interaction list screen.
 */
public abstract class ActivityXiangWenInteractBinding extends ViewDataBinding {
    public final ImageButton btnBack;

    public final RecyclerView recyclerview;

    public final LinearLayout rootView;

    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * topBar and rootView are both LinearLayouts, so passing them in swapped order still compiles;
     * keep the constructor's parameter order.
     */
    public final LinearLayout topBar;

    public final FontTextView tvTitle;

    /**
     * Parameters follow the fields' alphabetical order rather than their place in the layout.
     */
    protected ActivityXiangWenInteractBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, RecyclerView recyclerview, LinearLayout rootView, SmartRefreshLayout smartRefreshLayout, LinearLayout topBar, FontTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.recyclerview = recyclerview;
        this.rootView = rootView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.topBar = topBar;
        this.tvTitle = tvTitle;
    }
}
