/*
 * Holds the ARouter path strings used to reach screens and services in other modules. Most paths
 * are a slash-led group prefix joined to a name, for example "/xhnnews/" plus "detail". Some put
 * an inner segment such as "cloumn/" between the two. ARouter treats the first segment as the
 * route group, so the prefix decides which group a path falls in.
 */
package cn.com.elrotor.mobile.common.router.xhnnews;

public final class NewsRouter {
    /**
     * The private constructor stops instantiation, since the class only holds constants.
     */
    private NewsRouter() {
    }

    private static final String XHNNEWS_PREFIX = "/xhnnews/";//新闻
    private static final String WENZHENG_PREFIX = "/wenzheng/";//问政
    /**
     * These inner segments have no leading slash, so they only work appended after a group prefix.
     * XHNNEWS_COLUMN_FIRST, for example, becomes "/xhnnews/cloumn/first". Their text is part of
     * every path built from them, so changing it changes all of those routes.
     */
    private static final String COLUMN_PREFIX = "cloumn/";//栏目
    private static final String DINGYUE_PREFIX = "dingyue/";//定阅
    private static final String XIANGYING_PREFIX = "xiangying/";


    /**
     * Every path from here down to the video paths sits in the xhnnews group, because each starts
     * with XHNNEWS_PREFIX.
     */
    public static final String HOMEPAGE_SERVICE = XHNNEWS_PREFIX + "homepage_service";//首页
    public static final String NEWS_LIST_FRAGMENT_SERVICE = XHNNEWS_PREFIX + "news_list_fragment_service";//新闻列表
    public static final String XHNNEWS_DETAIL = XHNNEWS_PREFIX + "detail";//新闻详情
    public static final String XHNNEWS_ZHUANTI = XHNNEWS_PREFIX + "zhuanti";//专题
    public static final String XHNNEWS_READER = XHNNEWS_PREFIX + "reader";//报纸阅读器
    public static final String XHNNEWS_COLUMN_FIRST = XHNNEWS_PREFIX + COLUMN_PREFIX + "first";
    /**
     * This resolves to "/xhnnews/cloumn/subColumnTab".
     */
    public static final String XHNNEWS_COLUMN_SUB_TAB = XHNNEWS_PREFIX + COLUMN_PREFIX + "subColumnTab";//新闻栏目 带有子栏目 tab 的 栏目
    public static final String XHNNEWS_DINGYUE_PANEL = XHNNEWS_PREFIX + DINGYUE_PREFIX + "panel";//定阅
    public static final String XHNNEWS_GALLERY = XHNNEWS_PREFIX + "gallery";//gallery
    public static final String XHNNEWS_PUSHLIST = XHNNEWS_PREFIX + "pushlist";//推送列表
    public static final String XHNNEWS_CHANNEL = XHNNEWS_PREFIX + "channel";//频道
    public static final String XHNNEWS_SERVICE_ACTIVITY = XHNNEWS_PREFIX + "serviceActivity";//服务
    public static final String XHNNEWS_WRITE = XHNNEWS_PREFIX + "write";//写
    /**
     * This resolves to "/xhnnews/xiangying/cloumn", and the show path below resolves to
     * "/xhnnews/xiangying/show".
     */
    public static final String XHNNEWS_XIANGYING_COLUMN = XHNNEWS_PREFIX + XIANGYING_PREFIX + "cloumn";//象影
    public static final String XHNNEWS_XIANGYING_SHOW = XHNNEWS_PREFIX + XIANGYING_PREFIX + "show";//象影


    public static final String RECOMMENDED_VIDEOS = XHNNEWS_PREFIX + "recommended_videos";//视频
    public static final String RECOMMENDED_VIDEOS_V2 = XHNNEWS_PREFIX + "recommended_videos_V2";//视频 v2 版本

    /**
     * This forms its own "/xiangwen/" group, separate from the "/wenzheng/" prefix above, even
     * though both carry the same label.
     */
    private static final String XIANGWEN_PREFIX = "/xiangwen/";//问政
    public static final String XIANGWEN_DETAIL = XIANGWEN_PREFIX + "detail";//问政详情
    public static final String XIANGWEN_TYPE_SELECT = XIANGWEN_PREFIX + "typeSelect";//问政提问框分类选择单列表

    /**
     * The search paths are written out in full rather than built from a prefix constant.
     */
    public static final String XHNSEARCH_SEARCH = "/xhnsearch/search";//搜索 首页
    public static final String XHNSEARCH_SEARCH_V2 = "/xhnsearch/search_v2";//搜索 首页

    public static final String WENZHENG_DETAIL = WENZHENG_PREFIX + "detail";//问政详情
    /**
     * This resolves to "/wenzheng/my_comment_fragment".
     */
    public static final String WENZHENG_MY_COMMENT_FRAGMENT = WENZHENG_PREFIX
            + "my_comment_fragment";//问政 我的评论列表


    // 报纸相关
    public final static String NEWSPAPER_PREFIX = "/newspaper/";//报纸


    /**
     * Unlike the other prefixes this one is public, so other code can build further watch_tv paths
     * from it.
     */
    public final static String WATCH_TV_PREFIX = "/watch_tv/";//直播电视
    public static final String WATCH_TV_ACTIVITY = WATCH_TV_PREFIX + "activity";//直播电视


    // 新频道新闻需要滚动到指定的栏目
    public static final String SCROLL_TO_CLASS_ID = "scrollToClassId";

}
