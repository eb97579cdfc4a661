/*
 * Picks a message by exception type, most specific first, and falls back to the throwable's own
 * message or a generic apology.
 */
package cn.com.elrotor.mobile.network.observer;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the message shown to the user.
 */
public class ErrorHandler {

    public static String getErrorMessage(Throwable t) {
        if (t instanceof HttpException) {
            // HTTP errors show their status code in brackets, for example 404.
            return "网络错误(" + ((HttpException) t).code() + ")";
        } else if (t instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (t instanceof JsonParseException) {
            return "数据解析错误";
        } else if (t instanceof IOException) {
            return "网络连接失败";
        }
        return t == null || t.getMessage() == null ? "抱歉，出错了..." : t.getMessage();
    }
}
