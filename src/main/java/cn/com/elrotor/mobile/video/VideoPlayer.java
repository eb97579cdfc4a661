/*
 * Wraps a DKPlayer VideoView and its Controller in a FrameLayout that moves between containers.
 * play sets the package, swaps the cover component, reattaches the view and starts playback. The
 * state listener installed in build records the player that starts playing in the static current,
 * which VideoManager reads; only release clears it. The Controller reads this player's activity
 * and listener fields, and its taps come back through handleClick and handlePlayClick.
 * setVideoPackage and setVideoInfo load a package without starting it; resume or a tap then starts
 * it.
 */
package cn.com.elrotor.mobile.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.databinding.UiVideoPlayerBinding;
import cn.com.elrotor.mobile.common.router.video.OnClickShoucangListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoBackListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCloseUpListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCommentListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoContentListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoShareListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoSwitchListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoUserListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoZanListener;
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener;
import cn.com.elrotor.mobile.video.view.PrepareView;

import com.bumptech.glide.Glide;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The app's video player: a DKPlayer VideoView under the controls of ui_video_player. One shared
 * instance (getInstance) plays in the news detail and recommended-video screens; the routed
 * VideoPlayerService makes one for each list row. Whether a video may start on a mobile network
 * is DKPlayer's configuration (XhnMediaApplicationInitHandler): a start it refuses stays at the
 * cover until the user taps play.
 */
public class VideoPlayer extends FrameLayout {

    /**
     * The shared player is made on the application context, so its activity stays null until play
     * or setActivity supplies one.
     */
    private static VideoPlayer instance;

    /**
     * The player that started playing last; VideoManager pauses, resumes and releases it.
     */
    static VideoPlayer current;

    private final ViewGroup viewGroup;
    /**
     * When true, the lock button is shown from the start rather than only after entering full
     * screen.
     */
    private final boolean isFullScreenPlayer;
    /**
     * The screen the player plays in; VideoManager acts for the screen that asks.
     */
    Activity activity;
    private VideoView videoView;
    private Controller controller;
    private PrepareView prepareView;

    /**
     * The package given last. It is null before the first play or set call and again after
     * release; while it is null, resume and showPackage do nothing.
     */
    private VideoPackage videoPackage;
    private VideoPlayListener videoPlayListener;
    private OnClickVideoShareListener shareListener;
    private OnClickVideoSwitchListener switchListener;
    private OnClickVideoBackListener backListener;
    private OnClickShoucangListener shoucangListener;
    private OnClickVideoCloseUpListener closeUpListener;
    private OnClickVideoUserListener userListener;
    private OnClickVideoCommentListener commentListener;
    private OnClickVideoZanListener zanListener;
    private OnClickVideoContentListener contentListener;
    private boolean isZhuanti;
    private boolean isNewsDetail;
    private String witnessId;
    private String commentCount;
    private String zanCount;
    private String location;

    /**
     * synchronized makes sure the lazy creation happens only once across threads.
     */
    public static synchronized VideoPlayer getInstance() {
        if (instance == null) {
            instance = new VideoPlayer(BaseApplication.INSTANCE, null);
        }
        return instance;
    }

    public VideoPlayer(Context context, ViewGroup viewGroup) {
        this(context, viewGroup, false);
    }

    public VideoPlayer(Context context, ViewGroup viewGroup, boolean isFullScreen) {
        super(context);
        this.viewGroup = viewGroup;
        this.isFullScreenPlayer = isFullScreen;
        // fills the container it is added to, whichever way it is added
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only an Activity context sets this field. Any other context leaves it null, so
        // VideoManager won't match this player until an Activity is given.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        build(context);
    }

    /**
     * Makes the DKPlayer view and its controls with the given context, in place of earlier ones.
     */
    private void build(Context context) {
        // The old view is released and taken out first, so its playback stops and only the new
        // view remains in this layout.
        if (videoView != null) {
            videoView.release();
            removeView(videoView);
        }
        videoView = new VideoView(context);
        controller = new Controller(context);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Every move to STATE_PLAYING makes this player current, so the player that
                // started playing last is the one VideoManager acts on.
                if (playState == VideoView.STATE_PLAYING) {
                    current = VideoPlayer.this;
                    if (videoPlayListener != null) {
                        videoPlayListener.onPlay();
                    }
                }
            }
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Fills the new controls from a package already held. In the constructor the package is
        // still null, so nothing is shown.
        showPackage();
    }

    public void play(Context context, VideoPackage vp, PrepareView prepareView, ViewGroup container) {
        play(context, vp, prepareView, container, false);
    }

    /**
     * Plays the package's video in the container, over its cover (prepareView), which follows the
     * player's states. Calling it again for a start that was refused on a mobile network is the
     * user's tap on the cover, which allows it.
     */
    public void play(Context context, VideoPackage vp, PrepareView prepareView, ViewGroup container, boolean isFullScreen) {
        // A package with no video or no URL is ignored, and the player stays exactly as it was.
        if (vp == null || vp.video == null || TextUtils.isEmpty(vp.video.url)) {
            return;
        }
        // The same package object plus a start refused for mobile data means this call is the
        // user's tap on the cover. Mobile playback is then allowed in DKPlayer's shared manager,
        // which affects every player. This is checked before the view is released or rebuilt
        // below, while the refused state is still present.
        if (vp == videoPackage && videoView.getCurrentPlayState() == VideoView.STATE_START_ABORT) {
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // A view built for another context is rebuilt, so the video view and its controls belong
        // to the calling screen. Otherwise the current playback is released so the new URL starts
        // fresh.
        if (videoView.getContext() != context) {
            build(context);
        } else {
            videoView.release();
        }
        // The previous cover is removed from the controller, so only the new one follows the play
        // states.
        if (this.prepareView != null) {
            controller.removeControlComponent(this.prepareView);
        }
        this.prepareView = prepareView;
        if (prepareView != null) {
            // Passing true keeps the cover in its own place in the caller's layout; the controller
            // only sends it state changes.
            controller.addControlComponent(prepareView, true);
        }
        videoPackage = vp;
        showPackage();
        // The player is reattached before starting, so the video renders in the given container.
        addToParent(container);
        videoView.setUrl(vp.video.url);
        videoView.start();
        if (isFullScreen) {
            videoView.startFullScreen();
        }
    }

    private void showPackage() {
        if (videoPackage == null) {
            return;
        }
        controller.binding.tvTitle.setText(videoPackage.title);
        if (videoPackage.video != null) {
            // The package duration is in seconds, while stringForTime takes milliseconds. For
            // example, 95 becomes 95000 ms and is shown as one minute thirty-five.
            controller.binding.tvDuration.setText(PlayerUtils.stringForTime(videoPackage.video.duration * 1000));
        }
        Glide.with(getContext()).load(videoPackage.cover).into(controller.binding.ivPic);
    }

    public void addToParent(ViewGroup videoParent) {
        // If the player is already in this container there is nothing to do, so play can safely
        // call this every time.
        if (getParent() == videoParent) {
            return;
        }
        // An Android view can have only one parent, so the player leaves its old container before
        // joining the new one.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        videoParent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts the package set last if it hasn't started yet, else goes on from where it paused.
     */
    public void resume() {
        if (videoPackage == null) {
            return;
        }
        // IDLE means a URL was set but never started, as after setVideoPackage, or that the view
        // was released; start then begins from the URL set last. Any other state resumes where
        // playback stopped.
        if (videoView.getCurrentPlayState() == VideoView.STATE_IDLE) {
            videoView.start();
        } else {
            videoView.resume();
        }
    }

    public void pause() {
        videoView.pause();
    }

    /**
     * Ends playback but keeps the package and the container, then tells the play listener through
     * onClose.
     */
    public void stop() {
        videoView.release();
        if (videoPlayListener != null) {
            videoPlayListener.onClose();
        }
    }

    /**
     * Stops the video and takes the player out of its container; nothing plays until the next play.
     */
    public void release() {
        stop();
        // Clearing the package makes resume and showPackage do nothing until the next play.
        videoPackage = null;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Only this player's own entry is cleared; a different player that started later stays
        // current.
        if (current == this) {
            current = null;
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isFullScreen() {
        return videoView.isFullScreen();
    }

    /**
     * A tap on the video: starts a video that isn't playing, else shows or hides the controls.
     */
    public void handleClick() {
        // Each state gets its own action. START_ABORT retries the refused start with mobile
        // playback allowed from now on. IDLE starts playback through resume. Completed or failed
        // videos replay from the start, since true resets the position. In any other state, such
        // as preparing, playing, paused or buffering, the tap shows or hides the controls.
        int state = videoView.getCurrentPlayState();
        if (state == VideoView.STATE_START_ABORT) {
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            videoView.start();
        } else if (state == VideoView.STATE_IDLE) {
            resume();
        } else if (state == VideoView.STATE_PLAYBACK_COMPLETED || state == VideoView.STATE_ERROR) {
            videoView.replay(true);
        } else if (controller.isShowing()) {
            controller.hide();
        } else {
            controller.show();
        }
    }

    /**
     * @return true when the player used the back key (leaving full screen or unlocking)
     */
    public boolean onBackPressed() {
        // The video view passes the key on to the Controller's onBackPressed below.
        return videoView.onBackPressed();
    }

    public boolean handleBackPressed() {
        return onBackPressed();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setIsZhuanti(boolean isZhuanti) {
        this.isZhuanti = isZhuanti;
    }

    public void setIsNewsDetail(boolean isNewsDetail) {
        this.isNewsDetail = isNewsDetail;
    }

    public void setFavImage(int favImage) {
        // Takes a drawable resource id for the favourite button.
        controller.binding.btnFav.setImageResource(favImage);
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.videoPlayListener = videoPlayListener;
    }

    /**
     * Loads a package and its listeners without starting playback. If the package has no video,
     * the URL set earlier stays in place. The package itself must not be null, because its video
     * field is read.
     */
    public void setVideoPackage(VideoPackage videoPackage, OnClickVideoShareListener shareListener,
                                OnClickVideoSwitchListener switchListener, OnClickVideoBackListener backListener,
                                OnClickShoucangListener shoucangListener, OnClickVideoCloseUpListener closeUpListener) {
        this.videoPackage = videoPackage;
        this.shareListener = shareListener;
        this.switchListener = switchListener;
        this.backListener = backListener;
        this.shoucangListener = shoucangListener;
        this.closeUpListener = closeUpListener;
        if (videoPackage.video != null) {
            videoView.setUrl(videoPackage.video.url);
        }
        showPackage();
    }

    public void setVideoInfo(VideoPackage videoPackage, String witnessId, String commentCount, String zanCount,
                             String location, boolean isCloseUpHide) {
        this.videoPackage = videoPackage;
        this.witnessId = witnessId;
        this.commentCount = commentCount;
        this.zanCount = zanCount;
        this.location = location;
        // true removes the close-up button from the layout (GONE); false shows it.
        controller.binding.btnCloseUp.setVisibility(isCloseUpHide ? GONE : VISIBLE);
        if (videoPackage.video != null) {
            videoView.setUrl(videoPackage.video.url);
        }
        showPackage();
    }

    public void setClickListeners(OnClickVideoUserListener userListener, OnClickVideoCommentListener commentListener,
                                  OnClickVideoZanListener zanListener, OnClickVideoContentListener contentListener) {
        this.userListener = userListener;
        this.commentListener = commentListener;
        this.zanListener = zanListener;
        this.contentListener = contentListener;
    }

    /**
     * The controls of ui_video_player over the video.
     */
    private class Controller extends BaseVideoController {

        /**
         * Created once per Controller. build makes a new Controller, so the binding changes with
         * every rebuild.
         */
        final UiVideoPlayerBinding binding;

        Controller(Context context) {
            super(context);
            // The controls are inflated straight into the controller (attach true) instead of
            // through a layout id.
            binding = UiVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true);
            binding.btnPlay.setOnClickListener(v -> handlePlayClick());
            // Full screen needs an Activity. The player's own is used when set; otherwise one is
            // found from the controller's context.
            binding.btnSwitch.setOnClickListener(v -> mControlWrapper.toggleFullScreen(activity != null ? activity : PlayerUtils.scanForActivity(getContext())));
            // This resolves to Controller.onBackPressed, so the on-screen back button unlocks or
            // leaves full screen just like the back key.
            binding.btnBack.setOnClickListener(v -> onBackPressed());
            binding.btnLock.setOnClickListener(v -> mControlWrapper.toggleLockState());
            binding.btnShare.setOnClickListener(v -> {
                if (shareListener != null) {
                    shareListener.onShareClick();
                }
            });
            binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Only user drags seek. The target is duration × progress ÷ max: 60000 ms
                        // at progress 250 of 1000 seeks to 15000 ms. Math.max keeps a zero max
                        // from dividing by zero.
                        mControlWrapper.seekTo(mControlWrapper.getDuration() * progress / Math.max(1, seekBar.getMax()));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Progress updates and auto-hide pause during a drag, so setProgress can't
                    // pull the thumb back and the controls stay visible.
                    stopProgress();
                    stopFadeOut();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Once the drag ends, both progress updates and the hide timer start again.
                    startProgress();
                    startFadeOut();
                }
            });
            // A tap anywhere on the controls goes to VideoPlayer.handleClick.
            setOnClickListener(v -> handleClick());
            // The starting visibility; onPlayerStateChanged adjusts it when full screen is entered
            // or left.
            binding.btnLock.setVisibility(isFullScreenPlayer ? VISIBLE : GONE);
        }

        private void handlePlayClick() {
            // While the video plays, the button pauses it. Otherwise handleClick starts an
            // aborted, idle, finished or failed video. A paused video isn't started there, because
            // that tap only toggles the controls, so it is resumed right after.
            if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYING) {
                videoView.pause();
            } else {
                handleClick();
                if (videoView.getCurrentPlayState() == VideoView.STATE_PAUSED) {
                    videoView.resume();
                }
            }
        }

        @Override
        protected int getLayoutId() {
            // 0 means no layout id; the controls come from the binding inflated in the
            // constructor.
            return 0;
        }

        @Override
        protected void onVisibilityChanged(boolean isVisible, Animation anim) {
            super.onVisibilityChanged(isVisible, anim);
            // The top bar follows the controls. The bottom flipper shows child 0 while the
            // controls are visible and child 1 when they are hidden.
            binding.llTop.setVisibility(isVisible ? VISIBLE : GONE);
            binding.vfBottom.setDisplayedChild(isVisible ? 0 : 1);
        }

        @Override
        protected void onPlayStateChanged(int playState) {
            super.onPlayStateChanged(playState);
            // The cover picture shows until the first frame can appear (idle, refused or
            // preparing). The play button hides while loading and shows the pause icon only while
            // playing. The duration label shows only before a start.
            boolean loading = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
            binding.loadingView.setVisibility(loading ? VISIBLE : GONE);
            binding.ivPic.setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_START_ABORT
                    || playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
            binding.btnPlay.setImageResource(playState == VideoView.STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            binding.btnPlay.setVisibility(loading ? GONE : VISIBLE);
            binding.tvDuration.setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_START_ABORT ? VISIBLE : GONE);
            // Playing starts progress updates and the auto-hide timer. Idle or finished stops the
            // updates and sets both bars back to zero.
            if (playState == VideoView.STATE_PLAYING) {
                startProgress();
                startFadeOut();
            } else if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                stopProgress();
                binding.seekbar.setProgress(0);
                binding.seekbarBottom.setProgress(0);
            }
        }

        @Override
        protected void onPlayerStateChanged(int playerState) {
            super.onPlayerStateChanged(playerState);
            // The lock button appears in full screen, or always for a player made for full screen.
            binding.btnLock.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN || isFullScreenPlayer ? VISIBLE : GONE);
        }

        @Override
        protected void setProgress(int duration, int position) {
            super.setProgress(duration, position);
            // The position is scaled to the bar's max: 15000 of 60000 ms with a max of 1000 gives
            // 250. A duration of zero or less, meaning not yet known, gives 0. Both bars get the
            // same value.
            int progress = duration > 0 ? (int) (position * 1.0 / duration * binding.seekbar.getMax()) : 0;
            binding.seekbar.setProgress(progress);
            binding.seekbarBottom.setProgress(progress);
            binding.playStart.setText(PlayerUtils.stringForTime(position));
            binding.durationText.setText(PlayerUtils.stringForTime(duration));
        }

        @Override
        public boolean onBackPressed() {
            // When locked, the key only shows the controls and is consumed, so the screen isn't
            // left. In full screen it leaves full screen. Otherwise DKPlayer's default handling
            // applies.
            if (isLocked()) {
                show();
                return true;
            }
            if (mControlWrapper.isFullScreen()) {
                return stopFullScreen();
            }
            return super.onBackPressed();
        }
    }
}
