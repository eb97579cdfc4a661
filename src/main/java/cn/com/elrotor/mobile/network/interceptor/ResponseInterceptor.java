/*
 * OkHttp interceptor that, when a callback is registered and asks for it, reads a copy of each
 * successful response body as a BaseBean and reports the request to the callback when statecode is
 * 1. The callback is a static field, shared by every instance and set through setRequestCallback.
 * The response is returned unchanged in every case.
 */
package cn.com.elrotor.mobile.network.interceptor;

import android.util.Log;

import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    private static RequestCallback callback;

    public static void setRequestCallback(RequestCallback callback1) {
        callback = callback1;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes out first; everything below only inspects the reply.
        Response response = chain.proceed(chain.request());
        if (null != callback
                && callback.shouldIntercept()
                && null != response
                && response.isSuccessful()
                && null != response.peekBody(Long.MAX_VALUE)) {
            Log.i("point_intercept", "1、intercept ");
            try {
                //读取服务器返回的结果
                ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                String bodyString = responseBody.string();
                BaseBean baseBean = GsonUtils.fromLocalJson(bodyString, BaseBean.class);
                Log.i("point_intercept", "2、url:" + response.request().url().toString() + "_responseBody" + bodyString);
                // A body with any statecode but 1 is ignored, and anything thrown while reading or
                // parsing is caught below and logged, so it never fails the call.
                if (null != baseBean && 1 == baseBean.statecode) {
                    callback.onIntercept(response.request());
                }
            } catch (Exception e) {
                Log.e("point_intercept", "3、url:" + response.request().url().toString());
                e.printStackTrace();
            }
        }
        return response;
    }

    public interface RequestCallback {
        boolean shouldIntercept();

        void onIntercept(Request request);
    }
}
