/*
 * Holds typed references to the views of the news-detail screen layout and to the two nested
 * bindings for its included bars, all passed into the constructor and kept in final fields. The
 * static factories either inflate R.layout.activity_news_detail through
 * ViewDataBinding.inflateInternal or wrap an already inflated tree through ViewDataBinding.bind.
 * The variants without a component argument pass DataBindingUtil.getDefaultComponent().
 * ActivityNewsDetailBindingImpl is the subclass that resolves the views and binds the title text
 * size.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.common.databinding.BottomBarBinding;
import cn.com.elrotor.mobile.video.view.PrepareView;
import cn.com.elrotor.mobile.xhnnews.R;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view: ActivityNewsDetailBindingImpl fills it from objects[5] and
     * passes invalidation, lifecycle owner and execution through to it.
     */
    @NonNull
    public final BottomBarBinding bottomBar;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final RelativeLayout btnHideVideo;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final ImageView ivAudio;

    /**
     * ActivityNewsDetailBindingImpl fills this from objects[0], while the view with id
     * R.id.player_container goes to videoContainer.
     */
    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final LinearLayout immersedTopLayout;

    @NonNull
    public final FrameLayout btnAudio;

    @NonNull
    public final LinearLayout tipsContainer;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LottieAnimationView lottieAudio;

    @NonNull
    public final FrameLayout videoContainer;

    @NonNull
    public final PrepareView videoPlayerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The included banner_bar layout's binding, taken from objects[4]; its views are reached as
     * titleBar.btnBack and so on, separate from this class's own btnBack.
     */
    @NonNull
    public final BannerBarBinding titleBar;

    /**
     * The only view here whose property is set by the binding: ActivityNewsDetailBindingImpl sizes
     * its text from a shared LiveData.
     */
    @NonNull
    public final TextView titleView;

    /**
     * _localFieldCount tells the base class how many observable slots to track. Every reference is
     * assigned once here and never changes afterward.
     */
    protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        BottomBarBinding bottomBar, ImageButton btnBack, RelativeLayout btnHideVideo,
                                        ImageView btnShare, ImageView ivAudio, FrameLayout playerContainer,
                                        LinearLayout immersedTopLayout, FrameLayout btnAudio, LinearLayout tipsContainer,
                                        LinearLayout topLayout, LottieAnimationView lottieAudio, FrameLayout videoContainer,
                                        PrepareView videoPlayerView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                        BannerBarBinding titleBar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.btnBack = btnBack;
        this.btnHideVideo = btnHideVideo;
        this.btnShare = btnShare;
        this.ivAudio = ivAudio;
        this.playerContainer = playerContainer;
        this.immersedTopLayout = immersedTopLayout;
        this.btnAudio = btnAudio;
        this.tipsContainer = tipsContainer;
        this.topLayout = topLayout;
        this.lottieAudio = lottieAudio;
        this.videoContainer = videoContainer;
        this.videoPlayerView = videoPlayerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.titleView = titleView;
    }

    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached.
        return ActivityNewsDetailBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewsDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params for the root; with true,
        // the root is also added to parent.
        return ActivityNewsDetailBinding.inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewsDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // A null parent and false give the same result as inflate, but with a caller-chosen
        // component.
        return (ActivityNewsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_detail,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewsDetailBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityNewsDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_news_detail,
                parent, attachToParent, component);
    }

    public static ActivityNewsDetailBinding bind(@NonNull View view) {
        // The view should be a root already inflated from activity_news_detail; nothing is
        // inflated here, the child views are only looked up.
        return ActivityNewsDetailBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewsDetailBinding bindWithComponent(@NonNull View view,
                                                              @Nullable Object component) {
        return (ActivityNewsDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_news_detail);
    }
}
