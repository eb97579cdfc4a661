/*
 * A LinearLayout that inflates voc_video_view, shows a cover image, and hands its video container
 * to one of two shared players: AdVideoPlayer when built with isAd, and BannerVideoPlayerV2
 * otherwise. loadVideo or loadVideoAuto must run before play() to store the URL, delay, auto-play
 * flag and advance listener. play() starts playback when it can. When there is no URL or the
 * auto-play preference is off, it schedules goNextRunnable after the stored delay so a carousel
 * can move on.
 */
package com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.VocVideoViewBinding;
import com.evnedor.wxhn.newslist.home.views.ad.AdVideoPlayer;

import java.lang.reflect.Field;

public class VocVideoView extends LinearLayout {
    private VocVideoViewBinding binding;
    private int delayMillis;
    private boolean isAd;
    /**
     * True when loadVideoAuto is used or when loadVideo gets nowPlayNum 1; it is passed on to the
     * player's play call.
     */
    private boolean autoPlay;
    private GoNextInterface goNextListener;
    private String videoUrl;

    public VocVideoView(Context context) {
        super(context);
        initView();
    }

    public VocVideoView(Context context, boolean isAd) {
        super(context);
        this.isAd = isAd;
        initView();
    }

    public VocVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VocVideoView(Context context, AttributeSet attrs, boolean isAd) {
        super(context, attrs);
        this.isAd = isAd;
        initView();
    }

    public VocVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public VocVideoView(Context context, AttributeSet attrs, int defStyle, boolean isAd) {
        super(context, attrs, defStyle);
        this.isAd = isAd;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToParent false and then added explicitly, so the
        // binding root becomes the only child this layout adds.
        binding = DataBindingUtil.inflate(inflater, R.layout.voc_video_view, this, false);
        addView(binding.getRoot());
    }

    /**
     * Reports the state of the banner player singleton only, not AdVideoPlayer.
     */
    public static boolean isPlaying() {
        return BannerVideoPlayerV2.getInstance().isPlaying();
    }

    /**
     * Clears the View's private mParent field by reflection, printing any lookup or write failure.
     * It then runs the detach callback directly and drops the listener, so a queued goNextRunnable
     * does nothing.
     */
    public void detach() {
        try {
            Field mParent = View.class.getDeclaredField("mParent");
            mParent.setAccessible(true);
            try {
                mParent.set(this, null);
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
        }
        super.onDetachedFromWindow();
        goNextListener = null;
    }

    public void cancelGoNext() {
        removeCallbacks(goNextRunnable);
    }

    /**
     * 加载视频
     */
    public void loadVideo(String imgUrl, String videoUrl, int delayMillis, int nowPlayNum, GoNextInterface listener) {
        this.delayMillis = delayMillis;
        this.goNextListener = listener;
        // Only a nowPlayNum of exactly 1 enables auto-play; for example, 2 or 0 yields false.
        this.autoPlay = nowPlayNum == 1;
        this.videoUrl = videoUrl;
        binding.coverView.loadCover(imgUrl, isAd);
    }

    /**
     * 加载视频
     */
    public void loadVideoAuto(String imgUrl, String videoUrl, int delayMillis, GoNextInterface listener) {
        this.delayMillis = delayMillis;
        this.goNextListener = listener;
        this.autoPlay = true;
        this.videoUrl = videoUrl;
        binding.coverView.loadCover(imgUrl, isAd);
    }

    public void play() {

        if (!CommonTools.isActivityDestroyed((Activity) getContext())
                && !TextUtils.isEmpty(videoUrl)) {
            if (isAd) {
                // On a big screen an ad video is never started, but the advance check below still
                // runs.
                if(!Tools.isBigScreen()){
//大屏不播放广告视频
                AdVideoPlayer.getInstance().play(binding.coverView, binding.videoContainer, videoUrl, autoPlay);
                }
            } else {
                BannerVideoPlayerV2.getInstance().play(binding.coverView, binding.videoContainer, videoUrl, autoPlay);
            }
        }

//无视频或未开启自动播放时，延时切换到下一项
        if (TextUtils.isEmpty(videoUrl) || !SharedPreferencesTools.getAutoPlayVideo()) {
            VocVideoView.this.removeCallbacks(goNextRunnable);
            VocVideoView.this.postDelayed(goNextRunnable, delayMillis);
        }
    }

    Runnable goNextRunnable = new Runnable() {
        @Override
        public void run() {
            if (goNextListener != null) {
                goNextListener.onGoNext();
            }
        }
    };

    public interface GoNextInterface {
        void onGoNext();
    }
}
