/*
 * Gives typed access to the views of the my_comment_fragment layout, a list inside a
 * pull-to-refresh container. Static factories either inflate the layout or wrap a view already
 * inflated from it. All of them end in the library's bind or inflateInternal with this layout's
 * id, and the overloads without a component pass DataBindingUtil's default component. The concrete
 * subclass fills the two final view fields through the protected constructor.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Data binding class for the layout R.layout.my_comment_fragment.
 */
public abstract class MyCommentFragmentBinding extends ViewDataBinding {
    /**
     * Wraps a view that was already inflated from my_comment_fragment. The cast in the component
     * overload assumes the library returns a binding of this type for that layout.
     */
    public static MyCommentFragmentBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyCommentFragmentBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (MyCommentFragmentBinding)bind(component, view, R.layout.my_comment_fragment);
    }

    /**
     * Inflates with no parent and without attaching, so the caller decides where the returned root
     * view goes.
     */
    @NonNull
    public static MyCommentFragmentBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static MyCommentFragmentBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyCommentFragmentBinding inflateLayoutWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (MyCommentFragmentBinding)inflateInternal(inflater, R.layout.my_comment_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MyCommentFragmentBinding inflateLayoutWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MyCommentFragmentBinding)inflateInternal(inflater, R.layout.my_comment_fragment, null, false, component);
    }

    /**
     * Assigned once by the subclass constructor, so it is valid for the binding's whole lifetime.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    protected MyCommentFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }
}
