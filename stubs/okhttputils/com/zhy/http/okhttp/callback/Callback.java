// Stand-in for okhttputils Callback: turns a response into T and is told how the request went.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Download progress, 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Only a 2xx answer is parsed; anything else ends in onError. */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    /** A readable message for a failed request: the exception's, else the http status. */
    public String validateError(Exception e, Response response) {
        if (e != null && e.getMessage() != null) {
            return e.getMessage();
        }
        if (response != null) {
            return "http " + response.code() + " " + response.message();
        }
        return String.valueOf(e);
    }

    /** Runs off the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /**
     * The library's onError takes (call, exception, id); this stub also passes the failed
     * response, null when none came.
     */
    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
