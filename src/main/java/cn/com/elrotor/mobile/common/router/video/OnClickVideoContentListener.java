package cn.com.elrotor.mobile.common.router.video;

/**
 * Click listener handed to the video player through IVideoPlayerService.
 */
public interface OnClickVideoContentListener {
}
