/*
 * Declares the account endpoints as Retrofit form posts. Each method sends its map as url-encoded
 * form fields to a path under user/ and returns an RxJava Observable of that endpoint's package
 * type. The models reach these methods through UserBaseModel.api() and fill the map with
 * UserBaseModel.params(), so every call also carries the common parameters. Logout, logoff and
 * bind answer with a plain BaseBean, and the others answer with their own package types.
 */
package cn.com.elrotor.loginutil.model;

import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserBindPackage;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.loginutil.bean.UserRegisterPackage;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The account service of the cloud server (ApixhncloudApi); the token travels as authToken with
 * the common parameters.
 */
public interface UserApiInterface {
    @FormUrlEncoded
    @POST("user/sms")
    Observable<SMSCodePackage> sendSmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/register")
    Observable<UserRegisterPackage> register(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/login")
    Observable<UserLoginPackage> login(@FieldMap Map<String, String> params);

    /**
     * Shares UserLoginPackage with login, so a social login stores the returned user in the same
     * way.
     */
    @FormUrlEncoded
    @POST("user/social_login")
    Observable<UserLoginPackage> socialLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/find_password")
    Observable<UserFindPwdPackage> findPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/modify_password")
    Observable<UserModifyPwdPackage> modifyPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/info")
    Observable<UserInfoPackage> getUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/logout")
    Observable<BaseBean> loginOut(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/logoff")
    Observable<BaseBean> logOff(@FieldMap Map<String, String> params);

    /**
     * Both bind/info and bind/check answer with UserBindPackage, but UserBindModel copies only the
     * info answer into the stored user.
     */
    @FormUrlEncoded
    @POST("user/bind/info")
    Observable<UserBindPackage> getBindInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/bind/check")
    Observable<UserBindPackage> checkBind(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/bind")
    Observable<BaseBean> bind(@FieldMap Map<String, String> params);
}
