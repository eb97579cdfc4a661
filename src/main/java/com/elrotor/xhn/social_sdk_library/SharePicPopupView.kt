/*
 * Bottom popup that shows a poster or a long image and shares it through the Umeng share SDK or
 * saves it to storage. getImplLayoutId picks one of three layouts from whether contentView is null
 * and from the isBenShiPin resource flag. onCreate repeats the same test to decide how to fill the
 * inflated layout. Each option click shares or saves an image, reports a Monitor event with
 * shareUrl and shareTitle, and then dismisses the popup. Sharing and saving both use a snapshot of
 * main_content_layout when the layout has one, and fall back to posterBitmap otherwise.
 */
package com.elrotor.xhn.social_sdk_library

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.widget.GlideBlurTransformation
import cn.com.elrotor.mobile.common.x5webview.LongPicUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import java.io.File

/**
 * 图片分享弹窗：分享到微信好友、朋友圈、QQ好友、QQ空间、微博，或保存图片
 */
@SuppressLint("ViewConstructor")
class SharePicPopupView constructor(context: Context,
                                    contentView: View?,
                                    posterBitmap: Bitmap?,
                                    shareUrl: String?,
                                    shareTitle: String?) : BottomPopupView(context), View.OnClickListener {

    // 海报内容视图
    private val contentView = contentView
    // 海报或长图的Bitmap
    private val posterBitmap = posterBitmap
    /**
     * Used only as the url parameter of the Monitor events in onClick; it is never passed to the
     * share SDK.
     */
    private val shareUrl = shareUrl
    /**
     * Reported as the title parameter of every share and save event; the shared media carries no
     * title.
     */
    private val shareTitle = shareTitle

    /**
     * Runs after the layout from getImplLayoutId is inflated. The resource flags hide a platform's
     * entries, but listeners are still attached to them, and a GONE view receives no clicks.
     */
    override fun onCreate() {
        if (!BaseApplication.INSTANCE.resources.getBoolean(R.bool.isShowWeiXin)) {
            findViewById<LinearLayout>(R.id.wechat_ll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.wechat_moments_ll).visibility = View.GONE
        }
        if (!BaseApplication.INSTANCE.resources.getBoolean(R.bool.isShowQQ)) {
            findViewById<LinearLayout>(R.id.qq_ll).visibility = View.GONE
            findViewById<LinearLayout>(R.id.qq_zone_ll).visibility = View.GONE
        }
        if (!BaseApplication.INSTANCE.resources.getBoolean(R.bool.isShowSina)) {
            findViewById<LinearLayout>(R.id.weibo_ll).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.wechat_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.wechat_moments_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.qq_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.qq_zone_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.weibo_ll).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.save_pic_ll).setOnClickListener(this)
        // 取消按钮
        findViewById<TextView>(R.id.btnCancel).setOnClickListener(this)
        // Poster mode stretches the caller's overlay view over content_layout and shows the poster
        // bitmap in im_poster. If posterBitmap is null, nothing is added and the layout stays
        // empty.
        if (null != contentView) {//绘制短海报布局
            if (null != posterBitmap) {
                // This is the same flag getImplLayoutId checks, so this branch fills the layout
                // that has the blurred im_bg background.
                if (context.resources.getBoolean(R.bool.isBenShiPin)) {
                    // 首先设置充满布局
                    contentView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    // 将浮层视图添加到布局中
                    findViewById<RelativeLayout>(R.id.content_layout).addView(contentView)
                    // 高斯模糊作为背景
                    Glide.with(context).load(posterBitmap).apply(RequestOptions.bitmapTransform(GlideBlurTransformation(context))).into(findViewById<ImageView>(R.id.im_bg))
                    // 显示在布局中
                    findViewById<ImageView>(R.id.im_poster).setImageBitmap(posterBitmap)
                } else {
                    // 首先设置充满布局
                    contentView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                    // 将浮层视图添加到布局中
                    findViewById<RelativeLayout>(R.id.content_layout).addView(contentView)
                    findViewById<ImageView>(R.id.im_poster).setImageBitmap(posterBitmap)
                }
            }
        } else {// 绘制长图布局
            // Long-image mode hides content_layout and puts the whole bitmap into ivLongPic.
            findViewById<ImageView>(R.id.ivLongPic).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivLongPic).setImageBitmap(posterBitmap)
            findViewById<RelativeLayout>(R.id.content_layout).visibility = View.GONE
        }
    }

    /**
     * There are three cases. A non-null contentView with isBenShiPin true gives
     * item_share_pop_poster_layout. A non-null contentView with the flag false gives
     * item_share_pop_poster_nor_layout. A null contentView gives the long-picture layout.
     */
    override fun getImplLayoutId(): Int {
        // 海报与长图使用不同布局
        return if (null != contentView) {
            if (context.resources.getBoolean(R.bool.isBenShiPin)) {
                R.layout.item_share_pop_poster_layout
            } else {
                R.layout.item_share_pop_poster_nor_layout
            }
        } else {
            R.layout.item_share_pop_long_pic_layout
        }
    }


    /**
     * Every branch of the when yields Unit, and .also then calls dismiss(), so the popup closes
     * after any click, including cancel and unknown ids. Each platform branch shares first and
     * then reports an event named after that platform.
     */
    override fun onClick(v: View?) {
        val vid = v?.id
        return when (vid) {
            // 微信好友
            R.id.wechat_ll -> {
                shareToPlatform(SHARE_MEDIA.WEIXIN)
                Monitor.getManager().reportEvent("share_dialog_weixin", Monitor.buildParams(Pair("url", shareUrl), Pair("title", shareTitle), Pair("from", "dialog")))
            }
            // 微信朋友圈
            R.id.wechat_moments_ll -> {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                Monitor.getManager().reportEvent("share_dialog_weixin_circle", Monitor.buildParams(Pair("url", shareUrl), Pair("title", shareTitle), Pair("from", "dialog")))
            }
            // QQ 好友
            R.id.qq_ll -> {
                shareToPlatform(SHARE_MEDIA.QQ)
                Monitor.getManager().reportEvent("share_dialog_qq", Monitor.buildParams(Pair("url", shareUrl), Pair("title", shareTitle), Pair("from", "dialog")))
            }
            // QQ空间
            R.id.qq_zone_ll -> {
                shareToPlatform(SHARE_MEDIA.QZONE)
                Monitor.getManager().reportEvent("share_dialog_qq_zone", Monitor.buildParams(Pair("url", shareUrl), Pair("title", shareTitle), Pair("from", "dialog")))
            }
            // 新浪微博
            R.id.weibo_ll -> {
                shareToPlatform(SHARE_MEDIA.SINA)
                Monitor.getManager().reportEvent("share_dialog_sina", Monitor.buildParams(Pair("url", shareUrl), Pair("title", shareTitle), Pair("from", "dialog")))
            }
            R.id.save_pic_ll -> {
                // If the layout contains main_content_layout, the saved picture is a fresh render
                // of that view, overlay included; otherwise the raw posterBitmap is saved. The
                // returned path goes to scanJpgFiles for media indexing.
                if (findViewById<LinearLayout>(R.id.main_content_layout) != null) {
                    scanJpgFiles(LongPicUtil.saveBitmap(context, LongPicUtil.getViewBitmap(findViewById(R.id.main_content_layout))))
                } else {
                    scanJpgFiles(LongPicUtil.saveBitmap(context, posterBitmap))
                }
                Monitor.getManager().reportEvent("share_dialog_save_pic", Monitor.buildParams(Pair("url", shareUrl), Pair("title", shareTitle), Pair("from", "dialog")))
            }
            R.id.btnCancel -> {
            }
            else -> {
            }
        }.also {
            dismiss()
        }
    }

    /**
     * The image source follows the same rule as saving: render main_content_layout when it is
     * present, else use posterBitmap. Both sources use SCALE compression.
     */
    private fun shareToPlatform(platform: SHARE_MEDIA) {
        val image: UMImage
        if (findViewById<LinearLayout>(R.id.main_content_layout) != null) {//生成长图信息，提升图片清晰度
            val bitmap3 = LongPicUtil.getViewBitmap(findViewById(R.id.main_content_layout))

            image = UMImage(context, bitmap3)
            image.compressStyle = UMImage.CompressStyle.SCALE
        } else {//默认使用短海报
            image = UMImage(context, posterBitmap)
            image.compressStyle = UMImage.CompressStyle.SCALE
        }

        // The image serves as its own thumbnail, so the preview shows the same picture.
        image.setThumb(image)
        //自带压缩功能，但是会降低画质，自使用SDK压缩不降低画质，但是需要打开此开关，否则Bitmap会失效。
        image.isLoadImgByCompress = false

        // The cast requires the popup to have been built with an Activity context; any other
        // Context throws ClassCastException here.
        ShareAction(context as Activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(ShareCallback(""))
                .share()
    }

    //保存图片后通知媒体库扫描该文件
    private fun scanMediaFile(pathString: String) {
        val mScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.parse("file://$pathString")
        mScanIntent.data = uri
        context.sendBroadcast(mScanIntent)
    }

    /**
     * Walks a directory tree depth first. Each .jpg file is sent to scanMediaFile, and each entry
     * that is not a file is walked recursively. The suffix test is case-sensitive, so .JPG files
     * are not scanned.
     */
    private fun scanJpgFiles(pathString: String) {
        val file = File(pathString)
        // 判断是否为文件夹
        if (file.isDirectory) {
            // listFiles returns null when the directory cannot be read; then nothing is scanned.
            val files = file.listFiles() ?: return
            for (file1 in files) {
                if (file1.isFile) {
                    if (file1.name.endsWith(".jpg")) {
                        scanMediaFile(file1.absolutePath)
                    }
                } else {
                    scanJpgFiles(file1.absolutePath)
                }
            }
        }
    }
}
