/*
 * Routed provider for the shared player's lifecycle. pause and resume are default aliases of
 * onPause and onResume.
 */
package cn.com.elrotor.mobile.common.router.video;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Routed service ("/video_manager/service") that pauses, resumes and releases the shared video
 * player with the screen showing it.
 */
public interface IVideoManagerService extends IProvider {

    void onPause(Context context);

    void onResume(Context context);

    void release(Context context);

    boolean onBackPressed();

    boolean isPlaying();

    String getPlayerName();

    default void pause(Context context) {
        onPause(context);
    }

    default void resume(Context context) {
        onResume(context);
    }

    /**
     * Both tag methods return getPlayerName, so implementations supply only that method.
     */
    default String getTag() {
        return getPlayerName();
    }

    default String getLogTag() {
        return getPlayerName();
    }
}
