/*
 * Abstract binding for the view_title_label layout that holds final references to six of its child
 * views, which the subclass constructor fills once. The static factories either inflate the layout
 * or bind a view that already exists. The non-deprecated ones delegate to deprecated overloads,
 * passing DataBindingUtil.getDefaultComponent() as the binding component.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.R;

public abstract class ViewTitleLabelBinding extends ViewDataBinding {
    /**
     * These view references are assigned only in the constructor and are annotated as never null.
     */
    @NonNull
    public final LinearLayout getMore2;

    @NonNull
    public final View lineTop;

    @NonNull
    public final LinearLayout llTitleLabel;

    @NonNull
    public final TextView tvLabelTitle;

    @NonNull
    public final TextView tvSecondTitle;

    @NonNull
    public final TextView updateDataId2;

    protected ViewTitleLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout getMore2, View lineTop, LinearLayout llTitleLabel, TextView tvLabelTitle,
        TextView tvSecondTitle, TextView updateDataId2) {
        // The superclass must be built first. _localFieldCount is the number of observable fields
        // the base class tracks, and ViewTitleLabelBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.getMore2 = getMore2;
        this.lineTop = lineTop;
        this.llTitleLabel = llTitleLabel;
        this.tvLabelTitle = tvLabelTitle;
        this.tvSecondTitle = tvSecondTitle;
        this.updateDataId2 = updateDataId2;
    }

    @NonNull
    public static ViewTitleLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewTitleLabelBinding inflateWithRoot(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewTitleLabelBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.view_title_label into root when attachToRoot is true,
        // and it returns the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_title_label, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewTitleLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_title_label, null, false, bindingComponent);
    }

    public static ViewTitleLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewTitleLabelBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id tells the base bind method which binding to create for a view that was
        // already inflated. The result is then cast to this type.
        return (ViewTitleLabelBinding)bind(bindingComponent, view, R.layout.view_title_label);
    }
}
