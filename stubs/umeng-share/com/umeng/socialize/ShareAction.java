// Stand-in for the Umeng share SDK's share request (com.umeng.socialize). share() reports to the
// callback as UMShareAPI describes: onStart, then onError "没有安装应用" when the platform's app
// is missing, else onCancel.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private String text;
    private UMImage media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) {
            return;
        }
        UMShareAPI api = UMShareAPI.get(activity);
        final boolean installed = api.isInstalled(target);
        api.handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                // Nothing is shared even when the app is installed: the stub reports onCancel and
                // never onResult, whereas the Umeng SDK opens the platform app to share.
                if (installed) {
                    listener.onCancel(target);
                } else {
                    listener.onError(target, new Throwable(UMShareAPI.NOT_INSTALLED));
                }
            }
        });
    }
}
