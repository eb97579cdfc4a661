/*
 * Declares typed references to the views of the recommended-videos layout, each final and set once
 * in the constructor, with static factories that inflate R.layout.activity_recommended_videos or
 * bind an existing tree. Factories without a component argument delegate to those with one,
 * passing DataBindingUtil.getDefaultComponent(). ActivityRecommendedVideosBindingImpl supplies the
 * views. The field names do not always echo the layout ids, so its id table is the guide to which
 * view is which.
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

import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.views.ExpandableTextView;
import cn.com.elrotor.mobile.video.view.PrepareView;
import cn.com.elrotor.mobile.xhnnews.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRecommendedVideosBinding extends ViewDataBinding {
    /**
     * Filled from R.id.btnBack, a different view from backButton, which comes from R.id.btn_back.
     */
    @NonNull
    public final ImageButton topBackButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout closeUpLayout;

    /**
     * Comes from R.id.ftv_title; titleFont, from R.id.tvTitle, is the other FontTextView.
     */
    @NonNull
    public final FontTextView ftvTitle;

    @NonNull
    public final ImageView classImage;

    @NonNull
    public final ImageView commentImage;

    @NonNull
    public final ImageView shareImage;

    /**
     * Filled from R.id.im_video_shoucang, while likeImage comes from R.id.im_video_zan; each has a
     * paired text field from the matching tv_ id.
     */
    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final ImageView likeImage;

    @NonNull
    public final LinearLayout videoLayout;

    @NonNull
    public final LinearLayout videoDataLayout;

    /**
     * The view in objects[0] in ActivityRecommendedVideosBindingImpl, which has no id entry and is
     * matched by its binding tag.
     */
    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout videoOpenLayout;

    /**
     * Taken from R.id.player_container, with prepareView from R.id.prepare_view.
     */
    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final PrepareView prepareView;

    /**
     * From R.id.recyclerview; refreshLayout is R.id.smartLayout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout topBar;

    /**
     * An ExpandableTextView from R.id.topic_desc; the binding sets nothing on it.
     */
    @NonNull
    public final ExpandableTextView topicDesc;

    @NonNull
    public final TextView classText;

    @NonNull
    public final TextView playTimesText;

    @NonNull
    public final TextView timeText;

    /**
     * The only view whose property the binding sets. ActivityRecommendedVideosBindingImpl sizes
     * its text from a shared LiveData, so a text size set by hand here can be overwritten on the
     * next pass.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final FontTextView titleFont;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView favoriteText;

    @NonNull
    public final TextView likeText;

    /**
     * _localFieldCount is the number of observable slots the base class must track; the subclass
     * passes 1.
     */
    protected ActivityRecommendedVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageButton topBackButton, ImageButton backButton, RelativeLayout closeUpLayout,
                                               FontTextView ftvTitle, ImageView classImage, ImageView commentImage, ImageView shareImage,
                                               ImageView favoriteImage, ImageView likeImage, LinearLayout videoLayout,
                                               LinearLayout videoDataLayout, LinearLayout titleLayout, LinearLayout topLayout,
                                               LinearLayout videoOpenLayout, FrameLayout playerContainer, PrepareView prepareView,
                                               RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout topBar,
                                               ExpandableTextView topicDesc, TextView classText, TextView playTimesText,
                                               TextView timeText, TextView titleText, FontTextView titleFont, TextView commentText,
                                               TextView shareText, TextView favoriteText, TextView likeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBackButton = topBackButton;
        this.backButton = backButton;
        this.closeUpLayout = closeUpLayout;
        this.ftvTitle = ftvTitle;
        this.classImage = classImage;
        this.commentImage = commentImage;
        this.shareImage = shareImage;
        this.favoriteImage = favoriteImage;
        this.likeImage = likeImage;
        this.videoLayout = videoLayout;
        this.videoDataLayout = videoDataLayout;
        this.titleLayout = titleLayout;
        this.topLayout = topLayout;
        this.videoOpenLayout = videoOpenLayout;
        this.playerContainer = playerContainer;
        this.prepareView = prepareView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.topicDesc = topicDesc;
        this.classText = classText;
        this.playTimesText = playTimesText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.titleFont = titleFont;
        this.commentText = commentText;
        this.shareText = shareText;
        this.favoriteText = favoriteText;
        this.likeText = likeText;
    }

    @NonNull
    public static ActivityRecommendedVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityRecommendedVideosBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecommendedVideosBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToParent false still shapes the root's layout params
        // without adding it.
        return ActivityRecommendedVideosBinding.inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecommendedVideosBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                        @Nullable Object component) {
        // Same as inflate except that the caller supplies the component.
        return (ActivityRecommendedVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommended_videos,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRecommendedVideosBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // Every inflating path ends here or in inflateWithComponent, and both use the same layout
        // id.
        return (ActivityRecommendedVideosBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recommended_videos,
                parent, attachToParent, component);
    }

    public static ActivityRecommendedVideosBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from activity_recommended_videos; nothing is inflated.
        return ActivityRecommendedVideosBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecommendedVideosBinding bindWithComponent(@NonNull View view,
                                                                     @Nullable Object component) {
        return (ActivityRecommendedVideosBinding) ViewDataBinding.bind(component, view, R.layout.activity_recommended_videos);
    }
}
