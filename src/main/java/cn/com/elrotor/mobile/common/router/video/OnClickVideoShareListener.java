/*
 * Callback the player runs on a share tap, set through setVideoPackage.
 */
package cn.com.elrotor.mobile.common.router.video;

/**
 * Called when the share button of the video player is tapped.
 */
public interface OnClickVideoShareListener {
    void onShareClick();
}
