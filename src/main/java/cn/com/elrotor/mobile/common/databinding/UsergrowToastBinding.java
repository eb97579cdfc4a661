/*
 * Gives typed access to the usergrow_toast layout, a card holding three text views. Static
 * factories inflate the layout or wrap an existing view, and every path hands this layout id to
 * the library with the default component filled in where needed. The subclass passes the four
 * views to the protected constructor, which stores the cardId parameter as cardView and the rest
 * under their own names.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * Data binding class for the layout R.layout.usergrow_toast.
 */
public abstract class UsergrowToastBinding extends ViewDataBinding {
    /**
     * Wraps a view already inflated from usergrow_toast. The component overload casts the result
     * to this type.
     */
    public static UsergrowToastBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UsergrowToastBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (UsergrowToastBinding)bind(component, view, R.layout.usergrow_toast);
    }

    @NonNull
    public static UsergrowToastBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UsergrowToastBinding inflateLayoutWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated view joins root only when attachToRoot is true.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UsergrowToastBinding inflateLayoutWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (UsergrowToastBinding)inflateInternal(inflater, R.layout.usergrow_toast, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UsergrowToastBinding inflateLayoutWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UsergrowToastBinding)inflateInternal(inflater, R.layout.usergrow_toast, null, false, component);
    }

    /**
     * The layout's root card, so it is also what getRoot returns.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView getPoints;

    @NonNull
    public final AppCompatTextView toastHighlightText;

    @NonNull
    public final AppCompatTextView toastText;

    /**
     * Every field is final and set here once, so none of them changes after construction.
     */
    protected UsergrowToastBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull CardView cardId, @NonNull AppCompatTextView getPoints,
            @NonNull AppCompatTextView toastHighlightText, @NonNull AppCompatTextView toastText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardId;
        this.getPoints = getPoints;
        this.toastHighlightText = toastHighlightText;
        this.toastText = toastText;
    }
}
