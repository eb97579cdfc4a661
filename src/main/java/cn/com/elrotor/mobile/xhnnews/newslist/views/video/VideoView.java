/*
 * A news-list row that shows a video's cover, title and duration and, when tapped, plays the video
 * in place through a player service taken from the router. onClick builds the player, appends its
 * view to the row's container, wires share and play callbacks, records the read and starts
 * playback. The player is kept on the view model, so autoPlay, stopPlay and setDataToView can tell
 * whether this row is playing. Play events carry positionInRecyclerView on the RxBus, and
 * resetVideoPlayer posts -1 once the player closes, which needs a position set through
 * setPositionInRecyclerView first.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.databinding.ListItemVideoBinding;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoShareListener;
import cn.com.elrotor.mobile.common.router.video.OnClickVideoSwitchListener;
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener;
import cn.com.elrotor.mobile.common.rxbusevent.video.RecommendedVideoViewPlayEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

import com.elrotor.xhn.social_sdk_library.CustomShare;

@SuppressLint("ViewConstructor")
public class VideoView extends BaseNewsListItemView<ListItemVideoBinding, VideoViewModel> implements View.OnClickListener {

    /**
     * Adapter position of the row, -1 until setPositionInRecyclerView runs; it is posted with play
     * events, and while it is negative resetVideoPlayer does nothing.
     */
    private int positionInRecyclerView = -1;

    public VideoView(Context context, boolean canClick) {
        super(context, canClick);
    }

    /**
     * Taps are handled by onClick, which setDataToView registers on the root layout, so this stays
     * empty.
     */
    @Override
    public void onRootClick(View view) {

    }

    /**
     * Clearing the reference lets autoPlay start the row again; posting -1 tells listeners that no
     * row is playing now. Synchronized on this view, so a close and a reset do not overlap.
     */
    public synchronized void resetVideoPlayer() {
        if(positionInRecyclerView >= 0) {
            getViewModel().videoPlayer = null;
            RxBus.getDefault().post(new VideoViewPlayEvent(-1));
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the root or the play button starts playback; the share button branch below only
        // shares and reports.
        if (v.getId() == R.id.root || v.getId() == R.id.btn_play) {
            VideoPackage videoPackage = getViewModel().videoPackage;
            // Without video data the row shows a toast and no player is created.
            if (videoPackage.video != null) {
                Monitor.instance().onNewsPaperNetMonitorEvent(5,getViewModel().id,getViewModel().url);
                // A new player is asked for on each tap; if the router gives none, nothing plays
                // and no read is recorded.
                getViewModel().videoPlayer = RouteServiceManager.provide(IVideoPlayerService.class, "/video_player/service");
                if (getViewModel().videoPlayer != null) {//播发器视频播放
                    getViewModel().videoPlayer.initPlayer(getContext(), getDataBinding().videoContainer);
                    // The player view is appended at the end of the container, so the loop in
                    // setDataToView that keeps only the first child removes it when the row is
                    // rebound.
                    getDataBinding().videoContainer.addView(getViewModel().videoPlayer.getPlayerView());
                    // Sharing from inside the player uses the video package's title, while the
                    // row's share button uses the view model's title.
                    getViewModel().videoPlayer.setVideoData(getViewModel().videoPackage, new OnClickVideoShareListener() {
                        @Override
                        public void onShareClick() {
                            CustomShare.share((Activity) getContext(), getViewModel().videoPackage.title, "", getViewModel().url,getViewModel().pic);
                        }

                    }, new OnClickVideoSwitchListener() {
                        // Previous and next are left without action for a single row.
                        @Override
                        public void onPreviousClick() {

                        }

                        @Override
                        public void onNextClick() {

                        }
                    }, null, null,null);
                    getViewModel().videoPlayer.setVideoPlayListener(new VideoPlayListener() {
                        @Override
                        public void onPlay() {
                            //播放
                            RxBus.getDefault().post(new VideoViewPlayEvent(positionInRecyclerView));
                            // A second event with no position is posted alongside the positioned
                            // one.
                            RxBus.getDefault().post(new RecommendedVideoViewPlayEvent());
                        }

                        @Override
                        public void onClose() {
                            //关闭解绑
                            resetVideoPlayer();
                        }
                    });

                    // The row's stored JSON is parsed as a News_list so the read history marks
                    // this item as read.
                    UpdateNewsListReadHistory.Companion.recordRead(GsonUtils.fromLocalJson(getViewModel().newsListString, News_list.class));
                    // Playback starts last, after the data, listeners and read record are in
                    // place.
                    getViewModel().videoPlayer.startPlay();
                }
                CommonTools.setEnableDelay(this);
            } else {
                MyToast.show(getContext(), "无法获取视频资源");
            }
        } else if(v.getId() == R.id.btn_share){
            // The row's share button shares the view model's title, url and picture with an empty
            // second argument.
            CustomShare.share((Activity) getContext(), getViewModel().title, "", getViewModel().url,getViewModel().pic);
            Monitor.instance().onNewsPaperNetMonitorEvent(3,getViewModel().id,getViewModel().url);
        }
    }

    /**
     * Starts the row's video as a tap on it does, unless the row plays already.
     */
    public void autoPlay() {
        if (getViewModel() != null && getViewModel().videoPlayer == null) {
            // Goes through onClick with the play button, so that button's id decides which branch
            // runs.
            onClick(getDataBinding().videoItem.playButton);
        }
    }

    /**
     * Stops the row's video and takes its player out of the row.
     */
    public void stopPlay() {
        if (getViewModel() != null && getViewModel().videoPlayer != null) {
            // The reference stays set here, so autoPlay skips this row until resetVideoPlayer
            // clears it.
            getViewModel().videoPlayer.detach(getDataBinding().videoContainer);
        }
    }

    public void setPositionInRecyclerView(int position) {
        this.positionInRecyclerView = position;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.list_item_video;
    }

    @Override
    public void setDataToView(VideoViewModel iData) {
        // On a rebind of a recycled row, a player the incoming model still holds is detached
        // before the container is cleaned.
        if (iData.videoPlayer != null){
            iData.videoPlayer.detach(getDataBinding().videoContainer);
        }

        // keep only the first child of the container
        for(int i = getDataBinding().videoContainer.getChildCount() - 1; i >= 1; i--) {
            getDataBinding().videoContainer.removeViewAt(i);
        }
        // Every bind sets these visibilities again, so a recycled row shows the cover and play
        // button whatever state it was left in.
        getDataBinding().videoItem.labelView.setVisibility(GONE);
        getDataBinding().videoItem.commentView.setVisibility(GONE);
        getDataBinding().videoItem.sourceView.setVisibility(GONE);

        getDataBinding().videoItem.coverImage.setVisibility(VISIBLE);
        getDataBinding().videoItem.playButton.setVisibility(VISIBLE);

        // The title may carry markup (the keyword a search highlights), shown as styled text; a
        // row without a title shows none.
        String title = getViewModel().title;
        getDataBinding().videoItem.titleText.setText(title == null ? null : Html.fromHtml(title));
        // Duration is formatted by makeTime, or a fixed zero time is shown when the package has no
        // video.
        getDataBinding().videoItem.durationText.setText(
                getViewModel().videoPackage.video != null ? CommonTools.makeTime(getViewModel().videoPackage.video.duration) : "00:00:00");

        getDataBinding().videoItem.rootLayout.setOnClickListener(this);
        getDataBinding().videoItem.shareButton.setOnClickListener(this);
        getDataBinding().videoItem.playButton.setOnClickListener(this);
        // The cover loads without center crop, with default_video as both placeholder and error
        // image.
        CommonTools.loadImageWithoutCenterCrop(getContext(), getViewModel().videoPackage.cover, getDataBinding().videoItem.coverImage, R.mipmap.default_video,R.mipmap.default_video);
    }
}
