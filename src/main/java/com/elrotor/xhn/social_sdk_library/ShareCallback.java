/*
 * Each finished share shows a toast and posts a ShareResultEvent on RxBus, so listeners learn the
 * outcome without holding this callback. The Context constructor gives the toasts that context.
 * The String constructor leaves context null, so the toasts fall back to MyToast.show without one.
 */
package com.elrotor.xhn.social_sdk_library;

import android.content.Context;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.ShareResultEvent;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享回调：提示分享结果，并把结果（1 成功，0 失败或取消）作为 ShareResultEvent 发出，网页可据此回调 JS。
 */
public class ShareCallback implements UMShareListener {

    private Context context;
    private String from = "";

    public ShareCallback(Context context) {
        this.context = context;
    }

    /**
     * @param from 分享发起处，只用于日志
     */
    public ShareCallback(String from) {
        this.from = from;
    }

    /**
     * Nothing is shown or posted when a share starts.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        toast("分享成功");
        RxBus.getDefault().post(new ShareResultEvent(1));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // Logs only when there is a throwable; the toast and the event go out either way.
        if (t != null) {
            Logcat.D("share " + from + " " + platform + ": " + t.getMessage());
        }
        toast("分享失败");
        RxBus.getDefault().post(new ShareResultEvent(0));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        toast("分享取消");
        RxBus.getDefault().post(new ShareResultEvent(0));
    }

    private void toast(String text) {
        if (context != null) {
            MyToast.show(context, text);
        } else {
            MyToast.show(text);
        }
    }
}
