package cn.com.elrotor.mobile.xhnmedia.witness.home;

/**
 * Callback for a tap on a video item; the position is the adapter position the view was indexed
 * with.
 */
public interface IVideoClicked {
    /**
     * 点击了视频
     * @param position 点击的视频位置
     */
    void onVideoClicked(int position);
}
