package cn.com.elrotor.mobile.common.router;

/**
 * Desc: Video模块的路由表
 *
 * 路由规则：
 *      以 /video/ 作为Activity的命名空间
 *      以 /video_player/ 作为Service的命名空间
 *      以 /video_manager/ 作为Service的命名空间
 */
public final class VideoRouter {

    //Activity的命名空间
    private static final String VIDEO_PREFIX = "/video/";

    //PlayService的命名空间
    private static final String VIDEO_PLAYER_PREFIX = "/video_player/";

    //ManagerService的命名空间
    private static final String VIDEO_MANAGER_PREFIX = "/video_manager/";

    //我来作证
    private static final String VIDEO_WITNESS_PREFIX = "/video/witness/";
    /**
     * Witness paths sit under /video/, e.g. "/video/witness/detail", the same literal IntentUtil
     * builds for type 21, so the two must stay in sync.
     */
    public static final String VIDEO_WITNESS_SUBMIT = VIDEO_WITNESS_PREFIX + "submit";
    public static final String VIDEO_WITNESS_DETAIL = VIDEO_WITNESS_PREFIX + "detail";
    public static final String VIDEO_BEN_DETAIL = VIDEO_PREFIX + "ben/detail";

    /**
     * 禁止实例化
     */
    private VideoRouter() {
    }
}
