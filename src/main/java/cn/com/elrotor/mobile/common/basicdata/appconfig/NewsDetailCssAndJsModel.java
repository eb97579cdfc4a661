/*
 * Downloads the news detail CSS and JavaScript files from the given URLs with OkHttp and stores
 * each successful, non-empty body in shared preferences. The two requests are asynchronous and
 * independent, so one can succeed while the other fails, and network failures are dropped
 * silently.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Logcat;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NewsDetailCssAndJsModel extends BaseModel{
    /**
     * One client per model instance; AppConfigInstance keeps a single model, so its downloads
     * share this client.
     */
    OkHttpClient httpClient = new OkHttpClient();

    @SuppressLint("CheckResult")
    public void cacheCssAndJs(String css, String js) {
        // A malformed URL makes Request.Builder.url throw, which the outer catch swallows; if the
        // CSS URL is bad, the JS request is never started.
        try {
            if (!TextUtils.isEmpty(css)) {
                Request request = new Request.Builder().url(css).build();
                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read before the success check; reading it consumes the
                        // stream.
                        String data = response.body().string();
                        // Only a successful, non-empty body overwrites the cached CSS, so an error
                        // or empty response keeps the previous copy.
                        if (response.isSuccessful() && !TextUtils.isEmpty(data)){
                            SharedPreferencesTools.setNewsDetailCss(data);
                            Logcat.D("下发的新闻newsDetail.css缓存成功");
                        }
                    }
                });
            }
            if (!TextUtils.isEmpty(js)) {
                Request request = new Request.Builder().url(js).build();
                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String data = response.body().string();
                        // The same rule keeps the cached script when the response fails or is
                        // empty.
                        if (response.isSuccessful() && !TextUtils.isEmpty(data)){
                            SharedPreferencesTools.setNewsDetailJs(data);
                            Logcat.D("下发的新闻newsDetailPlus.js缓存成功");
                        }
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }
}
