/*
 * App-wide constants: codes for moving between screens, two subscription tip texts, five seek bar
 * levels, an id offset and two timing values, plus two static flags that any code can change.
 */
package cn.com.elrotor.mobile.base.config;

/**
 * 全局使用的配置信息
 */

public class Global {
    //请求图片选择
    public static final int REQUEST_SELECT_FILE = 1060;
    /**
     * Mutable statics hold one value for the whole process, shared by every reader and writer,
     * with no synchronization.
     */
    public static boolean isMustUpdate = false; //是否强制更新
    public static boolean isOpen = false;     //是否打开网页
    /**
     * Each code here differs from the others and from REQUEST_SELECT_FILE, so a returned code
     * identifies exactly one of these flows.
     */
    public static final int LOGIN_TO_REGISTER = 10001;     //登录跳转到注册
    public static final int REGISTER_OK = 10002;     //注册成功
    public static final int USER_MANAGER = 10003;     //启动用户中心
    public static final int LOGIN_TO_BANDLE = 10005;     //登录跳转到绑定
    public static final int BANDLE_OK = 10006;     //绑定成功
    public static final int CENTER_TO_LOGIN = 10010;     //搜藏 跳转到登录
    public static final int DINGYUE_TO_LOGIN = 10030;     //订阅跳转到登录
    public static final int DINGYUE_TO_COLUMN = 10040;     //订阅跳转到栏目管理
    public static final String DINGYUE_MUST = "\u8be5\u9891\u9053\u4e3a\u9ed8\u8ba4\u9891\u9053,\u4e0d\u80fd\u53d6\u6d88\u8ba2\u9605";     //默认频道不能取消订阅的提示
    public static final String DINGYUE_MUST_KEEP = "\u81f3\u5c11\u4fdd\u7559\u4e94\u4e2a\u8ba2\u9605\u9891\u9053";     //至少保留订阅频道数的提示

    /**
     * Five consecutive levels, 0 to 4, ordered from lowest to highest.
     */
    public static final int SEEKBAR_SUPER_MIN = 0;
    public static final int SEEKBAR_MIN = 1;
    public static final int SEEKBAR_MID = 2;
    public static final int SEEKBAR_MID_MAX = 3;
    public static final int SEEKBAR_MAX = 4;

    public static final int DINGYUE_CLASSID_BEGIN_NUM = 100000000; //订阅标题classid前面自动补1

    public static final int ACTIVITY_OPEN_DURATION = 400; //首页打开动画时长
    public static final int BANNER_SPACE_TIME = 5000; //首页广告轮播时间

}
