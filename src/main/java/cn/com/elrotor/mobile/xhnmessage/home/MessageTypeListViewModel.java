/*
 * The request runs on the io scheduler and its result arrives on the main thread; both the success
 * path and onPageClosed end in UnReadNumInstance.load.
 */
package cn.com.elrotor.mobile.xhnmessage.home;

import android.util.Log;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * What the message lists share: a message the user opens is reported read, and leaving a list
 * refreshes the unread count of the badges.
 */
public class MessageTypeListViewModel {
    private static final String TAG = "MessageTypeListVM";

    public interface MessageReadApiInterface {
        /**
         * markAsRead fills the version with "v2", so the request path becomes v2/message/read.
         */
        @GET("{version}/message/read")
        Observable<BaseBean> markAsRead(@Path("version") String version, @Query("id") String id,
                                        @Query("access_token") String accessToken);
    }

    public void markAsRead(String messageId) {
        // The token is read from stored user info on every call, so a login change applies to the
        // next request. On failure only a log line is written and the unread count is not
        // reloaded.
        TuiGuangApi.getService(MessageReadApiInterface.class)
                .markAsRead("v2", messageId, SharedPreferencesTools.getUserInfo("oauth_token"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> UnReadNumInstance.getInstance().load(),
                        e -> Log.e(TAG, "markAsRead: " + e.getMessage()));
    }

    public void onPageClosed() {
        UnReadNumInstance.getInstance().load();
    }
}
