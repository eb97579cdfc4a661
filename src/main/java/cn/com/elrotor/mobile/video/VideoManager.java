/*
 * Passes a screen's lifecycle calls on to VideoPlayer.current. Pause, resume and release act only
 * when that player's activity is the same object as the given context, so one screen going to the
 * background never touches a video started in another. onBackPressed and isPlaying ask the current
 * player with no screen check, and answer false when there is none.
 */
package cn.com.elrotor.mobile.video;

import android.content.Context;

/**
 * Pauses, resumes and releases the player that started last, when it plays in the screen (context)
 * that asks.
 */
public final class VideoManager {

    private VideoManager() {
    }

    private static VideoPlayer playerOf(Context context) {
        VideoPlayer player = VideoPlayer.current;
        // The comparison is by identity. A player whose activity is null, such as the shared
        // instance before any Activity was given, never matches.
        return player != null && player.activity == context ? player : null;
    }

    public static void onPause(Context context) {
        VideoPlayer player = playerOf(context);
        if (player != null) {
            player.pause();
        }
    }

    public static void onResume(Context context) {
        VideoPlayer player = playerOf(context);
        if (player != null) {
            player.resume();
        }
    }

    public static void release(Context context) {
        VideoPlayer player = playerOf(context);
        if (player != null) {
            player.release();
        }
    }

    public static boolean onBackPressed() {
        // Returns false when nothing has played, so the screen handles the back key itself.
        return VideoPlayer.current != null && VideoPlayer.current.onBackPressed();
    }

    public static boolean isPlaying() {
        return VideoPlayer.current != null && VideoPlayer.current.isPlaying();
    }
}
