/*
 * Shows one web page in an X5WebView inside a swipe-back activity, with a header for back, close,
 * refresh, share and favorite. onCreate reads the intent extras and lets ARouter inject the routed
 * fields. It then builds the views and the web view, checks the favorite state and subscribes to
 * RxBus events. Page scripts reach the app through the JSObject bound as "vmobile", and app-side
 * results come back through RxBus handlers that run javascript: URLs or restyle the header. The
 * url field follows in-page http(s) navigation, so sharing, favoriting and monitoring act on the
 * latest page, while allowGoBack and customShareEnabled gate history back and custom share data.
 */
package cn.com.elrotor.mobile.xhnnews.web;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.DexterExt;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.MD5Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;
import cn.com.elrotor.mobile.common.db.ShoucangUtil;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.rxbusevent.FavoritesEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LongPicEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ScanEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetEnableShareEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebBgColorEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebTitleEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ShareResultEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ShortVideoCallbackEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableDebugMode;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableGameEvent;
import cn.com.elrotor.mobile.common.systemwebview.SystemWebviewJavascriptInterface;
import cn.com.elrotor.mobile.common.x5webview.LongPicUtil;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.web.javascript.JSObject;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.elrotor.xhn.social_sdk_library.CustomShare;
import com.elrotor.xhn.social_sdk_library.CustomShareLongPic;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

@Route(path = "/xhnnews/web")
public class WebPageActivity extends BaseSlideBackActivity implements View.OnClickListener {

    /**
     * Used by the share button only while customShareEnabled is true; otherwise the title, content
     * and current web view URL are shared.
     */
    public String shareTitle, shareContent, shareUrl, shareImageUrl;
    private LinearLayout detailsMain;
    private FrameLayout detailFrame;
    private ViewFlipper refreshFlipper;
    private ImageView backButton;
    private Animation alphaOutAnimation;
    private X5WebView webView;
    private ViewGroup webViewContainer;
    private JSObject jsObject;
    /**
     * Injected from the "title" extra, then overwritten by onReceivedTitle with each page's title,
     * which the default share and new favorite records use.
     */
    @Autowired(name = "title")
    String title = "";
    @Autowired(name = "url")
    String url = "";
    @Autowired(name = "content")
    String content = "";
    /**
     * Injected from "dbID", but replaced in initViews by the MD5 of url whenever a non-empty url
     * is loaded, so favorite lookups key on the starting URL's hash.
     */
    @Autowired(name = "dbID")
    String newsId = "";
    /**
     * When true and the title is non-empty, initViews writes the title into the header; otherwise
     * the header waits for a SetWebTitleEvent.
     */
    @Autowired(name = "isShowTitle")
    boolean showTitle = false;
    private ProgressBar progressBar;
    private ImageView homeButton, shareButton, favoriteButton, refreshButton;
    private TextView titleText;
    private RelativeLayout topLayout;
    private TipsHelper tipsHelper;
    /**
     * Read from the "needSB" extra (default true); it toggles swipe-back and also decides whether
     * activity results reach UMShareAPI.
     */
    private boolean needSwipeBack;
    private View headView;

    /**
     * Tells other screens over RxBus that favorites changed; called only after an add or remove
     * reports success.
     */
    private void postFavoritesEvent() {
        RxBus.getDefault().post(new FavoritesEvent());
    }

    /**
     * Must run after ARouter injection, because showTitle is read here. It re-reads title, url and
     * content from the intent and routes all header clicks to onClick. It also builds the web view
     * before tipsHelper, which wraps it.
     */
    private void initViews() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        detailFrame = findViewById(R.id.detail_framelayout);
        detailsMain = findViewById(R.id.details_main);
        backButton = findViewById(R.id.title_back);
        backButton.setOnClickListener(this);
        headView = findViewById(R.id.include_head);
        titleText = findViewById(R.id.title_tv);
        topLayout = findViewById(R.id.top_layout);
        progressBar = findViewById(R.id.myProgressBar);
        homeButton = findViewById(R.id.web_page_home_iv);
        refreshFlipper = findViewById(R.id.web_page_refresh_vf);
        refreshButton = findViewById(R.id.iv_refresh);
        shareButton = findViewById(R.id.web_page_share_iv);
        favoriteButton = findViewById(R.id.btn_hx_shoucang);
        homeButton.setOnClickListener(this);
        refreshFlipper.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        alphaOutAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_out);

        if (showTitle && !TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        initWebView();
        // The tips overlay's retry reloads the page currently shown, not the original url.
        tipsHelper = new DefaultTipsHelper(this, webView, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                webView.reload();
            }
        });
        // With an empty url nothing loads, newsId keeps the "dbID" value and onKeyDown falls back
        // to default handling.
        if (!TextUtils.isEmpty(url)) {
            tipsHelper.showLoading(true);
            // URLs that X5WebView marks for closing end the activity at once, together with the
            // loading tip shown just before.
            if (X5WebView.shouldCloseForUrl(url))
                finish();
            else {
                webView.loadUrl(url);
                newsId = MD5Tools.getMD5Str(url);
            }
        }
        // Opening is reported with code 0; onDestroy reports 1 and sharing reports 3, each with
        // the current url.
        Monitor.instance().onNewsPaperNetMonitorEvent(0, "", url);
    }

    /**
     * Creates the web view in code and adds it to the placeholder container so onDestroy can
     * detach and destroy it. All clients and listeners are set before initViews loads the first
     * URL.
     */
    private void initWebView() {
        webViewContainer = findViewById(R.id.webView);
        webView = new X5WebView(this, null);
        webViewContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        jsObject = new JSObject(webView);
        // Page scripts call the app through the name "vmobile"; JSObject keeps the web view so it
        // can call back into the page.
        webView.addJavascriptInterface(jsObject, "vmobile");

        // Downloads are not handled in the app: the URL goes to any activity that can view it, and
        // when none exists the exception is only printed.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // A null extension means the system WebView core is in use, so autoplay without a user
        // gesture is allowed through the standard settings.
        if (webView.getX5WebViewExtension() == null) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        webView.requestFocus();
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new X5WebView.MyWebViewClient() {
            // Shows the close button only when there is history to go back through and no liveapp
            // link has turned back navigation off.
            @Override
            public void onPageFinished(WebView arg0, String arg1) {
                super.onPageFinished(arg0, arg1);
                if (webView.canGoBack() && allowGoBack) {
                    homeButton.setVisibility(View.VISIBLE);
                } else {
                    homeButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Covers the page with the error tip carrying the web view's description; its
                // retry reloads.
                tipsHelper.showError(true, description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                refreshFlipper.setDisplayedChild(0);
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    if (url.contains("liveapp")) {
                        allowGoBack = false;
                    }
                    customShareEnabled = false;
                    WebPageActivity.this.url = url;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
        // Debugging starts off; a WebEnableDebugMode event rebuilds the chrome client with it on.
        setupChromeClient(false);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

    }

    /**
     * Request 1060 answers the pending file chooser. On OK the picked Uri (null when data is null)
     * goes to whichever callback waits, wrapped in a one-element array for the newer one; on
     * cancel both get null. Each callback is cleared after use so it is answered once, and other
     * result codes leave them waiting.
     */
    @TargetApi(21)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1060:
                if (resultCode == RESULT_OK) {
                    if (null != fileUploadCallback) {
                        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                        fileUploadCallback.onReceiveValue(result);
                        fileUploadCallback = null;
                    }
                    if (null != fileUploadCallbackArray) {
                        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                        fileUploadCallbackArray.onReceiveValue(new Uri[]{result});
                        fileUploadCallbackArray = null;
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    if (fileUploadCallback != null) {
                        fileUploadCallback.onReceiveValue(null);
                        fileUploadCallback = null;
                    }
                    if (fileUploadCallbackArray != null) {
                        fileUploadCallbackArray.onReceiveValue(null);
                        fileUploadCallbackArray = null;
                    }
                }
                break;
            // Request 1001: once READ_PHONE_STATE is granted, the page gets the user info through
            // its setUserInfo function.
            case 1001:
                DexterExt.checkMethodPermission(mContext, "android.permission.READ_PHONE_STATE", new DexterExt.CheckPermissionCallback() {
                    @Override
                    public void checkSuccess() {
                        webView.loadUrl("javascript:setUserInfo(" + SystemWebviewJavascriptInterface.getUserInfo() + ")");
                        Logcat.D("" + resultCode);
                    }
                });
        }
        // Share SDK results are forwarded only when swipe-back is on, as read from "needSB".
        if (needSwipeBack) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the local favorites table whether this newsId and url are saved, where 1 means yes, and
     * picks the matching icon. Dark icons are used while no header color is set or the color is
     * "#0", white ones otherwise. onCreate runs this before any color event, so the dark set is
     * used then.
     */
    private void updateFavoriteState() {

        int state = ShoucangUtil.isFavorite(this, newsId, "", "0", url);
        if (state == 1) {
            favorited = true;
            if (bgColor.equals("#0") || TextUtils.isEmpty(bgColor)) {
                favoriteButton.setImageResource(R.mipmap.btn_shoucang_ok);
            } else {
                favoriteButton.setImageResource(R.mipmap.btn_shoucang_ok_white);
            }
        } else {
            favorited = false;
            if (bgColor.equals("#0") || TextUtils.isEmpty(bgColor)) {
                favoriteButton.setImageResource(R.mipmap.btn_shoucang_no);
            } else {
                favoriteButton.setImageResource(R.mipmap.btn_shoucang_no_white);
            }
        }
    }

    /**
     * Opens the system content picker for any MIME type; the result comes back to onActivityResult
     * under request 1060.
     */
    private void openFileChooser2() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i,
                "文件选择器"), 1060);
    }

    /**
     * Removes or adds the favorite according to the cached favorited flag. The reply arrives later
     * through a Messenger to the matching Handler, which updates the flag and icon only on
     * success.
     */
    private void toggleFavorite() {
        if (favorited) {
            ShoucangUtil.cancelFavorite(this,
                    SharedPreferencesTools.getUserInfo(this, "oauth_token"),
                    newsId, "", "0", new Messenger(new DelShoucangHandler(this)));
        } else {
            // The record is built from the current page state: newsId, the latest title and url,
            // and the big-picture extras kept from onCreate. The publish time (default 0) and
            // class name come straight from the intent.
            Shoucang subShoucang = new Shoucang();
            subShoucang.newsID = newsId;
            subShoucang.flag = 1;
            subShoucang.IsAtlas = 6;
            subShoucang.IsPic = 0;
            subShoucang.PublishTime = getIntent().getLongExtra("publishTime", 0);
            subShoucang.title = title;
            subShoucang.Url = url;
            subShoucang.IsBigPic = bigPicFlag;
            subShoucang.BigPic = bigPic;
            subShoucang.ClassCn=getIntent().getStringExtra("classCn");
            // The item type is derived from the same three values stored in IsAtlas, IsBigPic and
            // IsPic above.
            subShoucang.itemType = News_list.getFavItemType(6, bigPicFlag, 0);
            ShoucangUtil.addFavorite(this,
                    SharedPreferencesTools.getUserInfo(this, "oauth_token"),
                    subShoucang, new Messenger(new AddShoucangHandler(this)));
        }
    }

    /**
     * Every exit, including the close button and closing URLs, plays the same closing transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.scale_translate_out);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            // Back steps through web history unless there is none or a liveapp link turned it off;
            // then the activity closes.
            if (webView.canGoBack() && allowGoBack)
                webView.goBack();
            else
                finish();
        } else if (id == R.id.web_page_home_iv) {
            finish();
        } else if (id == R.id.web_page_refresh_vf) {
            // Shows flipper child 0 until the reload reaches 100 percent.
            refreshFlipper.setDisplayedChild(0);
            webView.reload();
        } else if (id == R.id.web_page_share_iv) {
            // Custom share data wins only while customShareEnabled is true; any http(s) navigation
            // clears it, so later pages share the title, content and web view URL.
            if(customShareEnabled)
                CustomShare.share(WebPageActivity.this,shareTitle, shareContent,shareUrl,shareImageUrl, true, true);
            else
                CustomShare.share(WebPageActivity.this,title, content,webView.getUrl(),null, true, true);
            //友盟统计分享
            Monitor.instance().onNewsPaperNetMonitorEvent(3, "", url);
        } else if (id == R.id.btn_hx_shoucang) {
            toggleFavorite();
        }
    }

    /* 此方法不设置横竖屏切换是否旋转屏幕 但是可以增加屏幕常亮标志位
     * 可以防止视频播放时锁屏*/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the orientation already applied to resources; any orientation other than landscape
        // or portrait leaves the keep-screen-on flag as it was.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must exist before views are found, and injection must
        // precede initViews so showTitle is set. initViews must also run before
        // updateFavoriteState, which needs newsId and the favorite button, and before bindRxBus,
        // whose handlers touch the web view and header.
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_web_page);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.detail_framelayout));
        // 页面是否可滑动返回
        needSwipeBack = getIntent().getBooleanExtra("needSB", true);
        // The big-picture extras are only copied into new favorite records.
        bigPicFlag = getIntent().getIntExtra("IsBigPic", 0);
        bigPic = getIntent().getStringExtra("BigPic");
        if (!needSwipeBack)
            setSwipeBackEnable(false);

        ARouter.getInstance().inject(this);
        initViews();
        //友盟统计
        setUmPageTitle("web站" + title);
        updateFavoriteState();
        bindRxBus();
    }

    @Override
    protected void onDestroy() {
        // The web view is detached before it is destroyed, and the field is nulled so onPause,
        // onResume and the short video handler skip it. RxBus is unbound so no later event reaches
        // this page.
        super.onDestroy();
        if (webView != null) {
            webViewContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        jsObject.dismissExitDialog();
        unBindRxBus();
        //友盟统计
        Monitor.instance().onNewsPaperNetMonitorEvent(1, "", url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Check if the key event was the Back button and if there's history
            if (TextUtils.isEmpty(url)) {
                // With no url, every key goes to default handling.
                return super.onKeyDown(keyCode, event);
            }
            // Back walks web history only when there is history, no full-screen view is showing
            // and no liveapp link has turned it off.
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()
                    && customView == null && allowGoBack) {
                refreshFlipper.setDisplayedChild(0);
                webView.goBack();
                return true;
            }
            // If it wasn't the Back key or there's no web page history, bubble
            // up to the default
            // system behavior (probably exit the activity)
            return super.onKeyDown(keyCode, event);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onPause() {
        // Pause and resume are passed to the web view; the null checks cover calls after
        // onDestroy.
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Handles the cancel-favorite reply. arg1 1 means success: favorited is cleared, the dark
     * not-saved icon is set and a change event is posted. -1 and -99 only show the message in obj,
     * and other codes are ignored. The activity is held weakly so a late reply neither keeps it
     * alive nor touches it once collected.
     */
    private static class DelShoucangHandler extends Handler {
        WeakReference<WebPageActivity> activityRef;

        DelShoucangHandler(WebPageActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() != null) {
                switch (msg.arg1) {
                    case -99:
                    case -1:
                        MyToast.show(activityRef.get(), (String) msg.obj);
                        break;
                    case 1:
                        activityRef.get().favorited = false;
                        activityRef.get().favoriteButton.setImageResource(R.mipmap.btn_shoucang_no);
                        MyToast.show(activityRef.get(), (String) msg.obj);
                        activityRef.get().postFavoritesEvent();
                        break;
                }
            }

        }
    }

    /**
     * Handles the add-favorite reply the same way: on arg1 1 it sets favorited, shows the dark
     * saved icon and posts a change event, while -1 and -99 only show obj.
     */
    private static class AddShoucangHandler extends Handler {
        WeakReference<WebPageActivity> activityRef;

        AddShoucangHandler(WebPageActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef.get() != null) {
                switch (msg.arg1) {
                    case -99:
                    case -1:
                        MyToast.show(activityRef.get(), (String) msg.obj);
                        break;
                    case 1:
                        activityRef.get().favorited = true;
                        activityRef.get().favoriteButton.setImageResource(R.mipmap.btn_shoucang_ok);
                        MyToast.show(activityRef.get(), (String) msg.obj);
                        activityRef.get().postFavoritesEvent();
                        break;
                }
            }

        }
    }

    /**
     * Non-null while a full-screen view replaces the page; onKeyDown then leaves web history
     * alone.
     */
    private View customView;
    /**
     * Pending callbacks from the page's file input: one is set when the chooser opens and cleared
     * in onActivityResult after answering.
     */
    private ValueCallback<Uri> fileUploadCallback;
    public ValueCallback<Uri[]> fileUploadCallbackArray;

    /**
     * Sets the process-wide WebView debugging flag and installs a new chrome client. A second call
     * replaces the first client along with its full-screen and callback state.
     */
    private void setupChromeClient(boolean setWebContentsDebuggingEnabled) {
        WebView.setWebContentsDebuggingEnabled(setWebContentsDebuggingEnabled);

        webView.setWebChromeClient(new X5WebView.MyWebChromeClient(webView, setWebContentsDebuggingEnabled) {
            // Keep the page layout and full-screen view between show and hide so the layout can be
            // put back.
            View savedDetailsMain, fullScreenView;
            IX5WebChromeClient.CustomViewCallback customViewCallback;

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                // The alert is passed on with a null view; the message and result go through
                // unchanged.
                return super.onJsAlert(null, arg1, arg2, arg3);
            }

            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {
                // Confirms whose message contains the install-latest text are cancelled at once,
                // so no dialog appears and the page sees a negative answer.
                if (arg2.contains("安装最新")) {
                    arg3.cancel();
                    return true;//版本更新
                }
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page's title replaces the activity title used by the default share and by
                // new favorite records.
                WebPageActivity.this.title = title;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 percent the flipper shows child 1, the progress bar fades and hides and
                // the loading tip goes away. Any lower value shows the bar again if it was hidden,
                // e.g. a reload dropping from 100 to 10.
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    refreshFlipper.setDisplayedChild(1);
                    progressBar.startAnimation(alphaOutAnimation);
                    progressBar.setVisibility(View.GONE);
                    if (tipsHelper.isLoading())
                        tipsHelper.hideLoading();
                } else if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            // 配置权限 （在WebChromeClinet中实现）
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // 参数1：当前的页面
                // 参数2：是否设置允许访问地理位置
                new AlertDialog.Builder(WebPageActivity.this)
                        .setMessage(origin)
                        .setPositiveButton(android.R.string.ok, (d, w) -> callback.invoke(origin, true, false))
                        .setNegativeButton(android.R.string.cancel, (d, w) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(d -> callback.invoke(origin, false, false))
                        .show();
                // Each dialog button, and cancel, answers for this origin without remembering the
                // choice, since the third argument is false; the super call runs right after the
                // dialog is shown.
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // All three openFileChooser overloads store the single-URI callback and open the same
            // picker; accept type and capture are ignored.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                fileUploadCallback = valueCallback;
                openFileChooser2();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                fileUploadCallback = valueCallback;
                openFileChooser2();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                fileUploadCallback = valueCallback;
                openFileChooser2();
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                detailFrame.removeView(detailsMain);
                detailFrame.addView(view);
                fullScreenView = view;
                customView = view;
                savedDetailsMain = detailsMain;
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                // Tells the page the full-screen view is gone, then puts the saved layout back
                // into the full-screen view's parent.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                if (fullScreenView != null) {
                    ViewGroup parent = (ViewGroup) fullScreenView.getParent();
                    parent.removeView(fullScreenView);
                    parent.addView(savedDetailsMain);
                }
                customView = null;
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Keeps the array callback for onActivityResult; returning true tells the web view
                // the chooser is handled.
                fileUploadCallbackArray = filePath;
                openFileChooser2();
                return true;
            }
        });
    }

    //region customview for share longpic
    @Subscribe
    public void onShareResultEvent(ShareResultEvent event) {
        if (event != null) {
            // Passes the share outcome back to the page through JSObject.
            jsObject.setShareResult(event.result);
        }
    }

    @Subscribe
    public void onLongPicEvent(LongPicEvent event) {
        // Builds a long screenshot of the whole page. The content size is read on the main thread,
        // then on an io thread the page is captured, the QR image merged in and the result saved
        // to a file. Back on the main thread a non-empty path is shared, while an empty path or
        // any error shows a failure toast; the wait dialog is dismissed either way.
        if (event != null) {
            showCustomDialog(R.string.please_wait);
            final int contentWidth = webView.getContentWidth();
            final int contentHeight = webView.getContentHeight();
            Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    Bitmap bitmap = LongPicUtil.captureWebView(webView, contentWidth, contentHeight);
                    Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.xhn_qrcode);
                    bitmap = LongPicUtil.mergeBitmap(bitmap, bitmap2);
                    String filePath = LongPicUtil.saveBitmap(WebPageActivity.this, bitmap);
                    emitter.onNext(filePath);
                }
            });
            Consumer consumer = new Consumer<String>() {
                @Override
                public void accept(String filePath) throws Exception {
                    if (TextUtils.isEmpty(filePath)) {
                        MyToast.show(WebPageActivity.this, "截图失败");
                    } else {
                        CustomShareLongPic.sharePath(WebPageActivity.this, filePath);
                    }
                    dismissCustomDialog();
                }
            };
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MyToast.show(WebPageActivity.this, "截图失败");
                            dismissCustomDialog();
                        }
                    });
        }
    }
    //endregion

    @Subscribe
    public void onShortVideoCallbackEvent(ShortVideoCallbackEvent event) {
        // Skipped once onDestroy has nulled webView; otherwise JSObject turns the event into JSON
        // for the page's setShortVideo.
        if (!(webView == null || jsObject == null)) {
            String json = jsObject.getShortVideo(event);
            webView.loadUrl("javascript:setShortVideo(" + json + ")");
        }
    }

    /**
     * JSONObject.quote adds the surrounding quotes and escapes the content, e.g. ab"c becomes
     * "ab\"c".
     */
    @Subscribe
    public void onScanEvent(ScanEvent event) {
        // 扫码内容作为字符串字面量传入，避免被当作脚本执行
        webView.loadUrl("javascript:setScanCode(" + JSONObject.quote(event.getCode()) + ")");
    }

    //region setWebXXX
    int bigPicFlag = 0;
    /**
     * Read from the "BigPic" extra in onCreate and copied into new favorite records; bigPicFlag
     * likewise holds "IsBigPic", default 0.
     */
    String bigPic = "";

    @Subscribe
    public void onSetWebTitleEvent(SetWebTitleEvent event) {
        // Only fills an empty header, so a title set from the intent or from an earlier event
        // wins.
        if (titleText != null && TextUtils.isEmpty(titleText.getText())) {
            titleText.setText(event.title);
        }
    }

    /**
     * Empty until the first SetWebBgColorEvent and never changed after that; updateFavoriteState
     * treats empty and "#0" as the default header.
     */
    String bgColor = "";

    @Subscribe
    public void onSetWebBgColorEvent(SetWebBgColorEvent event) {
        // Only the first color event is used, and later ones return here. "#0" or "#" is stored
        // but leaves the header untouched.
        if (!TextUtils.isEmpty(bgColor)) {
            return;
        }
        bgColor = event.color;
        if (bgColor.equals("#0") || bgColor.equals("#"))
            return;
        if (headView != null) {
            // Color.parseColor throws on a malformed value before any view changes; the error is
            // logged and bgColor stays stored.
            try {
                topLayout.setBackgroundColor(Color.parseColor(bgColor));
                detailFrame.setBackgroundColor(Color.parseColor(bgColor));
                findViewById(R.id.top_line).setVisibility(View.GONE);
                titleText.setTextColor(getResources().getColor(R.color.white));
                ImmersedStatusbarUtils.init(this, false, false, false);

                backButton.setImageResource(R.mipmap.icon_back_white);
                homeButton.setImageResource(R.mipmap.icon_finish_white);
                shareButton.setImageResource(R.mipmap.icon_share_w);
                favoriteButton.setImageResource(R.mipmap.btn_shoucang_no_white);
                refreshButton.setImageResource(R.mipmap.icon_fresh_w);
            } catch (Exception e) {
                Logcat.E(e.getMessage());
            }
        }
    }

    @Subscribe
    public void onSetEnableShareEvent(SetEnableShareEvent event) {
        // Only the exact string "false" hides share; any other non-empty value shows it, and null
        // or empty changes nothing.
        if (event != null && !TextUtils.isEmpty(event.enable)) {
            if (event.enable.equals("false")) {
                shareButton.setVisibility(View.GONE);
            } else
                shareButton.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onWebEnableGameEvent(WebEnableGameEvent event) {
        // Game mode hides the header and turns off swipe-back; leaving game mode restores both.
        try {
            if (event.enable) {
                setSwipeBackEnable(false);
                headView.setVisibility(View.GONE);
            } else {
                setSwipeBackEnable(true);
                headView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onWebEnableDebugModeEvent(WebEnableDebugMode event) {
        try {
            // Only true rebuilds the chrome client with debugging on; false keeps the current
            // client and setting.
            if (event.enable) {
                setupChromeClient(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region allowgoback logic
    /**
     * 为 false 时（跳转的链接含 liveapp），返回键不再回退网页历史，homeButton 也不再显示
     */
    private boolean allowGoBack = true;
    //toggle favorite
    private boolean favorited = false;
    //endregion

    //region share setting customShareEnabled要确保在url赋值到webView之后赋值，不然shouldOverrideUrlLoading会将其改为false
    public boolean customShareEnabled = false;
    //endregion

    //region loadingdialog
    public SweetAlertDialog loadingDialog = null;
    //endregion

}
