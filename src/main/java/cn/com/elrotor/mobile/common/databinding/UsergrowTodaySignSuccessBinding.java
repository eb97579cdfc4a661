/*
 * Gives typed access to the usergrow_today_sign_success layout: a confirm text, a cancel image and
 * a score description text. Static factories inflate the layout or wrap an existing view of it.
 * Each one forwards this layout id to the library and uses DataBindingUtil's default component
 * when none is given. A subclass supplies the three views through the protected constructor, which
 * stores the callDialogOkTv, cancel and scoreDesc parameters as callDialogOkText, cancelImage and
 * scoreDescText.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

/**
 * Data binding class for the layout R.layout.usergrow_today_sign_success.
 */
public abstract class UsergrowTodaySignSuccessBinding extends ViewDataBinding {
    /**
     * Wraps a view already inflated from usergrow_today_sign_success. The component overload casts
     * the library's result to this type.
     */
    public static UsergrowTodaySignSuccessBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UsergrowTodaySignSuccessBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        return (UsergrowTodaySignSuccessBinding)bind(component, view, R.layout.usergrow_today_sign_success);
    }

    @NonNull
    public static UsergrowTodaySignSuccessBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and detached, so the caller decides where the root goes.
        return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UsergrowTodaySignSuccessBinding inflateLayoutWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated view to root only when attachToRoot is true. With false, root only
        // supplies layout parameters.
        return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UsergrowTodaySignSuccessBinding inflateLayoutWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Passes the given component through unchanged, so a null component reaches
        // inflateInternal as null.
        return (UsergrowTodaySignSuccessBinding)inflateInternal(inflater, R.layout.usergrow_today_sign_success, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UsergrowTodaySignSuccessBinding inflateLayoutWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UsergrowTodaySignSuccessBinding)inflateInternal(inflater, R.layout.usergrow_today_sign_success, null, false, component);
    }

    /**
     * Final and assigned once at construction, so it can be read at any time after the binding
     * exists.
     */
    @NonNull
    public final AppCompatTextView callDialogOkText;

    @NonNull
    public final ImageView cancelImage;

    @NonNull
    public final AppCompatTextView scoreDescText;

    /**
     * Each field is set here exactly once. A subclass must pass the views in this parameter order,
     * because the three are matched only by position.
     */
    protected UsergrowTodaySignSuccessBinding(Object bindingComponent, View root, int localFieldCount,
            @NonNull AppCompatTextView callDialogOkTv, @NonNull ImageView cancel,
            @NonNull AppCompatTextView scoreDesc) {
        super(bindingComponent, root, localFieldCount);
        this.callDialogOkText = callDialogOkTv;
        this.cancelImage = cancel;
        this.scoreDescText = scoreDesc;
    }
}
