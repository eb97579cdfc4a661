/*
 * Declares the typed view handles and the LocalLeaderItemViewModel slot for the local-leader list
 * row, plus static entry points that inflate or attach that row's layout. Callers get an instance
 * through inflate or bind, hand it a model through setViewModel, and read it back through
 * getViewModel, which returns the last stored model. All thirteen view fields are final and set
 * once in the constructor.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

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

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderitemview.LocalLeaderItemViewModel;

public abstract class NewsListItemLocalLeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView readText;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView classNameText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView noImageTitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView noImageInfoText;
    @Bindable
    protected LocalLeaderItemViewModel mViewModel;

    /**
     * Views arrive in exactly this parameter order; the subclass maps its slot array onto it, so
     * reordering these parameters breaks that mapping.
     */
    protected NewsListItemLocalLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView commentText
        , TextView readText
        , ImageView badgeImage
        , TextView tagText
        , View divider
        , TextView classNameText
        , LinearLayout container
        , CardView cardView
        , ImageView thumbnailImage
        , TextView titleText
        , TextView noImageTitleText
        , TextView timeText
        , TextView noImageInfoText
    ) {
        // The local field count tells the base class how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentText = commentText;
        this.readText = readText;
        this.badgeImage = badgeImage;
        this.tagText = tagText;
        this.divider = divider;
        this.classNameText = classNameText;
        this.container = container;
        this.cardView = cardView;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.noImageTitleText = noImageTitleText;
        this.timeText = timeText;
        this.noImageInfoText = noImageInfoText;
    }

    public abstract void setViewModel(@Nullable LocalLeaderItemViewModel viewModel);

    @Nullable
    public LocalLeaderItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The deprecated overloads take the component as an untyped Object; the newer ones below pass
     * DataBindingUtil's default component instead.
     */
    @NonNull
    @Deprecated
    public static NewsListItemLocalLeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.news_list_item_local_leader and returns its binding; with attachToRoot
        // false, root is used only for layout params and the view is not added to it.
        return ViewDataBinding.<NewsListItemLocalLeaderBinding>inflateInternal(inflater, R.layout.news_list_item_local_leader, root, attachToRoot, component);
    }

    @NonNull
    public static NewsListItemLocalLeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsListItemLocalLeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the layout params of the XML root are not resolved against any
        // container, and the caller must attach the returned root view itself.
        return ViewDataBinding.<NewsListItemLocalLeaderBinding>inflateInternal(inflater, R.layout.news_list_item_local_leader, null, false, component);
    }

    @NonNull
    public static NewsListItemLocalLeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemLocalLeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view was inflated from this same
        // layout.
        return (NewsListItemLocalLeaderBinding)bind(component, view, R.layout.news_list_item_local_leader);
    }

    public static NewsListItemLocalLeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
