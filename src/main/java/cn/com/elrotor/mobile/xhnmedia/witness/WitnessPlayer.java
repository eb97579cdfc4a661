/*
 * Keeps one VideoView, reached through the static instance, and moves it into whichever page
 * should play. play rebuilds the looping view and controller when none exists or the page has
 * another Context; otherwise it stops the view and reuses it. It then rebinds the controller to
 * the page's detail view before starting the URL. release nulls both fields, so the next play
 * rebuilds them.
 */
package cn.com.elrotor.mobile.xhnmedia.witness;

import android.content.Context;
import android.view.ViewGroup;

import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter.Tiktok2Adapter;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The one player of the witness detail: it plays the video of the page shown (in the page's
 * player place, the page's WitnessDetailViewV2 following its states), over and over, until
 * another page plays or the detail closes.
 */
public class WitnessPlayer {

    public static final WitnessPlayer instance = new WitnessPlayer();

    private VideoView videoView;
    private Controller controller;

    private WitnessPlayer() {
    }

    public void play(Tiktok2Adapter.ViewHolder holder, Witness witness) {
        Context context = holder.playerContainer.getContext();
        // A View belongs to the Context it was made with, so a page from another activity gets a
        // new VideoView, and the old one is released first.
        if (videoView == null || videoView.getContext() != context) {
            release();
            videoView = new VideoView(context);
            videoView.setLooping(true);
            controller = new Controller(context);
            videoView.setVideoController(controller);
        } else {
            videoView.release();
        }
        // Drops the previous page's detail view so that only the page now playing receives player
        // state.
        controller.removeAllControlComponent();
        controller.addControlComponent(holder.detailView, true);
        // A View can have only one parent, so the player is detached from the last page's
        // container before joining this one.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        holder.playerContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setUrl(witness.video);
        videoView.start();
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    public void release() {
        if (videoView != null) {
            videoView.release();
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoView = null;
            controller = null;
        }
    }

    /** Controls with no view of their own: the page's WitnessDetailViewV2 shows them. */
    private static class Controller extends BaseVideoController {
        Controller(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }
    }
}
