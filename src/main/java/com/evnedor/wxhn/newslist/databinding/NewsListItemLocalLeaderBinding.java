/*
 * Abstract binding for the local-leader list item layout. It holds thirteen view references and
 * the bound LocalLeaderItemViewModel. Its static factories either inflate
 * news_list_item_local_leader or bind an already inflated view, casting the result to this type.
 * Filling the views is left to a subclass through setViewModel, and getViewModel only returns the
 * stored model.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview.LocalLeaderItemViewModel;

public abstract class NewsListItemLocalLeaderBinding extends ViewDataBinding {
    @Bindable
    protected LocalLeaderItemViewModel viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView positionView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView sourceView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView extraView;


    /**
     * The parameter order is fixed, so a subclass must pass its views in this order.
     * _localFieldCount is the number of observable fields that subclass tracks.
     */
    protected NewsListItemLocalLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , TextView subtitleView
            , ImageView avatarView
            , TextView nameView
            , TextView positionView
            , LinearLayout contentLayout
            , CardView cardView
            , ImageView arrowView
            , TextView timeView
            , TextView tagView
            , TextView sourceView
            , TextView countView
            , TextView extraView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.positionView = positionView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.arrowView = arrowView;
        this.timeView = timeView;
        this.tagView = tagView;
        this.sourceView = sourceView;
        this.countView = countView;
        this.extraView = extraView;
    }

    /**
     * Binds with the default component. The cast in the two-argument form expects a view inflated
     * from this layout.
     */
    public static NewsListItemLocalLeaderBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemLocalLeaderBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (NewsListItemLocalLeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.news_list_item_local_leader);
    }

    @NonNull
    public static NewsListItemLocalLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsListItemLocalLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null it supplies layout parameters; attachToRoot decides whether the
        // new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewsListItemLocalLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NewsListItemLocalLeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_local_leader, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NewsListItemLocalLeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return (NewsListItemLocalLeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_local_leader, null, false, bindingComponent);
    }

    /**
     * A subclass stores the model and schedules the view updates.
     */
    public abstract void setViewModel(@Nullable LocalLeaderItemViewModel viewModel);

    @Nullable
    public LocalLeaderItemViewModel getViewModel() {
        // Null until a model is set.
        return viewModel;
    }
}
