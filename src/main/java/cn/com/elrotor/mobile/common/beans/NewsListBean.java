/*
 * Maps a news list response onto nested Gson-annotated classes. The top level carries desc, rtime
 * and a Data block. Data holds paging counts and several lists of NewsItem for different page
 * slots. NewsItem describes one entry, including nested recommendations, a jump target, atlas
 * images and live details. The constructors only set BaseBean status fields, so the payload comes
 * from deserialization. Counts kept as text, such as total and replynumber, must be parsed by
 * callers.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Desc 新闻列表
 */
@NotProguard
public class NewsListBean extends BaseBean {

    @Expose
    @SerializedName("desc")
    public String desc;
    @Expose
    @SerializedName("rtime")
    public Integer rtime;
    @Expose
    @SerializedName("data")
    public Data data;


    /**
     * Copies statecode, ErrorID and message from the given bean rather than passing the bean
     * itself to super.
     */
    public NewsListBean(BaseBean bean) {
        super(bean.statecode, bean.ErrorID, bean.message);
    }

    public NewsListBean(int ret_code, int errorID, String errorMessage) {
        super(ret_code, errorID, errorMessage);
    }


    @NotProguard
    public class Data {
        /**
         * Both paging counts are strings. Convert them with Integer.parseInt and handle null or
         * non-numeric text before paging.
         */
        @Expose
        @SerializedName("total")
        public String total;
        @Expose
        @SerializedName("totalpages")
        public String totalpages;
        //如果是第一页，表示图集
        @Expose
        @SerializedName("news")
        public NewsItem news = null;
        //如果是第一页，表示轮播图
        @Expose
        @SerializedName("value")
        public List<NewsItem> value = null;
        //如果是第一页，当时头图是整个页面的时候，表示选择出的页面数据
        @Expose
        @SerializedName("data")
        public List<NewsItem> data = null;

        /**
         * top_data, gcdt, leader and editor are extra slots keyed separately from data. Each
         * starts as null, so check it before iterating.
         */
        @Expose
        @SerializedName("top_data")
        public java.util.List<NewsItem> top_data = null;

        @Expose
        @SerializedName("gcdt")
        public Gcdt gcdt = null;

        @Expose
        @SerializedName("leader")
        public List<NewsItem> leader = null;

        @Expose
        @SerializedName("editor")
        public List<NewsItem> editor = null;


        @Expose
        @SerializedName("lasttime")
        public String lasttime;
        @Expose
        @SerializedName("flag")
        public Integer flag;
        @Expose
        @SerializedName("default")
        public Integer _default;
        @Expose
        @SerializedName("menu")
        public List<Menu> menu;
        @Expose
        @SerializedName("city")
        public List<NewsItem> city = null;

    }

    /**
     * Each menu entry has both a pic and a toppic image as address strings. IsAtlas stays a string
     * flag.
     */
    @NotProguard
    public class Menu {
        @Expose
        @SerializedName("ID")
        public String ID;
        @Expose
        @SerializedName("Url")
        public String Url;
        @Expose
        @SerializedName("Title")
        public String Title;
        @Expose
        @SerializedName("ClassID")
        public String ClassID;
        @Expose
        @SerializedName("pic")
        public String pic; //焦点图
        @Expose
        @SerializedName("toppic")
        public String toppic;//头图
        @Expose
        @SerializedName("IsAtlas")
        public String IsAtlas;

    }

    @NotProguard
    public class Gcdt {
        @Expose
        @SerializedName("data")
        public List<NewsItem> data = null;
        @Expose
        @SerializedName("pic")//头图
        public String pic;
    }

    /**
     * One list entry. Most string fields start as "", so an unset key reads as empty. ClassIcon,
     * checker, keyWords, support, uiimg, location and the tag fields start as null instead.
     * lastTime, publishTime and pushtime are longs and read 0 when unset.
     */
    @NotProguard
    public class NewsItem {
        @Expose
        @SerializedName("ID")
        public String iD="";
        @Expose
        @SerializedName("DID")
        public String dID ="";

        /**
         * lastTime is a long here, while Data.lasttime is a string; they come from separate keys
         * at different levels.
         */
        @Expose
        @SerializedName("lasttime")
        public long lastTime;

        @Expose
        @SerializedName("IsDirect")  //是否是视频
        public String isDirect = "";

        @Expose
        @SerializedName("Statusdirect")  //视频是否已经失效，0正常，1为删除，2为被屏蔽
        public String statusdirect = "";

        @Expose
        @SerializedName("biaoqian") //标签，1为头条，2为荐读，3为头图
        public String biaoqian = "";

        @Expose
        @SerializedName("Url") //URL
        public String url = "";

        @Expose
        @SerializedName("IsPic") //是否有图片，0是没有，1是有
        public String isPic = "";
        @Expose
        @SerializedName("IsAtlas") //是否是图集，0是不是，1是图集
        public String isAtlas = "";

        @Expose
        @SerializedName("title") //标题
        public String title = "";

        @Expose
        @SerializedName("editor_text") //编辑文字
        public String editor_text = "";

        @Expose
        @SerializedName("ClassID") //ID
        public String classID = "";

        @Expose
        @SerializedName("ClassCn") //栏目
        public String classCn = "";

        @Expose
        @SerializedName("ClassIcon") //icon
        public String ClassIcon;

        @Expose
        @SerializedName("absContent") //摘要
        public String absContent = "";

        @Expose
        @SerializedName("ParentID") //ParentID 如果是专区，就是1001，如果是直播，就是1005
        public String parentID = "";

        @Expose
        @SerializedName("Checker") //发布人
        public String checker;

        @Expose
        @SerializedName("KeyWords") //关键词
        public String keyWords;

        @Expose
        @SerializedName("replynumber") //评论数
        public String replynumber = "";

        /**
         * Several image addresses are packed into one comma-separated string, so split it before
         * use. "".split(",") returns one empty piece, not zero, so filter empty pieces out.
         */
        @Expose
        @SerializedName("BigPic") //图片逗号分割
        public String bigPic = "";

        @Expose
        @SerializedName("uu") //视频
        public String uu = "";
        @Expose
        @SerializedName("uv") //oss视频,开关
        public String uv = "";

        @Expose
        @SerializedName("pic") //图片
        public String pic = "";

        @Expose
        @SerializedName("ypic") //长图
        public String ypic = "";

        @Expose
        @SerializedName("Hits") //阅读数
        public String hits = "";

        @Expose
        @SerializedName("icon")
        public String icon = "";

        @Expose
        @SerializedName("IsBigPic") //是否是大图
        public Integer isBigPic;

        @Expose
        @SerializedName("support") //点赞数
        public String support;

        /**
         * A primitive count, unlike replynumber above, which holds the comment count as text.
         */
        @Expose
        @SerializedName("reply")
        public int reply;

        @Expose
        @SerializedName("show")//后台配置的推荐type，0:普通，1:图文，2:新增专区
        public String show = "";
        /**
         * data and jumpdata make NewsItem recursive. A recommendation block nests further NewsItem
         * entries, and jumpdata holds a single item describing the target page.
         */
        @Expose
        @SerializedName("data")//推荐数据
        public List<NewsItem> data = null;
        @Expose
        @SerializedName("jumpdata")//专区数据、用于跳转页面
        public NewsItem jumpdata = null;
        @Expose
        @SerializedName("introduction") //专区简介
        public String introduction = "";
        @Expose
        @SerializedName("tuji")//图集图片
        public List<TujiItem> tuji;
        @Expose
        @SerializedName("ratio")//图片宽高比
        public int ratio;

        @Expose
        @SerializedName("from")//图片类型 0=CMS，1=街拍，2=VOC自有
        public int from;
        @Expose
        @SerializedName("flag") //formm 等于0 显示uiimg
        public int flag;

        @Expose
        @SerializedName("tnum")//广告计数器
        public Integer tnum;
        @Expose
        @SerializedName("isad")//是否是广告
        public int isad = 0;

        /**
         * Kept as a raw JsonElement so the key can hold an object, array, string or number without
         * a fixed class. Readers must check its kind before reading it.
         */
        @Expose
        @SerializedName("channel") //跳转频道
        public JsonElement channel;

        //--------------------表白树洞-------------------//
        /**
         * 是否有评论红点提醒，0表示没有，1表示有
         */
        @Expose
        @SerializedName("isreply")
        public int isreply;

        @Expose
        @SerializedName("uiimg")
        public String uiimg;

        /**
         * 区分ui样式 1=普通新闻、2=单标签、3=三标签、4=知事回复
         */
        @Expose
        @SerializedName("uitype")
        public int uitype;
        /**
         * 栏目标识
         */
        @Expose
        @SerializedName("tid")
        public String tId = "";

        /**
         * 是否显示发布时间到点赞那一行。(留言专用), 1时不显示
         */
        @Expose
        @SerializedName("zt")
        public int zt;


        @Expose
        @SerializedName("location")
        public String location; //发布省

        /**
         * Kept in the same raw JsonElement form as channel.
         */
        @Expose
        @SerializedName("video")
        public JsonElement video; //视频

        @Expose
        @SerializedName("live")
        public WatchTvLive live; //直播

        @Expose
        @SerializedName("ad_tag")
        public String ad_tag; //广告文字

        @Expose
        @SerializedName("title_tag")
        public String title_tag; //标题标签文字

        @Expose
        @SerializedName("title_tag_color")  //标题标签字体色值
        public String title_tag_color;

        @Expose
        @SerializedName("title_tag_bgcolor") //标题标签背景色值
        public List<String> title_tag_bgcolor;


        /**
         * Stored as a long with no unit conversion. It reads 0 when the key is unset.
         */
        @Expose
        @SerializedName("PublishTime")
        public long publishTime; //发布时间

        /**
         * 1 取location, 2 取 Checker
         *
         */
        @Expose
        @SerializedName("showchannelname")
        public int showchannelname;

        /**
         * 推送时间
         */
        @Expose
        @SerializedName("pushtime")
        public long pushtime;

        @Expose
        @SerializedName("mjz")
        public Witness mjz;//目击者对应城市

    }


    /**
     * Unlike WatchTvLive, this and the other nested classes here are non-static inner classes.
     * Creating one in code needs an enclosing NewsListBean instance, as in outer.new TujiItem().
     */
    public class TujiItem {


        @Expose
        @SerializedName("ImageUrl")
        public String imageUrl;


    }

    /**
     * Static nested, so it can be created without a NewsListBean instance. Every live field,
     * including the start and end times, is kept as a string.
     */
    @NotProguard
    public static class WatchTvLive {
        @Expose
        @SerializedName("livetype")
        public String livetype;
        @Expose
        @SerializedName("livestarts")
        public String livestarts;
        @Expose
        @SerializedName("livestatus")
        public String livestatus;
        @Expose
        @SerializedName("livestartime")
        public String livestartime;
        @Expose
        @SerializedName("liveendts")
        public String liveendts;
        @Expose
        @SerializedName("liveendtime")
        public String liveendtime;
    }

}
