/*
 * Retrofit call that GETs whatever absolute URL is given at call time and emits the body as a
 * String.
 */
package cn.com.elrotor.mobile.common.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Fetches a text file by its full URL.
 */
public interface CustomApiInterface {
    @GET
    Observable<String> getString(@Url String url);
}
