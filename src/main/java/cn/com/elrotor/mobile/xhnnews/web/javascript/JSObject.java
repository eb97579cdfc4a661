/*
 * Connects JavaScript running in an X5WebView page to native app actions. The page calls the
 * @JavascriptInterface methods with plain strings or JSON text. Each method then either acts
 * directly (dialing, routing, finishing the activity), posts an RxBus event for the host screen to
 * handle, or replies by posting a loadUrl("javascript:fn(json)") call to the web view. Bridge
 * calls arrive off the UI thread, so anything that touches the view or shows UI is wrapped in
 * mWebView.post. Two pieces of state link the methods: isGame, set by setEnableGame, decides how
 * closePage behaves, and game_type/game_id, captured in beginShare, are echoed back by
 * setShareResult.
 */
package cn.com.elrotor.mobile.xhnnews.web.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.DexterExt;
import cn.com.elrotor.mobile.common.utils.DialogOnDeniedPermissionListener;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;
import cn.com.elrotor.mobile.common.rxbusevent.SetEnableShareEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebBgColorEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebTitleEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ShortVideoCallbackEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableDebugMode;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableGameEvent;
import cn.com.elrotor.mobile.common.systemwebview.SystemWebviewJavascriptInterface;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.web.WebPageActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elrotor.xhn.social_sdk_library.CustomShare;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JSObject {
    Context context;
    private Activity activity;
    /**
     * Written only by setEnableGame. When true, closePage asks for confirmation instead of
     * finishing at once.
     */
    public boolean isGame = false;
    /**
     * Empty means unset, and getShareResult then leaves the key out. beginShare overwrites it only
     * when its JSON has the key, so a value from an earlier share carries over to later results.
     */
    public String game_type = "";
    public String game_id = "";
    private X5WebView mWebView;
    /**
     * Rebuilt on every showExitDialog call, so dismissExitDialog only ever affects the most recent
     * dialog.
     */
    SweetAlertDialog exitDialog;

    public JSObject(X5WebView webview) {
        this.context = webview.getContext();
        // May be null when the view's context has no activity behind it; most bridge methods then
        // return without doing anything.
        this.activity = CommonTools.findActivity(context);
        this.mWebView = webview;
    }

    /**
     * 调分享
     */
    @JavascriptInterface
    public void beginShare(String str){

        // With no activity there is nothing to share from, so the call is a no-op.
        if (activity==null) {
            return;
        }
        try {
            // getString throws if any of the four share keys is missing, which skips the whole
            // share. The two game keys are optional.
            JSONObject json=new JSONObject(str);
            final String title =json.getString("share_title");
            final String content=json.getString("share_des");
            final String share_url=json.getString("share_url");
            final String share_img=json.getString("share_img");
            if (json.has("game_type")){
                game_type = json.getString("game_type");
            }
            if(json.has("game_id")){
                game_id = json.getString("game_id");
            }
            // Sharing opens UI, so it is moved onto the UI thread through the view's queue.
            mWebView.post(new Runnable()
            {
                public void run()
                {

                    CustomShare.share(activity, title, content, share_url, share_img);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void dismissExitDialog() {
        // Does nothing when no dialog has been built yet or the current one is already hidden.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    public void showExitDialog() {
        if (context != null && activity != null) {

            // Cancel only closes the dialog; confirm closes it and then finishes the hosting
            // activity.
            exitDialog = new SweetAlertDialog(context, 3).setTitleText("是否退出？")
                    .showCancelButton(true).setCancelText("否").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).setConfirmText("是").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    });
            exitDialog.show();
        }

    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void callPhone(final String no) {
        try {
            // 用intent启动拨打电话
            Uri uri = Uri.parse("tel:" + no);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(intent);
        }

        catch (ActivityNotFoundException e) {
            // Thrown when no app can handle the dial intent; the page gets no feedback.
            e.printStackTrace();
        }

    }

    /**
     * 友盟统计
     */
    @JavascriptInterface
    public void clickCount(final String str) {
        try {
            // The string from the page is used directly as the event id, and any failure is
            // swallowed.
            Monitor.instance().onEvent(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭网页
     */
    @JavascriptInterface
    public void closePage() {
        try {
            if (activity != null) {
                // The dialog must be built on the UI thread, hence the post. Non-game pages close
                // immediately.
                if (isGame){
                    mWebView.post(this::showExitDialog);
                }else {
                    activity.finish();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开启webview调试模式
     */
    @JavascriptInterface
    public void debugMode() {
        // The flag is always true; a subscriber on the web screen is expected to act on it.
        RxBus.getDefault().post(new WebEnableDebugMode(true));

    }

    /**第一个string为城市名称，第二个显示经纬度
     * 定位信息
     */
    @JavascriptInterface
    public void getLocationInfo() {
        // Assumes both arrays hold at least the indexes read below (city at 0, latitude and
        // longitude at 0 and 1).
        String[] address = SharedPreferencesTools.getLocationAddress(context);
        String[] location = SharedPreferencesTools.getLocation(context);
        final JSONObject json = new JSONObject();
        try {
            json.put("cityname", address[0]);
            json.put("latitude", location[0]);
            json.put("longitude", location[1]);
            json.put("status", "1");
        } catch (JSONException e) {
            // On a put failure a failure status is added, and any keys already put stay in the
            // payload.
            try {
                json.put("stauts", "0");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // The reply is a call to the page's global setLocationInfo with a JSON object literal,
        // e.g.
        // javascript:setLocationInfo({"cityname":"…","latitude":"…","longitude":"…","status":"1"}).
        mWebView.post(new Runnable() {
            public void run() {
                mWebView.loadUrl("javascript:setLocationInfo("
                        + json.toString() + ")");
            }
        });

    }

    /**
     * 获取设备屏幕信息
     */
    @JavascriptInterface
    public void getScreenInfo() {
        // Numbers are turned into strings with + "", so the page receives, e.g., "1080" and "5.5"
        // rather than numbers.
        final int width = Tools.get_screenWidth(context);
        final int height = Tools.get_screenHeight(context);
        final double size = Tools.getScreenSizeOfDevice2(activity);
        final JSONObject json = new JSONObject();
        try {
            json.put("screenWidth", width + "");
            json.put("screenHeight", height + "");
            json.put("screenSize", size + "");
            json.put("status", "1");
        } catch (JSONException e) {
            try {
                json.put("stauts", "0");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        mWebView.post(new Runnable() {
            public void run() {
                mWebView.loadUrl("javascript:setScreenInfo("
                        + json.toString() + ")");
            }
        });

    }

    /**
     * Not exposed to JavaScript; it only unwraps the value carried by the event.
     */
    public String getShortVideo(ShortVideoCallbackEvent event){
        return event.getShortVideo();
    }

    /**
     * 获取当前登录用户信息
     */
    @JavascriptInterface
    public void getUserInfo() {
        if (activity == null) {
            return;
        }

        // A user counts as logged in only if both uid and username are non-empty. Otherwise the
        // login route opens for a result with request code 1001, and the page gets no reply from
        // this call.
        if ("".equals(SharedPreferencesTools.getUserInfo(context, "uid")) || "".equals(SharedPreferencesTools.getUserInfo(context, "username"))) {
            //未登录，去登录
            ARouter.getInstance().build("/user/login")
                    .withBoolean("isCallBack", true)
                    .navigation(activity, 1001);
        } else {
            mWebView.post(new Runnable() {
                public void run() {
                    // User JSON is sent only after READ_PHONE_STATE is granted. Only the success
                    // callback is overridden, so on denial the page gets nothing.
                    DexterExt.checkMethodPermission(context, Manifest.permission.READ_PHONE_STATE, new DexterExt.CheckPermissionCallback() {
                        @Override
                        public void checkSuccess() {
                            mWebView.loadUrl("javascript:setUserInfo("
                                    + SystemWebviewJavascriptInterface.getUserInfoJson() + ")");
                        }
                    });
                }

            });
        }
    }

    @JavascriptInterface
    public void getUserInfoForVote() {

        // Unlike getUserInfo there is no login check, so the page receives whatever
        // getUserInfoJson returns, even for a logged-out user.
        mWebView.post(new Runnable() {
            public void run() {
                DexterExt.checkMethodPermission(context, Manifest.permission.READ_PHONE_STATE, new DexterExt.CheckPermissionCallback() {
                    @Override
                    public void checkSuccess() {
                        mWebView.loadUrl("javascript:setUserInfoForVote("
                                + SystemWebviewJavascriptInterface.getUserInfoJson() + ")");
                    }
                });

            }

        });

    }

    /**新打开一个url
     */
    @JavascriptInterface
    public void openUrl(String title, String url) {
        if (activity==null) {
            return;
        }
        try {
            // Null or empty URLs are ignored silently.
            if (!TextUtils.isEmpty(url)) {

                Intent intent = new Intent(context, WebPageActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);

                // Must run after startActivity so the transition applies to the newly opened page.
                activity.overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields keep their defaults if parsing fails. Because the keys are read in order, a missing
     * "type" still leaves file_name and the duration already set.
     */
    final void toRecordShortVideo(String str){
        String upload_type = "";
        String file_name = "";
        int record_config_max_duration = 0;
        try {
            JSONObject json=new JSONObject(str);
            file_name = json.getString("file_name");
            record_config_max_duration = json.getInt("max_duration");
            upload_type = json.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            Postcard postcard = ARouter.getInstance().build("/tcvideo/record")
                    .withString("file_name", file_name);
            // A duration of 5 or less, including the default 0, is not passed, so the recorder's
            // own default applies. Larger values are converted from seconds to milliseconds, e.g.
            // 15 becomes 15000.
            if (record_config_max_duration > 5){
                postcard.withInt("record_config_max_duration", record_config_max_duration * 1000);
            }
            // upload_type is forwarded only when the page supplied one.
            if (!TextUtils.isEmpty(upload_type)){
                postcard.withString("upload_type", upload_type);
            }
            postcard.withTransition(R.anim.scale_translate_in, R.anim.no_anim).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void recordShortVideo(final String str){
        if (activity==null) {
            return;
        }

        mWebView.post(()->{

            // Recording starts only when all three permissions are granted; partial grants fall
            // into the denial branch.
            Dexter.withActivity(activity)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,// 获取app内部的录音使用权限
                            Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                toRecordShortVideo(str);
                            }
                            // some permissions were denied
                            else {
                                List<PermissionDeniedResponse> denyList = report.getDeniedPermissionResponses();// 被拒绝的权限
                                String denyStr = "";
                                // Builds a readable list of the denied permissions joined by a
                                // full-width comma, e.g. two denials give "A，B".
                                for (int i = 0; i < denyList.size(); i++) {
                                    denyStr += DexterExt.getPermissionContent(denyList.get(i).getPermissionName());
                                    if (i < denyList.size() - 1) {
                                        denyStr = denyStr + "，";
                                    }
                                }

                                // 权限弹窗
                                DialogOnDeniedPermissionListener dialogOnDeniedPermissionListener =
                                        DialogOnDeniedPermissionListener.Builder.create(context, "需要获取" + denyStr + "权限,设置后才能使用相关功能")
                                                .setSettingText("设置")
                                                .setCancelText("取消") // 设置取消按钮
                                                .build();
                                // The dialog text lists every denied permission, but the listener
                                // receives only the first denied response.
                                dialogOnDeniedPermissionListener.onPermissionDenied(denyList.get(0));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Goes straight on to the system prompt without showing a custom
                            // rationale first.
                            token.continuePermissionRequest();// 继续传递权限请求
                        }
                    })
                    .withErrorListener(error -> Logcat.E("There was an error: " + error.toString())).check();
        });
    }

    /**
     * 调用扫一扫
     */
    @JavascriptInterface
    public void scanCode() {

        // On denial a toast is shown through the application context; on grant the scan screen
        // opens.
        DexterExt.checkMethodPermission(context, Manifest.permission.CAMERA, new DexterExt.CheckPermissionCallback() {
            @Override
            public void checkFail() {
                MyToast.show(BaseApplication.INSTANCE, "没有获得权限,授权后才能使用该功能");
            }

            @Override
            public void checkSuccess() {
                ARouter.getInstance()
                        .build("/scan/activity")
                        .navigation();
            }
        });
    }

    /**
     * 设置当前网页是否为游戏页面
     */
    @JavascriptInterface
    public void setEnableGame(String str){

        try {
            // parseBoolean yields true only for "true" in any letter case. Anything else,
            // including null, gives false, and that false is still posted.
            isGame = Boolean.parseBoolean(str);
            RxBus.getDefault().post(new WebEnableGameEvent(isGame));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网页点击弹出分享
     */
    @JavascriptInterface
    public void setEnableShare(String str) {

        // The raw string is forwarded unparsed, and its meaning is left to the subscriber.
        RxBus.getDefault().post(new SetEnableShareEvent(str));
    }

    /**
     * 设置页面导航栏的颜色
     */
    @JavascriptInterface
    public void setNavigationBackgroudColor(String str) {

        // Passed through as given; interpreting the color is up to the subscriber.
        RxBus.getDefault().post(new SetWebBgColorEvent(str));

    }

    @JavascriptInterface
    public void setShare(String str){
        if (activity == null) {
            return;
        }

        // Only a WebPageActivity host stores share data; calls from other hosts are ignored.
        if (activity instanceof WebPageActivity) {
            String share_url = "";
            String share_img = "";
            String share_content="";
            String share_title="";
            // A missing key stops parsing, so that field and every later one stay "". Custom
            // sharing is still switched on with whatever was read.
            try {
                JSONObject json = new JSONObject(str);
                share_title = json.getString("share_title");
                share_content = json.getString("share_des");
                share_url = json.getString("share_url");
                share_img = json.getString("share_img");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((WebPageActivity) activity).customShareEnabled = true;
            ((WebPageActivity) activity).shareTitle = share_title;
            ((WebPageActivity) activity).shareContent = share_content;
            ((WebPageActivity) activity).shareUrl = share_url;
            ((WebPageActivity) activity).shareImageUrl = share_img;
        }

    }

    /**
     * Any status other than 1 is reported as "0". For example, status 1 with game_type "g" gives
     * {"status":"1","game_type":"g"}.
     */
    private String getShareResult(int status) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status == 1 ? "1" : "0");
            if (!TextUtils.isEmpty(game_type)){
                json.put("game_type", game_type);
            }
            if (!TextUtils.isEmpty(game_id)){
                json.put("game_id", game_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Not exposed to JavaScript; the native side calls it after a share finishes to notify the
     * page's setShareResult function.
     */
    public void setShareResult(final int status) {
        if (mWebView != null) {
            mWebView.post(new Runnable() {
                public void run() {
                    mWebView.loadUrl("javascript:setShareResult("
                            + getShareResult(status) + ")");
                }
            });
        }
    }

    /**
     * 传递标题给标题栏做显示
     */
    @JavascriptInterface
    public void setTitle(String str) {
        // The title text goes unchanged to the subscriber that updates the title bar.
        RxBus.getDefault().post(new SetWebTitleEvent(str));
    }

}
