/*
 * Gives typed access to the pager_emoji_layout views, a list inside a linear root. Static
 * factories inflate the layout or wrap an existing view of it, each forwarding this layout id to
 * the library with the default component when none is passed. The subclass supplies the two final
 * view fields through the protected constructor, where the mRecyclerView parameter becomes the
 * recyclerView field.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.R;

/**
 * Data binding class for the layout R.layout.pager_emoji_layout.
 */
public abstract class PagerEmojiLayoutBinding extends ViewDataBinding {
    /**
     * Wraps a view already inflated from pager_emoji_layout. The component overload casts the
     * library's result to this type.
     */
    public static PagerEmojiLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagerEmojiLayoutBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (PagerEmojiLayoutBinding)bind(component, view, R.layout.pager_emoji_layout);
    }

    @NonNull
    public static PagerEmojiLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerEmojiLayoutBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated view to root only when attachToRoot is true, otherwise root only
        // supplies layout parameters.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagerEmojiLayoutBinding inflateLayoutWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (PagerEmojiLayoutBinding)inflateInternal(inflater, R.layout.pager_emoji_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagerEmojiLayoutBinding inflateLayoutWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PagerEmojiLayoutBinding)inflateInternal(inflater, R.layout.pager_emoji_layout, null, false, component);
    }

    /**
     * Assigned once at construction, so it is never null while the binding exists.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    protected PagerEmojiLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = mRecyclerView;
        this.rootLayout = rootLayout;
    }
}
