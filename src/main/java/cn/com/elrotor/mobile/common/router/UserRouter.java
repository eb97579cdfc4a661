/*
 * Collects ARouter path constants for the user module, each built by putting a namespace prefix
 * before a page name: pages under "/user/" and services under "/user_service/". For example,
 * USER_LOGIN resolves to "/user/login" and USER_SERVICE_LOGIN_UTIL to "/user_service/login_util".
 * The class holds only constants and cannot be instantiated.
 */
package cn.com.elrotor.mobile.common.router;

/**
 * Desc: User模块的路由表
 * <p>
 * 路由规则：
 * 以 /user/ 作为Activity的命名空间
 * 以 /user_service/ 作为Service的命名空间
 */
public final class UserRouter {
    //Activity的命名空间
    private static final String USER_PREFIX = "/user/";
    //Service的命名空间
    private static final String USER_SERVICE_PREFIX = "/user_service/";

    /**
     * The only constant built on the service prefix.
     */
    public static final String USER_SERVICE_LOGIN_UTIL = USER_SERVICE_PREFIX + "login_util";

    /***********************************************************************
     *                           User的所有Activity路径
     ***********************************************************************/
    public static final String USER_ACTIVITY_XHN = USER_PREFIX + "activityxhn";
    public static final String USER_ACTIVITY_XHN_CLOUD = USER_PREFIX + "activityxhncloud";
    public static final String USER_MANAGEMENT_ACTIVITY = USER_PREFIX + "managementactivity";

    public static final String USER_LOGIN = USER_PREFIX + "login";// 登录界面
    public static final String USER_THIRD_LOGIN = USER_PREFIX + "third_login";// 第三方登录
    public static final String USER_SETTING = USER_PREFIX + "setting";//设置界面
    public static final String USER_BANDLE_PHONE = USER_PREFIX + "bandlephone";//绑定手机号界面
    public static final String USER_FONT_SIZE = USER_PREFIX + "font_size";//字体大小

    /**
     * 禁止实例化
     */
    private UserRouter() {
    }

}
