/*
 * Shows a full-screen popup that previews a long image, taken from a file path or a bitmap, and
 * offers buttons to share it through Umeng or to rescan the image's folder for the media library.
 * Each constructor stores its inputs and calls initView. initView inflates the layout, runs
 * setupShareViews to create the Handler, schedule staggered entrance animations and wire click
 * handlers, and then runs prepareShareContent to build shareText. A share button calls
 * shareToPlatform, which delegates to doShare, and then animateOut, which plays staggered exit
 * animations and dismisses the popup after the cancel button's animation ends. The static helpers
 * check their input, build the popup and show it with show2.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class CustomShareLongPic extends PopupWindow implements View.OnClickListener {

    /**
     * Supplies resources, animations, the broadcast sender and the share context.
     */
    private Activity activity;
    private SubsamplingScaleImageView longPicImage;
    private RelativeLayout sinaLayout, qzoneLayout, qqLayout, wechatLayout, wechatMomentsLayout, saveLayout;
    private Button cancelButton;
    /**
     * Created in setupShareViews; every show, hide and dismiss delay is posted through it, so it
     * must exist before animateOut runs.
     */
    private Handler handler;
    private View contentView;

    /**
     * prepareShareContent rewrites shareText, while originalText keeps the text exactly as the
     * constructor received it.
     */
    private String shareText = "";
    private String originalText = "";
    private String title = "";
    private String linkUrl = "";
    private String sourceUrl = "";

    private UMImage shareImage = null;
    /**
     * Stays empty unless a path constructor sets it; an empty path with a non-null bitmap selects
     * the bitmap in both setupShareViews and doShare.
     */
    private String imagePath = "";
    private Bitmap bitmap;
    private int maxWidth = 0;
    private int maxHeight = 0;

    /**
     * Becomes true 400 ms after setup, when the cancel button appears.
     */
    private boolean animationFinished = false;

    private String[] platformNames = null;

    // 友盟分享回调
    private UMShareListener shareListener = null;


    /**
     * Display names for six share targets; every constructor assigns this array to platformNames.
     */
    public static String[] DEFAULT_PLATFORM_NAMES = new String[]{
            "新浪微博", "微信", "朋友圈", "腾讯QQ", "QQ空间", "复制链接"
    };

    /**
     * Text-and-link variant with size limits: text becomes both shareText and originalText,
     * imagePath stays empty and bitmap stays null.
     */
    public CustomShareLongPic(Activity context, String title, String text, String linkUrl, String sourceUrl, int maxWidth, int maxHeight, UMShareListener shareLisenter) {
        super(context);

        this.activity = context;
        this.title = title;
        this.shareText = text;
        this.originalText = text;
        this.linkUrl = linkUrl;
        this.sourceUrl = sourceUrl;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.shareListener = shareLisenter;
        this.platformNames = DEFAULT_PLATFORM_NAMES;
        initView(this.activity);
    }

    /**
     * Same as the variant above, without size limits, so maxWidth and maxHeight stay 0.
     */
    public CustomShareLongPic(Activity context, String title, String text, String linkUrl, String sourceUrl, UMShareListener shareLisenter) {
        super(context);

        this.activity = context;
        this.title = title;
        this.shareText = text;
        this.originalText = text;
        this.linkUrl = linkUrl;
        this.sourceUrl = sourceUrl;
        this.shareListener = shareLisenter;
        this.platformNames = DEFAULT_PLATFORM_NAMES;
        initView(this.activity);
    }

    /**
     * Path-only variant: the image is loaded from imagePath as a URI.
     */
    public CustomShareLongPic(Activity context, String imagePath, UMShareListener shareLisenter) {
        super(context);

        this.activity = context;
        this.imagePath = imagePath;
        this.shareListener = shareLisenter;
        this.platformNames = DEFAULT_PLATFORM_NAMES;
        initView(this.activity);
    }

    /**
     * Both sources are given; imagePath takes priority whenever it is non-empty.
     */
    public CustomShareLongPic(Activity context, String imagePath, Bitmap bitmap, UMShareListener shareLisenter) {
        super(context);

        this.activity = context;

        this.imagePath = imagePath;
        this.bitmap = bitmap;
        this.shareListener = shareLisenter;
        this.platformNames = DEFAULT_PLATFORM_NAMES;
        initView(this.activity);
    }

    /**
     * Bitmap-only variant: imagePath stays empty, so the bitmap is used for the preview and the
     * share.
     */
    public CustomShareLongPic(Activity context, Bitmap bitmap, UMShareListener shareLisenter) {
        super(context);

        this.activity = context;

        this.bitmap = bitmap;
        this.shareListener = shareLisenter;
        this.platformNames = DEFAULT_PLATFORM_NAMES;
        initView(this.activity);
    }

    /**
     * Makes the popup fill the window and take focus, then fills the views before building the
     * text; layouts whose ShareConfig flag is off are hidden afterwards. setupShareViews must run
     * first because it creates the Handler that every animation uses.
     */
    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.custom_share_longpic_layout, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x0));
        setTouchable(true);

        setupShareViews(contentView);
        prepareShareContent();

        // Only the Sina check guards against a missing view; the WeChat and QQ lookups below
        // expect both of their layouts to exist.
        if (!ShareConfig.sinaEnabled && contentView.findViewById(R.id.share_sina_layout) != null) {
            contentView.findViewById(R.id.share_sina_layout).setVisibility(View.GONE);
        }

        if (!ShareConfig.wechatEnabled) {
            contentView.findViewById(R.id.share_wechat_layout).setVisibility(View.GONE);
            contentView.findViewById(R.id.share_wechatmoments_layout).setVisibility(View.GONE);
        }

        if (!ShareConfig.qqEnabled) {
            contentView.findViewById(R.id.share_qq_layout).setVisibility(View.GONE);
            contentView.findViewById(R.id.share_qzone_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Registered only on the cancel button: it reports the share_abolish event through Monitor and
     * closes the popup with the exit animation.
     */
    @Override
    public void onClick(View v) {
        Monitor.instance().onEvent("share_abolish");

        animateOut();
    }

    /**
     * Removes view only if it is a direct child of the root, and the root must be a RelativeLayout
     * or the cast fails. A null or nested view matches nothing, so nothing is removed. The loop
     * stops at the first match, so indices never shift mid-loop.
     */
    private void removeFromLayout(View view) {
        RelativeLayout parent = (RelativeLayout) this.contentView;

        int count = parent.getChildCount();
        for (int index = 0; index < count; index++) {
            View v = parent.getChildAt(index);
            if (view == v) {
                parent.removeViewAt(index);
                break;
            }
        }
    }

    private void setupShareViews(View parent) {
        // Handler() binds to the calling thread's Looper, so the popup must be built on a thread
        // that has one.
        handler = new Handler();

        LinearLayout shareLayout = parent.findViewById(R.id.share_layout);
        ViewGroup.LayoutParams lp = shareLayout.getLayoutParams();
        // Treats lp.height as a pixel height and adds the navigation bar height, e.g. 300 + 126 =
        // 426.
        lp.height = lp.height + getNavigationBarHeight();
        shareLayout.setLayoutParams(lp);

        longPicImage = parent.findViewById(R.id.long_pic_im);
        // Uses the bitmap only when imagePath is empty and a bitmap exists; otherwise imagePath is
        // loaded as a URI.
        longPicImage.setImage(TextUtils.isEmpty(imagePath) && bitmap != null ? ImageSource.bitmap(bitmap) : ImageSource.uri(imagePath));

        cancelButton = (Button) parent.findViewById(R.id.share_cancel);
        // Stays hidden until the runnable posted at the end of this method reveals it 400 ms
        // later.
        cancelButton.setVisibility(View.INVISIBLE);
        cancelButton.setOnClickListener(this);

        if (ShareConfig.saveEnabled) {
            saveLayout = (RelativeLayout) parent.findViewById(R.id.share_save_layout);
            saveLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Strips the file name to get the folder, e.g. /sdcard/pics/long.jpg becomes
                    // /sdcard/pics/, and rescans that folder recursively; the toast is shown
                    // without checking the scan result.
                    String tempStr = imagePath.replace(new File(imagePath).getName(), "");
                    scanDirectory(tempStr);
                    Toast.makeText(BaseApplication.INSTANCE, "保存成功", Toast.LENGTH_SHORT).show();
                    animateOut();
                }
            });
            // Entrance order by delay: save 0 ms, Sina 40, WeChat 80, Moments 120, QQ 160, Qzone
            // 200, cancel button 400.
            showViewDelayed(saveLayout, 0);

        } else {
            removeFromLayout(parent.findViewById(R.id.share_save_layout));
        }

        if (ShareConfig.sinaEnabled) {
            sinaLayout = (RelativeLayout) parent.findViewById(R.id.share_sina_layout);
            // Each platform layout starts GONE so showViewDelayed can reveal it with the entrance
            // animation.
            sinaLayout.setVisibility(View.GONE);
            sinaLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Re-reads the flag at click time, before sharing.
                    if (!ShareConfig.sinaEnabled) {
                        MyToast.show(activity, "暂不支持新浪分享");
                        return;
                    }
                    // ShareAdapter.shareMedias slots as used here: 0 WeChat, 1 Moments, 2 QQ, 3
                    // Qzone, 4 Sina. A null slot skips the share, but the popup still closes.
                    if (ShareAdapter.shareMedias[4] != null) {
                        shareToPlatform(ShareAdapter.shareMedias[4]);
                    }
                    animateOut();
                }
            });
            showViewDelayed(sinaLayout, 40);

        } else {
            removeFromLayout(parent.findViewById(R.id.share_sina));
        }

        if (ShareConfig.wechatEnabled) {
            wechatLayout = (RelativeLayout) parent.findViewById(R.id.share_wechat_layout);
            wechatLayout.setVisibility(View.GONE);
            wechatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ShareAdapter.shareMedias[0] != null) {
                        shareToPlatform(ShareAdapter.shareMedias[0]);
                    }
                    animateOut();
                }
            });

            wechatMomentsLayout = (RelativeLayout) parent.findViewById(R.id.share_wechatmoments_layout);
            wechatMomentsLayout.setVisibility(View.GONE);
            wechatMomentsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ShareAdapter.shareMedias[1] != null) {
                        shareToPlatform(ShareAdapter.shareMedias[1]);
                    }
                    animateOut();
                }
            });
            showViewDelayed(wechatLayout, 80);
            showViewDelayed(wechatMomentsLayout, 120);
        }

        if (ShareConfig.qqEnabled) {
            qqLayout = (RelativeLayout) parent.findViewById(R.id.share_qq_layout);
            qqLayout.setVisibility(View.GONE);
            qqLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ShareAdapter.shareMedias[2] != null) {
                        shareToPlatform(ShareAdapter.shareMedias[2]);
                    }
                    animateOut();
                }
            });

            qzoneLayout = (RelativeLayout) parent.findViewById(R.id.share_qzone_layout);
            qzoneLayout.setVisibility(View.GONE);
            qzoneLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ShareAdapter.shareMedias[3] != null) {
                        shareToPlatform(ShareAdapter.shareMedias[3]);
                    }
                    animateOut();
                }
            });
            showViewDelayed(qqLayout, 160);
            showViewDelayed(qzoneLayout, 200);
        }

        // Runs after all entrances have been scheduled; it reveals the cancel button and marks the
        // entrance as finished.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_in));
                animationFinished = true;
            }
        }, 400);
    }

    /**
     * Exits in reverse of the entrance order: save 0 ms, Qzone 40, QQ 80, Moments 120, WeChat 160,
     * Sina 220, while the cancel button scales out at once. Each platform is hidden only when its
     * flag is on.
     */
    private void animateOut() {
        if (ShareConfig.sinaEnabled) {
            hideViewDelayed(sinaLayout, 220);
        }
        if (ShareConfig.wechatEnabled) {
            hideViewDelayed(wechatLayout, 160);
            hideViewDelayed(wechatMomentsLayout, 120);
        }
        if (ShareConfig.qqEnabled) {
            hideViewDelayed(qqLayout, 80);
            hideViewDelayed(qzoneLayout, 40);
        }
        if (ShareConfig.saveEnabled) {
            hideViewDelayed(saveLayout, 0);
        }
        // Made visible first so the scale-out still plays if the button had not yet appeared, e.g.
        // when a share is tapped within the first 400 ms.
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_out));
        // getAnimation returns the animation just started, so the listener attaches to this
        // scale-out.
        cancelButton.getAnimation().setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cancelButton.setVisibility(View.INVISIBLE);
                // Dismisses the popup 300 ms after the scale-out ends; dismissPopup ignores the
                // call if the popup has already closed.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        dismissPopup();
                    }
                }, 300);
            }
        });
    }

    /**
     * Sets an empty or null title to 来自 plus the application name, loads the logo into shareImage
     * and builds shareText. Text over 120 chars keeps its first 120 plus ... and then gets the
     * 分享自@ suffix, e.g. 150 chars become 123 plus the suffix. Empty text becomes the suffix alone.
     */
    private void prepareShareContent() {
        if (TextUtils.isEmpty(title)) {
            title = "来自" + activity.getResources().getString(R.string.application_name);
        }

        shareImage = new UMImage(this.activity, R.drawable.wxhn_logo);

        if (!TextUtils.isEmpty(shareText)) {
            if (shareText.length() > 120) {
                shareText = shareText.substring(0, 120) + "...";
            }
            shareText += " 分享自@" + activity.getResources().getString(R.string.application_name);
        } else {
            shareText = "分享自@" + activity.getResources().getString(R.string.application_name);
        }
    }

    /**
     * Plain width and height pair; as an inner class, each instance holds a reference to its
     * popup.
     */
    class ResizeOptions {

        public int width;
        public int height;

        public ResizeOptions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Posts a reveal of view after delay ms on the shared Handler. Unlike hideViewDelayed it does
     * not check for null, so it only receives views looked up while their flag was on.
     */
    private void showViewDelayed(final View view, int delay) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.mainactivity_push_bottom_in));

            }
        }, delay);
    }

    /**
     * Sets the view VISIBLE so the push-out animation can be seen, then sets it GONE when the
     * animation ends. A null view, such as a layout field never assigned during setup, is skipped.
     */
    private void hideViewDelayed(final View view, int delay) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.mainactivity_push_bottom_out));
                    view.getAnimation().setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            view.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, delay);
    }

    /**
     * Shows the popup centered over the activity's decor view with clipping off, so it may extend
     * past the screen bounds. It does nothing if the activity is null or the popup is already
     * showing.
     */
    public void show2() {
        if (activity != null && !this.isShowing()) {
            setClippingEnabled(false);
            this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Each static helper rejects null input with a long 无数据分享 toast; otherwise it builds the popup
     * with a ShareCallback and shows it.
     */
    public static void shareBitmap(Activity context, Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
            return;
        }
        new CustomShareLongPic(context, bitmap, new ShareCallback(context)).show2();
    }

    /**
     * Passes both imagePath and bitmap, and imagePath wins when it is non-empty.
     */
    public static void shareBitmapWithTitle(Activity context, String imagePath, Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
            return;
        }
        new CustomShareLongPic(context, imagePath, bitmap, new ShareCallback(context)).show2();
    }

    /**
     * Rejects only null; an empty path still builds the popup.
     */
    public static void sharePath(Activity context, String imagePath) {
        if (imagePath == null) {
            Toast.makeText(context, "无数据分享", Toast.LENGTH_LONG).show();
            return;
        }
        new CustomShareLongPic(context, imagePath, new ShareCallback(context)).show2();
    }

    /**
     * 分享
     *
     * @param share_media
     */
    public void shareToPlatform(SHARE_MEDIA share_media) {
        doShare(activity, share_media);
    }

    /**
     * Walks path recursively and passes each file whose name contains .jpg anywhere to
     * scanMediaFile, e.g. a.jpg.tmp matches but a.JPG does not. A path that is not a directory
     * does nothing, and a directory whose listFiles returns null is skipped.
     */
    public void scanDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            File[] listFiles = dir.listFiles();
            if (listFiles == null) {
                return;
            }
            for (int i = 0; i < listFiles.length; i++) {
                File tempF = listFiles[i];
                if (tempF.isFile()) {
                    if (tempF.getName().contains(".jpg")) {
                        scanMediaFile(tempF.getAbsolutePath());
                    }
                } else {
                    scanDirectory(tempF.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 扫描媒体
     *
     * @param filePath
     */
    private void scanMediaFile(String filePath) {
        Uri data = Uri.parse("file://" + filePath);
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }

    /**
     * Guards dismiss with isShowing, so a delayed call that arrives after the popup has closed
     * does nothing.
     */
    public void dismissPopup() {
        if (this.isShowing()) {
            dismiss();
        }
    }

    /**
     * Returns the real display height minus the height reported by
     * getDefaultDisplay().getHeight(), e.g. 2340 - 2214 = 126 pixels. getRealMetrics is called by
     * reflection; on any failure the trace is printed and 0 is returned, which leaves the share
     * layout height unchanged.
     */
    public int getNavigationBarHeight() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        int realHeight = 0;
        try {
            Class.forName("android.view.Display")
                    .getMethod("getRealMetrics", DisplayMetrics.class)
                    .invoke(d, realDisplayMetrics);
            realHeight = realDisplayMetrics.heightPixels
                    - wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return realHeight;
    }

    /**
     * Shares shareText and the image to share_media through Umeng's ShareAction and shows a toast
     * for success, failure or cancel. context must be an Activity, because it is cast for
     * ShareAction.
     */
    public void doShare(Context context, SHARE_MEDIA share_media){
        // Shares the file at imagePath, or the bitmap when the constructors that receive only a
        // bitmap leave imagePath empty.
        UMImage image = TextUtils.isEmpty(imagePath) && bitmap != null ? new UMImage(context, bitmap) : new UMImage(context, new File(imagePath));
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.isLoadImgByCompress = false;
        new ShareAction((Activity) context).withText(shareText)
                .setPlatform(share_media)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // Logs the throwable under the tag throw only when one is present; the
                        // failure toast shows either way.
                        if(t!=null){
                            Log.d("throw","throw:"+t.getMessage());
                        }
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();

                    }
                })
                .share();
    }
}
