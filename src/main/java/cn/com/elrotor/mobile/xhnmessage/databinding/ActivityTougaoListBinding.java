/*
 * Abstract binding that holds the four views of the list screen as public final fields;
 * ActivityTougaoListBindingImpl finds them in the inflated layout and passes them up through the
 * constructor, so callers reach the views without findViewById. Field names follow the view ids,
 * not the view types: collapsingToolbar is the RecyclerView and toolbar is a TextView.
 */
package cn.com.elrotor.mobile.xhnmessage.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of the submissions/messages list: the title bar (tap closes) and the paged list.
 */
public abstract class ActivityTougaoListBinding extends ViewDataBinding {
    public final LinearLayout appbar;

    public final RecyclerView collapsingToolbar;

    public final SmartRefreshLayout smartRefreshLayout;

    public final TextView toolbar;

    protected ActivityTougaoListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout appbar,
                                        RecyclerView collapsingToolbar, SmartRefreshLayout smartRefreshLayout, TextView toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
    }
}
