/*
 * Abstract binding for the common bottom-bar layout. It keeps references to nine views and to the
 * bound CommonBottomViewModel. Its static factories either inflate
 * news_list_item_common_bottom_view or attach to an existing view, casting the result to this
 * type. A subclass implements setViewModel and the view updates, while getViewModel returns
 * whichever model was last stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import com.evnedor.wxhn.newslist.R;

public abstract class NewsListItemCommonBottomViewBinding extends ViewDataBinding {
    @Bindable
    protected CommonBottomViewModel viewModel;
    @NonNull
    public final TextView adTagView;
    @NonNull
    public final TextView commentNumberView;
    @NonNull
    public final TextView readNumberView;
    @NonNull
    public final ImageView witnessIconView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView publishTimeView;
    @NonNull
    public final LinearLayout witnessBottomView;
    @NonNull
    public final ImageView closeIconView;
    @NonNull
    public final View relatedView;


    /**
     * Stores the view references in the order the subclass passes them; _localFieldCount is how
     * many observable fields that subclass tracks.
     */
    protected NewsListItemCommonBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView adTagView
            , TextView commentNumberView
            , TextView readNumberView
            , ImageView witnessIconView
            , TextView tagView
            , TextView publishTimeView
            , LinearLayout witnessBottomView
            , ImageView closeIconView
            , View relatedView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adTagView = adTagView;
        this.commentNumberView = commentNumberView;
        this.readNumberView = readNumberView;
        this.witnessIconView = witnessIconView;
        this.tagView = tagView;
        this.publishTimeView = publishTimeView;
        this.witnessBottomView = witnessBottomView;
        this.closeIconView = closeIconView;
        this.relatedView = relatedView;
    }

    /**
     * Uses the default binding component. The cast in the two-argument form assumes the view was
     * inflated from this layout.
     */
    public static NewsListItemCommonBottomViewBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemCommonBottomViewBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (NewsListItemCommonBottomViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.news_list_item_common_bottom_view);
    }

    @NonNull
    public static NewsListItemCommonBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument inflate, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsListItemCommonBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout parameters; attachToRoot decides whether the new view is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewsListItemCommonBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NewsListItemCommonBottomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_common_bottom_view, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NewsListItemCommonBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (NewsListItemCommonBottomViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_common_bottom_view, null, false, bindingComponent);
    }

    /**
     * NewsListItemCommonBottomViewBindingImpl stores the model, marks it dirty and requests a
     * rebind, so the views update later rather than inside this call.
     */
    public abstract void setViewModel(@Nullable CommonBottomViewModel viewModel);

    /**
     * Null until a model is set, or after null is set.
     */
    @Nullable
    public CommonBottomViewModel getViewModel() {
        return viewModel;
    }
}
