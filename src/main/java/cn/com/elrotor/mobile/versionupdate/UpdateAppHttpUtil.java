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
    @Override
    public void A1(@NonNull String url, @NonNull String fileName, @NonNull String path, @NonNull final FileCallback callback) {
        OkHttpUtils.g().h(url).d().e(new FileCallBack(fileName, path) {

            @Override
            public void a(float progress, long total, int id) {
                callback.a(progress, total);
            }

            @Override
            public void c(Request request, int id) {
                super.c(request, id);
                callback.c();
            }

            @Override
            public void d(Call execCall, Response response, Exception e, int id) {
                callback.onError(g(e, response));
            }

            @Override
            public void e(File response, int id) {
                callback.b(response);
            }
        });
    }

    @Override
    public void k0(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        ((GetBuilder) OkHttpUtils.g().h(url)).a(params).d().e(new StringCallback() {
            @Override
            public void d(Call execCall, Response response, Exception e, int id) {
                callback.onError(g(e, response));
            }

            @Override
            public void e(String response, int id) {
                callback.a(response);
            }
        });
    }

    @Override
    public void o1(@NonNull String url, @NonNull Map<String, String> params, @NonNull final Callback callback) {
        ((PostFormBuilder) OkHttpUtils.q().h(url)).a(params).d().e(new StringCallback() {
            @Override
            public void d(Call execCall, Response response, Exception e, int id) {
                callback.onError(g(e, response));
            }

            @Override
            public void e(String response, int id) {
                callback.a(response);
            }
        });
    }
}
