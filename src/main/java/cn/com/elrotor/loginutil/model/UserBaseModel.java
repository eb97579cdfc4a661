/*
 * Supplies the plumbing the account models build on. api() fetches the service, params() builds
 * the form map, and request() subscribes through a NetworkObserver, running an optional side step
 * on success before it tells the screen's callback. Failures go through as(), so the callback
 * always receives the type it was written for. userPrefs() and saveUserInfo() handle the stored
 * user, and other models also clear that file or patch it directly.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.elrotor.loginutil.bean.UserInfo;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * What the account models share: the request with the common parameters, the answer handed to the
 * screen's callback (a failure as the callback's own package type, carrying the server's message
 * and codes), and the logged-in user kept in the "USERINFO" preferences.
 */
class UserBaseModel extends BaseModel {

    /**
     * The constructor is package-private, so only the models in this package can build on this
     * class.
     */
    UserBaseModel(Context context) {
        create(context);
    }

    static UserApiInterface api() {
        return ApixhncloudApi.getService(UserApiInterface.class);
    }

    /**
     * Reads the varargs as key and value pairs. A trailing key with no value is dropped, and a
     * null value is sent as an empty string. For example, params("phone", "138", "type", null)
     * adds phone=138 and an empty type to the common map. A key that is already present, common or
     * earlier, is overwritten. With no arguments, only the common parameters are sent.
     */
    static Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Sends the request; on success onSuccess runs before the callback hears of it.
     */
    <T extends BaseBean> void request(Observable<T> request, Class<T> type,
                                      BaseCallbackInterface callback, Consumer<T> onSuccess) {
        request.subscribe(new NetworkObserver<T>(this) {
            @Override
            public void onSuccess(T response) {
                // An exception from the side step is rethrown unchecked, so the callback's
                // onSuccess is skipped when storing fails.
                try {
                    if (onSuccess != null) {
                        onSuccess.accept(response);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Runs after the side step, so the callback already finds the new user values in
                // the preferences.
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(BaseBean response) {
                // The failure arrives as a plain BaseBean, and as() turns it into the type the
                // callback's typed onFailure expects.
                callback.onFailure(as(type, response));
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /**
     * A failed answer as the package type the callback takes.
     */
    static <T extends BaseBean> T as(Class<T> type, BaseBean response) {
        // Casts the answer directly when it already has the wanted type. Otherwise it builds a new
        // instance, through a no-argument constructor if there is one and through a BaseBean
        // constructor if not, and copies the four status fields into it. A type with neither
        // constructor ends in an IllegalStateException.
        if (type.isInstance(response)) {
            return type.cast(response);
        }
        try {
            T bean;
            try {
                bean = type.getConstructor().newInstance();
            } catch (NoSuchMethodException e) {
                bean = type.getConstructor(BaseBean.class).newInstance(response);
            }
            bean.statecode = response.statecode;
            bean.ErrorID = response.ErrorID;
            bean.message = response.message;
            bean.errorcode = response.errorcode;
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * All account models share this one file, and logout and logoff clear all of it.
     */
    static SharedPreferences userPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
    }

    /**
     * Keeps the user's fields; a missing token keeps the stored one (a profile refresh).
     */
    void saveUserInfo(UserInfo user) {
        // A null user, such as an answer without data, leaves every stored value untouched.
        if (user == null) {
            return;
        }
        SharedPreferences.Editor editor = userPrefs(context).edit()
                .putString("uid", user.uid)
                .putString("nickname", user.nickname)
                .putString("username", user.username)
                .putString("photo", user.photo)
                .putString("dateline", user.dateline)
                .putString("mobile", user.mobile)
                .putString("wechat", user.wechat)
                .putString("qq", user.qq)
                .putString("sina", user.sina);
        if (user.oauth_token != null && !user.oauth_token.isEmpty()) {
            editor.putString("oauth_token", user.oauth_token);
        }
        // commit writes synchronously, so the values are saved before request() calls the
        // callback.
        editor.commit();
    }
}
