/*
 * A single Retrofit GET: the first argument fills the version segment of the path and appId goes
 * as the appid query parameter, so a call with version v and id x asks for v/emoji/config?appid=x.
 * The JSON is read into EmojiConfigBean.
 */
package cn.com.elrotor.mobile.common.basicdata.emoji;

import cn.com.elrotor.mobile.common.beans.EmojiConfigBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The emoji packages offered in the comment dialogs.
 */
public interface EmojiApiInterface {
    @GET("{version}/emoji/config")
    Observable<EmojiConfigBean> append(@Path("version") String version, @Query("appid") String appId);
}
