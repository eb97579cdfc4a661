/*
 * Answers a WebView page's request for user data through the JavaScript bridge by running
 * setUserInfoForVote in the page with a JSON object. The static builders make that same JSON for
 * other callers from stored preferences, device and app details, an MD5 code over buildSignString,
 * and values from SecretUtil.
 */
package cn.com.elrotor.mobile.common.systemwebview;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.MD5Tools;
import cn.com.elrotor.mobile.base.util.SecretUtil;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.network.utils.Base64Util;

import org.json.JSONObject;

/**
 * Andriod给H5提供方法的接口
 */

public class SystemWebviewJavascriptInterface {
    private WebView webView;
    private Context context;
    private Activity activity;

    /**
     * The Activity is null when the view's context doesn't unwrap to one.
     */
    public SystemWebviewJavascriptInterface(WebView webView){
        context=webView.getContext();
        activity=CommonTools.unwrapActivity(context);
        this.webView=webView;
    }

    /**
     * 这个方法名字，需要在H5那边同步写一份
     **/
    @JavascriptInterface
    public void getUserInfoForVote() {
        // Bridge calls arrive off the UI thread, so the script call is posted to the WebView's own
        // thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The JSON is spliced in unquoted, so the page receives an object literal.
                webView.loadUrl("javascript:setUserInfoForVote("+buildUserInfoJson(1)+")");
            }
        });
    }

    /**
     * 生成网络请求签名源串
     */
    public static String buildSignString(String has_all) {
        // buildUserInfoJson builds this string from the device id and hashes it with MD5 to fill
        // "code".
        return "321" + has_all + Base64Util.encode(X5WebView.signKey);
    }

    /**
     * The user info the web pages ask for (as json), under the names the web pages' callers use.
     */
    public static String getUserInfo() {
        // Always status 1, so "status" follows only the login state.
        return buildUserInfoJson(1);
    }

    public static String getUserInfoJson() {
        return buildUserInfoJson(1);
    }

    /**
     * Any status other than 1 forces "status" to "0"; with 1 it is "1" only for a logged-in user.
     */
    public static String buildUserInfoJson(int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            String deviceid = Tools.getDeviceId();
            String timestamp = DateUtil.currentTimestamp();
            String uid = SharedPreferencesTools.getUserInfo("uid");
            String nickname = SharedPreferencesTools.getUserInfo("nickname");
            String token = SharedPreferencesTools.getUserInfo("oauth_token");
            String photo = SharedPreferencesTools.getUserInfo("photo");
            String dateline = SharedPreferencesTools.getUserInfo("dateline");
            String mobile = SharedPreferencesTools.getUserInfo("mobile");
            String code = MD5Tools.getMD5Str(SystemWebviewJavascriptInterface.buildSignString(deviceid));
            String xUuidToken = SharedPreferencesTools.getUuidToken(BaseApplication.INSTANCE);
            String appid = BaseApplication.INSTANCE.getString(R.string.appid);
            // org.json drops keys whose value is null, so missing preference entries are absent
            // rather than null.
            jsonObject.put("uid", uid);
            jsonObject.put("username", nickname);
            jsonObject.put("token", token);
            jsonObject.put("photo", photo);
            jsonObject.put("deviceid", deviceid);
            jsonObject.put("code", code);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("dateline", dateline);
            jsonObject.put("mobile", mobile);
            jsonObject.put("appid", appid);
            // Each value passes a fixed pair of the fields above to SecretUtil.startTwoStep;
            // swapping the arguments changes the output.
            jsonObject.put("a1", SecretUtil.startTwoStep(uid, deviceid));
            jsonObject.put("a2", SecretUtil.startTwoStep(uid, timestamp));
            jsonObject.put("a3", SecretUtil.startTwoStep(token, nickname));
            jsonObject.put("b1", SecretUtil.startTwoStep(xUuidToken, token));
            jsonObject.put("b2", SecretUtil.startTwoStep(xUuidToken, timestamp));
            jsonObject.put("b3", SecretUtil.startTwoStep(token, code));
            jsonObject.put("status", SharedPreferencesTools.isLogin() == true && status == 1 ? "1" : "0");
            jsonObject.put("version", BaseApplication.sAppVersionName);
            jsonObject.put("build", BaseApplication.sAppVersionCode);
            jsonObject.put("notification_status", NotificationManagerCompat.from(BaseApplication.INSTANCE).areNotificationsEnabled() ? "1" : "0");
            jsonObject.put("hasZhengWuDetail","1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
