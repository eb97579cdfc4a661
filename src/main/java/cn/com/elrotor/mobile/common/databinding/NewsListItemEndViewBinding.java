/*
 * Gives typed access to the news_list_item_end_view layout, which holds one title text view bound
 * to an EndViewModel. Static factories inflate the layout or wrap an existing view of it, all
 * passing this layout id to the library and filling in the default component where none is given.
 * The view model sits in a bindable protected field. The subclass writes it in setViewModel, and
 * getViewModel reads it back.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;

/**
 * Data binding class for the layout R.layout.news_list_item_end_view.
 */
public abstract class NewsListItemEndViewBinding extends ViewDataBinding {
    /**
     * Wraps a view already inflated from news_list_item_end_view. The component overload casts the
     * library's result to this type.
     */
    public static NewsListItemEndViewBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemEndViewBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (NewsListItemEndViewBinding)bind(component, view, R.layout.news_list_item_end_view);
    }

    @NonNull
    public static NewsListItemEndViewBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, leaving placement to the caller.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsListItemEndViewBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated view to root only when attachToRoot is true.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewsListItemEndViewBinding inflateLayoutWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (NewsListItemEndViewBinding)inflateInternal(inflater, R.layout.news_list_item_end_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewsListItemEndViewBinding inflateLayoutWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NewsListItemEndViewBinding)inflateInternal(inflater, R.layout.news_list_item_end_view, null, false, component);
    }

    /**
     * Set once in the constructor and never null afterwards.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Written only by the subclass's setViewModel. While it is null, the title binds as null.
     */
    @Bindable
    protected EndViewModel viewModel;

    protected NewsListItemEndViewBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    /**
     * The implementation in this package stores the model, marks the title bit dirty and schedules
     * a rebind. The view changes only when that pending pass runs.
     */
    public abstract void setViewModel(@Nullable EndViewModel viewModel);

    @Nullable
    public EndViewModel getViewModel() {
        return viewModel;
    }
}
