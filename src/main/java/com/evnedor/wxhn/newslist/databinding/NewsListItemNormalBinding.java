/*
 * Declares the public view fields and the NewsNormalViewModel holder for the news_list_item_normal
 * layout, plus the static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind ends in ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Subclasses receive the
 * already-mapped views in the constructor and implement setViewModel, storing the model in the
 * protected viewModel field that getViewModel returns.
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

import cn.com.elrotor.mobile.common.views.livestateview.LiveStateView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal.NewsNormalViewModel;

public abstract class NewsListItemNormalBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the included bottom layout's own binding, which keeps its own dirty state apart from
     * this class's views.
     */
    @NonNull
    public final NewsListItemCommonBottomViewBinding commonBottomView;
    @NonNull
    public final View listSubLine;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CardView cardLeft;
    @NonNull
    public final CardView cardRight;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView videoPlayButton;
    @NonNull
    public final ImageView videoPlayButtonRight;
    @NonNull
    public final LiveStateView liveStateLeft;
    @NonNull
    public final LiveStateView liveStateRight;
    @NonNull
    public final View relatedListLine;
    @NonNull
    public final TextView sourceText;
    /**
     * Only subclasses write this field, and getViewModel just reads it, so it stays null until
     * setViewModel is called.
     */
    @Bindable
    protected NewsNormalViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, and it is
     * passed straight to the base class. The view arguments arrive already cast from the mapped
     * array.
     */
    protected NewsListItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, NewsListItemCommonBottomViewBinding commonBottomView, View listSubLine, LinearLayout rootLayout, CardView cardLeft, CardView cardRight, ImageView imageLeft, ImageView imageRight, TextView titleText, ImageView videoPlayButton, ImageView videoPlayButtonRight, LiveStateView liveStateLeft, LiveStateView liveStateRight, View relatedListLine, TextView sourceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBottomView = commonBottomView;
        this.listSubLine = listSubLine;
        this.rootLayout = rootLayout;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.videoPlayButton = videoPlayButton;
        this.videoPlayButtonRight = videoPlayButtonRight;
        this.liveStateLeft = liveStateLeft;
        this.liveStateRight = liveStateRight;
        this.relatedListLine = relatedListLine;
        this.sourceText = sourceText;
    }

    @NonNull
    public static NewsListItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsListItemNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true adds the root to parent, while false uses parent only to build the
        // root's layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewsListItemNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The cast holds because the library maps this layout id to a subclass of this type.
        return (NewsListItemNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_normal,
                parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static NewsListItemNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (NewsListItemNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item_normal,
                null, false, component);
    }

    /**
     * view must be the root of an inflated news_list_item_normal. A root that already carries a
     * binding returns that existing binding.
     */
    public static NewsListItemNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemNormalBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (NewsListItemNormalBinding) ViewDataBinding.bind(component, view, R.layout.news_list_item_normal);
    }

    @Nullable
    public NewsNormalViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable NewsNormalViewModel viewModel);
}
