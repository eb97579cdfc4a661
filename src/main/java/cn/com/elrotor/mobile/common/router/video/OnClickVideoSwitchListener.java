/*
 * Two callbacks, one for each direction, set through setVideoPackage.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * Called when the previous or next button of the video player is tapped.
 */
public interface OnClickVideoSwitchListener {
    void onPreviousClick();

    void onNextClick();
}
