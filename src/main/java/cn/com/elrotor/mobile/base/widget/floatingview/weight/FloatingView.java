/*
 * Builds the whole widget in code: a row holding a hidden control strip with play and close
 * labels, followed by a 44dp circle. Play state is read from the audio service on demand.
 * updatePlayState recolors the circle and relabels the play button; it runs at construction,
 * before each toggle of the strip, and after each play or pause. The view adds itself to the
 * Activity's content frame in showFloat and removes itself in dismissFloatView or closeAudio.
 */
package cn.com.elrotor.mobile.base.widget.floatingview.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;

/**
 * 音频播放的悬浮窗：页面右下角的圆形按钮表示播放状态（红色为正在播放），展开后可暂停/继续或关闭播放。
 */
public class FloatingView extends LinearLayout {
    /**
     * The play-state value that counts as playing; any other value, including null, reads as
     * stopped.
     */
    private static final int PLAYING = 1;
    private final Activity activity;
    /**
     * Looked up once per view, and every use checks it for null first.
     */
    private final IAudioPlayerService audioPlayerService = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
    private final View iconView;
    private final LinearLayout contentLayout;
    private final TextView playButton;
    /**
     * Read only by showFloat, so it must be set before the view is attached to decide whether the
     * strip starts open.
     */
    private boolean showContent;

    public FloatingView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(44);
        int padding = dp(8);

        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.setBackgroundColor(Color.WHITE);
        contentLayout.setPadding(padding, padding, padding, padding);
        playButton = new TextView(activity);
        playButton.setPadding(padding, 0, padding, 0);
        playButton.setOnClickListener(v -> togglePlay());
        contentLayout.addView(playButton);
        TextView closeButton = new TextView(activity);
        closeButton.setText("关闭");
        closeButton.setPadding(padding, 0, padding, 0);
        closeButton.setOnClickListener(v -> closeAudio());
        contentLayout.addView(closeButton);
        contentLayout.setVisibility(GONE);
        // Added before the icon, so the strip sits to the left of the circle in this horizontal
        // row.
        addView(contentLayout);

        iconView = new View(activity);
        addView(iconView, new LayoutParams(size, size));
        updatePlayState();
    }

    private int dp(int value) {
        // Truncates toward zero; at density 2.75, 44dp gives 121 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private boolean isPlaying() {
        if (audioPlayerService == null || audioPlayerService.getPlayState() == null) {
            return false;
        }
        Integer state = audioPlayerService.getPlayState().getValue();
        return state != null && state == PLAYING;
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
    }

    /**
     * 加到当前页面内容的右下角
     */
    public void showFloat() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A second call while attached returns here, so the view is never added twice.
        if (content == null || getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // Anchored to the bottom end corner, 16dp from the end edge and 80dp above the bottom.
        layoutParams.setMargins(0, 0, dp(16), dp(80));
        content.addView(this, layoutParams);
        contentLayout.setVisibility(showContent ? VISIBLE : GONE);
    }

    /**
     * 展开/收起播放控制
     */
    public void showAudioContent() {
        // Refreshed first so the button label matches the player when the strip opens.
        updatePlayState();
        contentLayout.setVisibility(contentLayout.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /**
     * 按播放器的当前状态刷新按钮
     */
    public void updatePlayState() {
        boolean playing = isPlaying();
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(playing ? Color.parseColor("#E53935") : Color.parseColor("#9E9E9E"));
        iconView.setBackground(circle);
        playButton.setText(playing ? "暂停" : "播放");
    }

    public void dismissFloatView() {
        // Does nothing when the view is not attached.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void togglePlay() {
        if (audioPlayerService == null) {
            return;
        }
        if (isPlaying()) {
            audioPlayerService.pause();
        } else {
            audioPlayerService.startAudio();
        }
        updatePlayState();
    }

    private void closeAudio() {
        if (audioPlayerService != null) {
            audioPlayerService.stop();
        }
        // Clears the app-wide flag, then detaches the view and announces the close with an
        // AudioCloseEvent on RxBus.
        BaseApplication.isShowAudioFloatView = false;
        dismissFloatView();
        RxBus.getDefault().post(new AudioCloseEvent());
    }
}
