/*
 * Captures each HTTP exchange passing through the OkHttp chain as a GbsParam holding the method,
 * URL, request body and response body. It adds that record to GbsQueue, then returns the response
 * unchanged.
 */
package com.velvinix.gbs;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 * description ：Gbs拦截器
 */

public class GbsInterceptor implements Interceptor {

  private static final String TAG = "Gbs";
  private static final Gson gson = new Gson();

  @NonNull
  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    GbsParam param = new GbsParam();
    Request request = chain.request();
    param.setMethod(request.method());
    param.setUrl(request.url().url().toString());
    Buffer buffer = new Buffer();
    if (request.body() != null) {
      // Copies the body into a local buffer; without a body, the recorded request text is empty.
      request.body().writeTo(buffer);
    }
    param.setRequestBody(buffer.readUtf8());
    Response response = chain.proceed(request);
    BufferedSource source = response.body().source();
    // Buffers the whole response body so that the clone below holds all of it.
    source.request(Long.MAX_VALUE);
    // 复制缓冲区读取响应内容，不消耗原响应体
    param.setResponseBody(source.getBuffer().clone().readUtf8());
    GbsQueue.add(param);
    return response;
  }
}
