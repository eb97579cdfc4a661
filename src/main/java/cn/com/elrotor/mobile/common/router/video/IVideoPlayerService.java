/*
 * Routed provider wrapping one player. The caller creates it in a container, gives it a
 * VideoPackage and listeners, then drives playback with resume, pause and stop. The default
 * methods only rename existing ones, except detach, which also removes the player's view.
 */
package cn.com.elrotor.mobile.common.router.video;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elrotor.mobile.common.beans.VideoPackage;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Routed service ("/video_player/service") that makes one video player and forwards to it. A
 * create method (or initPlayer) must run first.
 */
public interface IVideoPlayerService extends IProvider {

    /**
     * createDefaultPlayer is the method initPlayer calls; createPlayer also lets the caller choose
     * full screen.
     */
    void createDefaultPlayer(Context context, ViewGroup viewGroup);

    void createPlayer(Context context, ViewGroup viewGroup, boolean isFullScreen);

    void resume();

    void setActivity(Activity activity);

    boolean isPlaying();

    void pause();

    void stop();

    void setIsZhuanti(boolean isZhuanti);

    void setIsNewsDetail(boolean isNewsDetail);

    void release();

    View getPlayerView();

    void setFavImage(int favImage);

    void setVideoPlayListener(VideoPlayListener videoPlayListener);

    void addToParent(ViewGroup videoParent);

    /**
     * Sets what to play and the handlers for share, previous or next, back, shoucang and close-up
     * taps; setVideoData passes straight through to this method.
     */
    void setVideoPackage(VideoPackage videoPackage, OnClickVideoShareListener shareListener,
                         OnClickVideoSwitchListener switchListener, OnClickVideoBackListener backListener,
                         OnClickShoucangListener shoucangListener, OnClickVideoCloseUpListener closeUpListener);

    void setVideoInfo(VideoPackage videoPackage, String witnessId, String commentCount, String zanCount,
                      String location, boolean isCloseUpHide);

    /**
     * The second group of handlers, for user, comment, zan and content taps, kept separate from
     * setVideoPackage.
     */
    void setClickListeners(OnClickVideoUserListener userListener, OnClickVideoCommentListener commentListener,
                           OnClickVideoZanListener zanListener, OnClickVideoContentListener contentListener);

    default void initPlayer(Context context, ViewGroup viewGroup) {
        createDefaultPlayer(context, viewGroup);
    }

    default void setVideoData(VideoPackage videoPackage, OnClickVideoShareListener shareListener,
                              OnClickVideoSwitchListener switchListener, OnClickVideoBackListener backListener,
                              OnClickShoucangListener shoucangListener, OnClickVideoCloseUpListener closeUpListener) {
        setVideoPackage(videoPackage, shareListener, switchListener, backListener, shoucangListener, closeUpListener);
    }

    default void startPlay() {
        // Playback starts through resume, so starting and resuming are the same call.
        resume();
    }

    /**
     * Stops the player and takes its view out of the container it was added to.
     */
    default void detach(ViewGroup container) {
        // The player is stopped before its view is taken out. If the container is not the view's
        // parent, removeView leaves it where it is.
        stop();
        container.removeView(getPlayerView());
    }
}
