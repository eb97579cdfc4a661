/*
 * Declares the binding for the banner_bar layout: final references to its back, share, audio and
 * show-video views plus the audio Lottie animation, and static factories that inflate
 * R.layout.banner_bar or bind an existing tree. ActivityNewsDetailBindingImpl embeds it as
 * titleBar through the include at slot 4 and drives its invalidation, lifecycle owner and
 * execution.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BannerBarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout btnAudio;

    /**
     * An ImageView, while ActivityNewsDetailBinding's own btnBack is an ImageButton, so code that
     * touches both must use the right type.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout btnShowVideo;

    @NonNull
    public final LottieAnimationView lottieAudio;

    /**
     * Every reference is assigned once; _localFieldCount is the observable slot count chosen by
     * the subclass.
     */
    protected BannerBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout btnAudio, ImageView btnBack, ImageView ivAudio, ImageView btnShare, LinearLayout titleLayout, LinearLayout btnShowVideo, LottieAnimationView lottieAudio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAudio = btnAudio;
        this.btnBack = btnBack;
        this.ivAudio = ivAudio;
        this.btnShare = btnShare;
        this.titleLayout = titleLayout;
        this.btnShowVideo = btnShowVideo;
        this.lottieAudio = lottieAudio;
    }

    @NonNull
    public static BannerBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with the default component.
        return BannerBarBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerBarBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the root is added to parent or parent only shapes its
        // layout params.
        return BannerBarBinding.inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BannerBarBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BannerBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.banner_bar, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BannerBarBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (BannerBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.banner_bar, parent, attachToParent, component);
    }

    public static BannerBarBinding bind(@NonNull View view) {
        // Expects a root already inflated from banner_bar.
        return (BannerBarBinding) BannerBarBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerBarBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (BannerBarBinding) ViewDataBinding.bind(component, view, R.layout.banner_bar);
    }
}
