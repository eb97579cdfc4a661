/*
 * A Retrofit service declaration: the caller's version fills the {version} path segment, the token
 * is sent as the access_token query parameter, and the result arrives as an Observable.
 */
package cn.com.elrotor.mobile.wxhn.main.message;

import cn.com.elrotor.mobile.wxhn.main.bean.MessageDialogInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The message shown in a dialog to a logged-in user.
 */
public interface MessageNotifyInterface {
    @GET("{version}/message/dialog")
    Observable<MessageDialogInfo> getMessageDialogInfo(@Path("version") String version,
                                                       @Query("access_token") String accessToken);
}
