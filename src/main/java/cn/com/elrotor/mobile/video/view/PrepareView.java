/*
 * A cover component that the caller places itself: a cropped cover picture, a centred play icon
 * and a centred progress circle. It takes the player's play states through onPlayStateChanged and
 * switches between three looks: play icon shown, loading circle shown, or hidden. The other
 * component callbacks do nothing. setPreData loads the cover and sets the ready-to-play look
 * before the view is handed to a player.
 */
package cn.com.elrotor.mobile.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.common.beans.VideoPackage;

import com.bumptech.glide.Glide;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The cover shown over a video before and after it plays: the cover picture with a play button,
 * or a loading circle while the video prepares. VideoPlayer.play hands it the player's states;
 * it hides itself while the video plays.
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    protected ImageView thumb;

    protected ImageView startPlay;

    protected ProgressBar loading;

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrepareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startPlay = new ImageView(context);
        startPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(startPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Shows the package's cover before the video starts.
     */
    public void setPreData(VideoPackage videoPackage) {
        if (videoPackage != null) {
            // A null package keeps whatever picture was shown before.
            Glide.with(getContext()).load(videoPackage.cover).into(thumb);
        }
        // Forces the idle look, cover plus play icon, whether or not a player is attached yet.
        onPlayStateChanged(VideoView.STATE_IDLE);
    }

    /**
     * Keeps no reference to the player, and taps on the cover are not handled in this class.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // While preparing or prepared, the cover stays and the play icon gives way to the
            // loading circle.
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
                setVisibility(VISIBLE);
                startPlay.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
            // When not playing (idle, failed, refused on mobile data, or finished), the cover is
            // drawn above the other children of its parent, with the play icon showing.
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(VISIBLE);
                bringToFront();
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            // Playing, paused, buffering and any other state hide the whole cover.
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
