/*
 * A Function that passes good responses through unchanged and throws a ResponseThrowable for a
 * null value, an empty string, or a BaseBean whose statecode is not 1, so such replies reach
 * onError instead of onNext.
 */
package cn.com.elrotor.mobile.network.base;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import io.reactivex.functions.Function;

public final class BasicAppErrorHandler {
    public final static String EMPTY_RESPONSE_MESSAGE = "网络错误，返回为空！";

    /**
     * 核对返回结果是否正确。
     */
    public static <T> Function<T, T> checkResponse() {
        return new Function<T, T>() {
            @Override
            public T apply(T t) throws Exception {

                // Error Data
                if (t == null) {
                    // Null and empty string both report code 0 with the fixed empty-response
                    // message.
                    throw new ResponseThrowable(EMPTY_RESPONSE_MESSAGE, new Exception(), 0);
                } else if (t instanceof String && TextUtils.isEmpty((String) t)) {
                    throw new ResponseThrowable(EMPTY_RESPONSE_MESSAGE, new Exception(), 0);
                } else if (t instanceof BaseBean && ((BaseBean) t).statecode != 1) {
                    ResponseThrowable responseThrowable = new ResponseThrowable(((BaseBean) t).message, new Exception(), ((BaseBean) t).ErrorID);
                    responseThrowable.errorcode = ((BaseBean) t).errorcode;
                    throw responseThrowable;
                }

                return t;
            }
        };

    }
}
