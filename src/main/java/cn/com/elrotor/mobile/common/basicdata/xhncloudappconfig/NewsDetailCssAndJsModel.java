/*
 * Downloads the style sheet and script text whose addresses the app config supplies, and saves
 * each non-empty body through SharedPreferencesTools. loadCssAndJs starts up to two requests that
 * share no state, so either may finish first, and a failure in one does not affect the other.
 */
package cn.com.elrotor.mobile.common.basicdata.xhncloudappconfig;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.api.CustomApiInterface;
import cn.com.elrotor.mobile.network.CustomApi;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewsDetailCssAndJsModel extends BaseModel {
    /**
     * The Observable returned by each compose call is not kept, which is what the suppressed lint
     * check would flag.
     */
    @SuppressLint("CheckResult")
    public void loadCssAndJs(String cssUrl, String jsUrl) {
        // Each request runs only when its own address is non-empty.
        if (!TextUtils.isEmpty(cssUrl)){
            // Fetches the body at cssUrl as one string, wrapped by BaseNetworkApi.applySchedulers
            // together with the observer below.
            CustomApi.getService(CustomApiInterface.class)
                    .getString(cssUrl)
                    .compose(BaseNetworkApi.applySchedulers(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            // An empty or null body is never stored, so whatever CSS was saved
                            // earlier stays in place.
                            if (!TextUtils.isEmpty(s)) {
                                SharedPreferencesTools.setNewsDetailCss(s);
                            }
                        }

                        // A failed request makes no store call and reports nothing.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }

        if (!TextUtils.isEmpty(jsUrl)){
            CustomApi.getService(CustomApiInterface.class)
                    .getString(jsUrl)
                    .compose(BaseNetworkApi.applySchedulers(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            // The same rule as the CSS branch applies here: an empty body never
                            // replaces the saved script.
                            if (!TextUtils.isEmpty(s)) {
                                SharedPreferencesTools.setNewsDetailJs(s);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }
}
