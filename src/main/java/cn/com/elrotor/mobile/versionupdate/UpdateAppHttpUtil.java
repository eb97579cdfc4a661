/*
 * Adapts the update library's HttpManager interface to OkHttpUtils, so UpdateAppManager can check
 * versions and fetch packages through it. Each method starts an asynchronous request and forwards
 * the library's callback events one to one to the manager's callback. Failures pass through
 * validateError, which receives both the exception and the response, before they reach the
 * manager.
 */
package cn.com.elrotor.mobile.versionupdate;

import androidx.annotation.NonNull;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:定制版本更新
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * Writes the response into path under fileName and forwards progress values unchanged.
     * super.onBefore runs before the manager is told the download has begun.
     */
    @Override
    public void download(@NonNull String url, @NonNull String fileName, @NonNull String path, @NonNull final FileCallback callback) {
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(fileName, path) {

            @Override
            public void inProgress(float progress, long total, int id) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                callback.onBefore();
            }

            @Override
            public void onError(Call execCall, Response response, Exception e, int id) {
                callback.onError(validateError(e, response));
            }

            @Override
            public void onResponse(File response, int id) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * Sends params through GetBuilder, which adds them to the request URL, and delivers the
     * response body to the manager as a String.
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        ((GetBuilder) OkHttpUtils.get().url(url)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call execCall, Response response, Exception e, int id) {
                callback.onError(validateError(e, response));
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onResponse(response);
            }
        });
    }

    /**
     * Sends params as a form body; the cast to PostFormBuilder exposes its params method.
     */
    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        ((PostFormBuilder) OkHttpUtils.post().url(url)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call execCall, Response response, Exception e, int id) {
                callback.onError(validateError(e, response));
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onResponse(response);
            }
        });
    }
}
