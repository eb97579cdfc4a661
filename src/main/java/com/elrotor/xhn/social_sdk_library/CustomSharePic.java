/*
 * Opens SharePicPopupView through XPopup, passing the view, bitmap, link and title straight
 * through; a null or finishing activity shows nothing.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.lxj.xpopup.XPopup;

/**
 * 图片分享：在底部弹出 SharePicPopupView，展示海报（contentView 非空）或长图，并分享到各平台或保存。
 */
public class CustomSharePic {

    public static void sharePic(Activity activity, View contentView, Bitmap bitmap, String shareUrl, String shareTitle) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new XPopup.Builder(activity)
                .asCustom(new SharePicPopupView(activity, contentView, bitmap, shareUrl, shareTitle))
                .show();
    }
}
