/*
 * Gives the latest-feedback screen typed, final references to its views, set once by the subclass
 * constructor.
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
 * Binding of the latest feedback screen.
 */
public abstract class ActivityLatestFeedbackBinding extends ViewDataBinding {
    public final ImageButton backButton;

    /**
     * Typed as plain View, so only View methods such as visibility and click listeners are
     * available on it.
     */
    public final View complaintTypeButton;

    public final RecyclerView recyclerView;

    /**
     * Field names differ from the layout ids; this one comes from R.id.rootView.
     */
    public final LinearLayout rootLayout;

    public final SmartRefreshLayout smartRefreshLayout;

    public final FontTextView titleView;

    /**
     * Parameters follow the fields' alphabetical order, not layout order; the subclass passes its
     * bindings slots in exactly this order.
     */
    protected ActivityLatestFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, View complaintTypeButton, RecyclerView recyclerView, LinearLayout rootLayout, SmartRefreshLayout smartRefreshLayout, FontTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.complaintTypeButton = complaintTypeButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleView = titleView;
    }
}
