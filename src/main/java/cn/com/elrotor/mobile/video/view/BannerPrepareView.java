package cn.com.elrotor.mobile.video.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The cover of a video in a banner page; it looks and behaves as PrepareView.
 */
public class BannerPrepareView extends PrepareView {

    public BannerPrepareView(Context context) {
        super(context);
    }

    public BannerPrepareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerPrepareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
