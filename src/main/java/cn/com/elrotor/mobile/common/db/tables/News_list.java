/*
 * Holds one news-list row that is both an ORMLite table entity and a multi-type adapter item, and
 * builds such rows from server beans. parseNewsList walks a list of NewsListBean.NewsItem and
 * hands each one to parseNewsItem. parseNewsItem copies and normalizes the fields, calls
 * setNewsItemType to pick the row layout from IsAtlas, IsBigPic and IsPic, and recurses into
 * nested data and jumpdata items. saveData replaces the cached rows of one column, and getRouter
 * turns a row into a BaseRouter for navigation. parseChannelRecommend and getFavItemType build
 * rows or layout codes from channel JSON and from favorite records. The parse methods are static
 * synchronized, so they share the class lock, and their recursion re-enters that lock on the
 * calling thread.
 */
package cn.com.elrotor.mobile.common.db.tables;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于数据存取的实体类
 *
 */


@NotProguard
public class News_list implements Serializable, MultiItemEntity {


    /**
     * Layout codes that getItemType returns to the adapter. Several equal the server IsAtlas value
     * they come from, such as 26 to 30 and 32 to 34. Others are reached from different IsAtlas
     * values in setNewsItemType; for example TYPE_ATLAS, which is 2, comes from IsAtlas 1.
     */
    public final static int TYPE_TEXT = 0;//纯文本
    public final static int TYPE_THUMB = 1;//图文
    public final static int TYPE_ATLAS = 2;
    public final static int TYPE_AD = 3;
    public final static int TYPE_SUB = 4;//专题
    public final static int TYPE_BIGIMG = 5;
    public final static int TYPE_VIDEO = 6;
    public final static int TYPE_TOPIC = 7;//话题
    public final static int TYPE_JINGXUAN = 99;//精选类型
    public final static int TYPE_BANNER = 27;//连播
    public final static int TYPE_MAIN_EDITOR_RECOMMEND = 29;//今日推荐
    public final static int TYPE_GCDT = 26;
    public final static int TYPE_NEW_AD = 30;  //广告类型
    public static final int TYPE_24_HOURS = 28;
    public final static int TYPE_CITY_RECOMMEND = 32;
    public final static int TYPE_HEADLINE_NEWS = 33;
    public final static int TYPE_LOCAL_LEADER_FOR_AI_MODEL = 34;
    public final static int TYPE_DETAIL_VIDEO = 14; //内容详情页专用的视频样式

    /**
     * Stores the layout code that getItemType reports; setNewsItemType writes it during parsing,
     * and it is also persisted as a column.
     */
    public void setListItemType(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    private static final long serialVersionUID = -262062079452387606L;

    /**
     * android客户端列表展示的参数
     */
    @DatabaseField(generatedId = true)
    public int id;
    /**
     * Gson fills this from the JSON key ID; parseNewsItem fills it from dID, iD or tId instead,
     * and equals compares it case-insensitively.
     */
    @SerializedName("ID")
    @DatabaseField
    public String newsID = "";
    @DatabaseField
    public String title = "";
    @DatabaseField
    public String editor_text = "";//大纲
    @DatabaseField
    public boolean isWz = false;// 文章
    @DatabaseField
    public boolean isTop = false;//是否置顶文章
    @DatabaseField
    public String ColId = "";// 栏目
    @DatabaseField
    public int zt = 0;// 专题id
    @DatabaseField
    public String ClassID = "";// 频道
    @SerializedName("ClassIcon")
    @DatabaseField
    public String ClassIcon = "";// 频道图标
    @SerializedName("ClassCn")
    @DatabaseField
    public String ClassCn = "";// 频道名称
    @DatabaseField
    public String absContent = "";// 摘要内容
    @DatabaseField
    public int reply = 0;
    @DatabaseField
    public String replynumber = "";//评论
    @DatabaseField
    public int isreply;//评论和点赞显示：0不显示 1只显示点赞 2只显示评论 3都显示
    @DatabaseField
    public long PublishTime;// 发布时间
    @DatabaseField
    public String pic = "";// 缩略图
    @DatabaseField
    public String ypic = "";// 原图
    @DatabaseField
    public String Url = "";// 新闻链接
    @DatabaseField
    public String biaoqian = "";// "直播"什么的标签
    /**
     * Item type
     */
    @DatabaseField
    public int itemType = 0;
    /**
     * A value of 1 selects TYPE_BIGIMG in setNewsItemType, but only when no earlier IsAtlas rule
     * has already matched.
     */
    @DatabaseField
    public int IsBigPic = 0;
    /**
     * When nothing else matched, 0 selects the text layout and 1 selects the thumbnail layout;
     * parseNewsItem copies pic only when this is 1.
     */
    @DatabaseField
    public int IsPic = 0;
    /**
     * Server content-kind code that drives setNewsItemType, getFavItemType and the isAtlas value
     * passed on by getRouter.
     */
    @DatabaseField
    public int IsAtlas = 0;
    @DatabaseField
    public String BigPic = "";
    @DatabaseField
    public int tnum = 0;// 图片数
    /**
     * Filled only for rows with IsAtlas 1 and tnum above 0, taken from the first three tuji
     * entries in order.
     */
    @DatabaseField
    public String ImageUrl1 = "";
    @DatabaseField
    public String ImageUrl2 = "";
    @DatabaseField
    public String ImageUrl3 = "";
    @DatabaseField
    public int flag;//不需要显示图标为0
    @DatabaseField
    public String show = "";
    /**
     * 支持
     */
    @DatabaseField
    public String support;
    /**
     * 视频链接
     */
    @DatabaseField
    public String video = "";
    /**
     * JSON text of the item's channel element, written by GsonUtils.toJson in parseNewsItem.
     */
    @DatabaseField
    public String channel = "";
    /**
     * 文章来源
     */
    @DatabaseField
    public int from;
    /**
     * 定位 字段
     */
    @DatabaseField
    public String location;
    /**
     * 标题标签
     */
    @DatabaseField
    public String titleTag;
    /**
     * 标题标签颜色
     */
    @DatabaseField
    public String titleTagColor;
    /**
     * 标题标签背景颜色
     */
    public List<String> titleTagBackgroundColor;
    /**
     * 直播文的值 0：直播中         1：未开始        2：已结束
     */
    @DatabaseField
    public String Statusdirect;
    /**
     * 编辑
     */
    @DatabaseField
    public String checker;

    /**
     * 封面展示模式 0 展示小图 1 展示焦点图
     */
    @DatabaseField
    public int uitype;

    /**
     * 焦点图 url
     */
    @DatabaseField
    public String uiimg;

    /**
     * 是否显示频道名称
     */
    @DatabaseField
    public int showchannelname;

    /**
     * Null-tolerant, case-insensitive match used by equals. Two nulls match and a null never
     * matches a non-null: "Abc" against "aBC" is true, and null against "" is false.
     */
    private boolean isFieldEqual(String a, String b) {
        if (a == null && b == null) {
            return true;
        }

        if (a != null && a.equalsIgnoreCase(b)) {
            return true;
        }

        return false;
    }

    /**
     * Compares the listed display fields one by one and stops at the first difference; columns
     * such as id, editor_text, ypic, location, checker, pushtime and ratio are not compared.
     * listData must be non-null. The parameter type is News_list, so this overloads Object.equals
     * rather than overriding it, and collections that call equals(Object) do not use it.
     */
    public boolean equals(News_list listData) {
        boolean flag = isFieldEqual(newsID, listData.newsID)
                && isFieldEqual(title, listData.title)
                && isFieldEqual(ColId, listData.ColId)
                && isFieldEqual(ClassID, listData.ClassID)
                && isFieldEqual(ClassCn, listData.ClassCn)
                && isFieldEqual(absContent, listData.absContent)
                && reply == listData.reply
                && isFieldEqual(replynumber, listData.replynumber)
                && PublishTime == listData.PublishTime
                && isFieldEqual(pic, listData.pic)
                && IsPic == listData.IsPic
                && IsAtlas == listData.IsAtlas
                && isFieldEqual(Url, listData.Url)
                && isFieldEqual(biaoqian, listData.biaoqian) && itemType == listData.itemType
                && IsBigPic == listData.IsBigPic
                && isFieldEqual(BigPic, listData.BigPic)
                && tnum == listData.tnum
                && isFieldEqual(ImageUrl1, listData.ImageUrl1)
                && isFieldEqual(ImageUrl2, listData.ImageUrl2)
                && isFieldEqual(ImageUrl3, listData.ImageUrl3)
                && this.flag == listData.flag
                && isFieldEqual(show, listData.show)
                && isFieldEqual(video, listData.video)
                && from == listData.from
                && isFieldEqual(titleTag, listData.titleTag)
                && isFieldEqual(titleTagColor, listData.titleTagColor)
                && isFieldEqual(adTag, listData.adTag)
                && isad == listData.isad
                && showchannelname == listData.showchannelname;

        return flag;
    }

    @DatabaseField
    public String adTag;//是否为广告 0为不是 1为广告

    @DatabaseField
    public long pushtime;//推送时间，没有推送过为0
    @DatabaseField
    public int isad; //广告的
    @DatabaseField
    public int ratio;//广告的比例
    @DatabaseField
    public String didForAiRefresh;// 智媒体专属 didForAiRefresh
    /**
     * Rows converted from NewsItem.data for non-banner items. The field has no DatabaseField, so
     * rows read back from the cache have it null.
     */
    public List<News_list> data = null;
    /**
     * Nested server items kept unconverted when the server isAtlas string is "27"; like data, this
     * field is not stored.
     */
    public List<NewsListBean.NewsItem> bannerData = null;
    //视频json
    public VideoPackage videoPackage = new VideoPackage();
    /**
     * 见证的相关字段
     */

    public Witness witness;

    /**
     * Target row for a jump, built recursively by parseNewsItem and not stored as a column.
     */
    public News_list jumpdata;

    /**
     * Copies a server item into newsedit and returns that same object, so callers can pass a fresh
     * News_list or a subclass such as Shoucang. Numeric values arrive as strings and are parsed in
     * separate try blocks. A null or non-numeric value makes Integer.valueOf throw, and the field
     * then keeps its prior value, which is 0 on a new instance.
     */
    public static synchronized <T extends News_list> T parseNewsItem(T newsedit,
                                          NewsListBean.NewsItem newsItem, String colId, boolean isZHuanti) {
        // An empty colId keeps the row's existing ColId instead of blanking it; saveData later
        // finds rows by this value.
        if (!TextUtils.isEmpty(colId)) {
            newsedit.ColId = colId;
        }

        // When BaseApplication.sIsXinhunan is set, special-topic lists take the ID from dID if it
        // is present and otherwise from iD; in all other cases the ID comes from tId.
        if (BaseApplication.sIsXinhunan) {
            if (isZHuanti && !TextUtils.isEmpty(newsItem.dID)) {
                newsedit.newsID = newsItem.dID;
            } else {
                newsedit.newsID = newsItem.iD;
            }
        } else {
            newsedit.newsID = newsItem.tId;
        }
        //兼容处理
        if (newsedit.newsID == null) {
            // Keeps newsID non-null, matching the field's default of "".
            newsedit.newsID = "";
        }
        newsedit.isreply = newsItem.isreply;
        newsedit.title = newsItem.title;
        newsedit.editor_text = newsItem.editor_text;
        newsedit.ClassID = newsItem.classID;
        newsedit.ClassCn = newsItem.classCn;
        newsedit.absContent = newsItem.absContent;
        newsedit.PublishTime = newsItem.publishTime;
        newsedit.support = newsItem.support;
        newsedit.ClassIcon = newsItem.ClassIcon;
        newsedit.showchannelname = newsItem.showchannelname;
        newsedit.uiimg = newsItem.uiimg;
        newsedit.uitype = newsItem.uitype;
        newsedit.pushtime = newsItem.pushtime;
        newsedit.zt = newsItem.zt;
        newsedit.Statusdirect = newsItem.statusdirect;
        try {
            // Without the flag, IsPic is derived from pic instead of parsed: an empty pic gives 0
            // and any non-empty URL gives 1.
            if (BaseApplication.sIsXinhunan) {
                newsedit.IsPic = Integer.valueOf(newsItem.isPic);
            } else {
                newsedit.IsPic = TextUtils.isEmpty(newsItem.pic) ? 0 : 1; // 不从服务器取，自己判断
            }
        } catch (Exception e) {
        }
        try {
            newsedit.IsAtlas = Integer.valueOf(newsItem.isAtlas);
        } catch (Exception e) {
        }
        newsedit.Url = newsItem.url;

        newsedit.show = newsItem.show;
        // IsBigPic and BigPic share one try block, so if isBigPic fails to parse, BigPic is not
        // copied either.
        try{
            newsedit.IsBigPic = Integer.valueOf(newsItem.isBigPic);
            newsedit.BigPic = newsItem.bigPic;
        } catch (Exception e) {
        }
        try {
            newsedit.flag = Integer.valueOf(newsItem.flag);
        } catch (Exception e) {
        }
        // Must run after IsPic, IsAtlas and IsBigPic are parsed above, because the layout is
        // chosen from those three values.
        setNewsItemType(newsedit);

        // pic and ypic are copied only for picture items; with IsPic 0 both keep their defaults.
        if (newsedit.IsPic == 1) {
            if (!TextUtils.isEmpty(newsItem.ypic)) {
                newsedit.ypic = newsItem.ypic;
            }
            // 如果是视频或者直播
            if (newsedit.IsAtlas == 7
                    || newsedit.IsAtlas == 12
                    || newsedit.IsAtlas == 20
                    || newsedit.IsAtlas == 21
                    || newsedit.IsAtlas == 98) {
                // For IsAtlas 7, 12, 20, 21 and 98 the thumbnail is the original-size image. For
                // example, IsAtlas 12 with ypic "a" and pic "b" stores "a" in pic.
                newsedit.pic = newsItem.ypic;
            } else {
                newsedit.pic = newsItem.pic;
            }
        }
        try {
            newsedit.reply = Integer.valueOf(newsItem.reply);
        } catch (Exception e) {
        }
        newsedit.replynumber = newsItem.replynumber;
        newsedit.biaoqian = newsItem.biaoqian;
        try {
            newsedit.tnum = Integer.valueOf(newsItem.tnum);
        } catch (Exception e) {
        }

        // The full set of three URLs needs at least three tuji entries. With two entries, the
        // catch leaves ImageUrl1 and ImageUrl2 set and ImageUrl3 at "". With a null tuji, none of
        // them is set.
        if (newsedit.IsAtlas == 1 && newsedit.tnum > 0) {
            try {
                newsedit.ImageUrl1 = newsItem.tuji.get(0).imageUrl;
                newsedit.ImageUrl2 = newsItem.tuji.get(1).imageUrl;
                newsedit.ImageUrl3 = newsItem.tuji.get(2).imageUrl;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (newsItem.video != null && !newsItem.video.isJsonNull()) {
            //  存新的video相关东西
            newsedit.video = GsonUtils.toJson(newsItem.video);
            // The video element is kept as JSON text in the video column and also parsed into
            // videoPackage, whose title is then taken from the row.
            newsedit.videoPackage = VideoPackage.parser(newsedit.video);
            newsedit.videoPackage.title = newsedit.title;
        }
        newsedit.channel = GsonUtils.toJson(newsItem.channel);
        newsedit.from = newsItem.from;
        newsedit.location = newsItem.location;
        newsedit.checker = newsItem.checker;
        newsedit.witness = newsItem.mjz;
        newsedit.didForAiRefresh = newsItem.dID;
        newsedit.titleTag = newsItem.title_tag;
        newsedit.titleTagColor = newsItem.title_tag_color;
        if (newsItem.title_tag_bgcolor != null){
            newsedit.titleTagBackgroundColor = newsItem.title_tag_bgcolor;
        }
        // Only non-empty nested lists are handled. A server isAtlas string of "27" keeps them raw
        // in bannerData; any other value converts them recursively with the same colId and
        // isZHuanti.
        if (newsItem.data != null && newsItem.data.size() > 0) {
            if("27".equalsIgnoreCase(newsItem.isAtlas)) {
                newsedit.bannerData = newsItem.data;
            } else {
                newsedit.data = parseNewsList(newsItem.data, colId, isZHuanti);
            }
        }
        if(newsItem.jumpdata != null) {
            // The jump target is parsed into its own new News_list with isZHuanti false, so its ID
            // never comes from dID.
            newsedit.jumpdata = parseNewsItem(new News_list(), newsItem.jumpdata, colId, false);
        }
        newsedit.adTag = newsItem.ad_tag;
        newsedit.ratio = newsItem.ratio;
        newsedit.isad = newsItem.isad;

        return newsedit;
    }

    public static synchronized List<News_list> parseNewsList(List<NewsListBean.NewsItem> list, String colId, boolean isZHuanti) {
        // Returns a new list with one fresh News_list per server item, in input order; a null
        // input gives an empty list rather than null.
        List<News_list> newsedits = new ArrayList<News_list>();
        if (list != null) {
            for (NewsListBean.NewsItem newsItem : list) {
                News_list newsedit = new News_list();
                // 从网络上返回的实体类转化为本地实体类
                parseNewsItem(newsedit, newsItem, colId, isZHuanti);

                newsedits.add(newsedit);
            }
        }
        return newsedits;
    }

    /**
     * Chooses the layout from IsAtlas first, then IsBigPic, then IsPic, so the order of the checks
     * decides overlaps. IsAtlas 1 with IsBigPic 1 gives TYPE_ATLAS, while IsAtlas 2 with IsBigPic
     * 1 gives TYPE_BIGIMG. If nothing matches, for example IsAtlas 0 with IsPic 5, itemType keeps
     * its previous value.
     */
    public static void setNewsItemType(News_list newsedit) {
        if (newsedit.IsAtlas == TYPE_HEADLINE_NEWS) {
            newsedit.setListItemType(TYPE_HEADLINE_NEWS);
        } else if (newsedit.IsAtlas == TYPE_NEW_AD) {
            newsedit.setListItemType(TYPE_NEW_AD);
        }else if (newsedit.IsAtlas == TYPE_24_HOURS) {
            newsedit.setListItemType(TYPE_24_HOURS);
        }else if (newsedit.IsAtlas == TYPE_CITY_RECOMMEND) {
            newsedit.setListItemType(TYPE_CITY_RECOMMEND);
        } else if (newsedit.IsAtlas == TYPE_LOCAL_LEADER_FOR_AI_MODEL) {
            newsedit.setListItemType(TYPE_LOCAL_LEADER_FOR_AI_MODEL);
        } else if (newsedit.IsAtlas == TYPE_BANNER) {
            newsedit.setListItemType(TYPE_BANNER);
        } else if (newsedit.IsAtlas == TYPE_MAIN_EDITOR_RECOMMEND) {
            newsedit.setListItemType(TYPE_MAIN_EDITOR_RECOMMEND);
        } else if (newsedit.IsAtlas == TYPE_GCDT) {
            newsedit.setListItemType(TYPE_GCDT);
        } else if(newsedit.IsAtlas == 1){
            newsedit.setListItemType(TYPE_ATLAS);
        }else if(newsedit.IsAtlas == 4){
            newsedit.setListItemType(TYPE_VIDEO);
        }else if (newsedit.IsAtlas == TYPE_JINGXUAN) {
            newsedit.setListItemType(TYPE_JINGXUAN);
        } else if (newsedit.IsBigPic == 1) {
            newsedit.setListItemType(TYPE_BIGIMG);
        }  else if (newsedit.IsAtlas == TYPE_ATLAS) {
            // IsAtlas 2, the value of TYPE_ATLAS, selects the special-topic layout TYPE_SUB.
            newsedit.setListItemType(TYPE_SUB);
        } else if (newsedit.IsAtlas == TYPE_TOPIC) {
            // IsAtlas 7, the value of TYPE_TOPIC, selects layout code 3, which is TYPE_AD.
            newsedit.setListItemType(TYPE_AD);
        } else if (newsedit.IsPic == 0) {
            newsedit.setListItemType(TYPE_TEXT);
        } else if (newsedit.IsPic == 1) {
            newsedit.setListItemType(TYPE_THUMB);
        }
    }
    /**
     * 分析最新推荐的频道 字段 Channel
     */
    public synchronized static ArrayList<News_list> parseChannelRecommend(String Channel) {
        // Returns an empty list for an empty string. Each element needs NewsID, title, ClassID,
        // ClassCn, IsPic, Pic, IsAtlas and Url. A missing key throws JSONException, which ends the
        // loop and returns the rows built so far; if the second of three elements lacks Url, only
        // the first row is returned. setNewsItemType is not called, so itemType stays 0.
        ArrayList<News_list> list = new ArrayList<>();
        if (!TextUtils.isEmpty(Channel)) {
            try {
                JSONArray jsonArray = new JSONArray(Channel);
                for (int i = 0; i < jsonArray.length(); i++) {
                    News_list news_list = new News_list();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    news_list.newsID = jsonObject.getString("NewsID");
                    news_list.title = jsonObject.getString("title");
                    news_list.ClassID = jsonObject.getString("ClassID");
                    news_list.ClassCn = jsonObject.getString("ClassCn");
                    news_list.IsPic = jsonObject.getInt("IsPic");
                    news_list.pic = jsonObject.getString("Pic");
                    news_list.IsAtlas = jsonObject.getInt("IsAtlas");
                    news_list.Url = jsonObject.getString("Url");

                    // 是否为见证的详情
                    if (jsonObject.has("mjz") && !TextUtils.isEmpty(jsonObject.getJSONObject("mjz").toString())) {
                        // mjz is optional; when present it must be a JSON object, and Gson decodes
                        // it into a Witness.
                        news_list.witness = GsonUtils.fromLocalJson(jsonObject.getJSONObject("mjz").toString(),
                                Witness.class);
                    }
                    list.add(news_list);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }


    /**
     * Replaces the cached rows of one column: stored rows whose ColId equals columnId are deleted,
     * then datas is inserted as given. An empty columnId does nothing, and a null or empty datas
     * only clears the column. Inserted rows keep their own ColId, so a later call finds them only
     * if that value equals columnId.
     */
    public static void saveData(List<News_list> datas, String columnId) {
        if (TextUtils.isEmpty(columnId)) {
            return;
        }
        NewsDBHelper helper = NewsDBHelper.getInstance(BaseApplication.INSTANCE);
        RuntimeExceptionDao<News_list, Integer> dao = helper
                .getCachedDao(News_list.class);

        // "ColId" is the column name ORMLite derives from the field name, so renaming the field
        // changes this query.
        List<News_list> old_datas = dao.queryForEq("ColId", columnId);

        if (old_datas != null && old_datas.size() > 0) {
            dao.delete(old_datas);
        }
        if (datas != null && datas.size() > 0) {
            dao.create(datas);
        }
    }


    // 收藏栏目专属  初始化的item
    public static int getFavItemType(int isAtlas, int isBigPiic, int isPic) {
        // Maps a favorite record's codes to a layout, checked in order. isBigPiic 1 wins first,
        // then isAtlas 2 gives TYPE_SUB, and the plain-article codes fall to text or thumbnail by
        // isPic. The remaining listed codes map to their own layouts. Unlisted codes, or an isPic
        // other than 0 or 1, give -1; for example isAtlas 4 returns -1 here, although
        // setNewsItemType maps it to TYPE_VIDEO.
        if (isBigPiic == 1) {
            return TYPE_BIGIMG;
        } else if (isAtlas == TYPE_ATLAS) {
            return TYPE_SUB;
        } else if (isAtlas == 0
                || isAtlas == TYPE_VIDEO
                || isAtlas == 9
                || isAtlas == 10
                || isAtlas == 13
                || isAtlas == 14
                || isAtlas == TYPE_JINGXUAN) {
            if (isPic == 0) {
                return TYPE_TEXT;
            } else if (isPic == 1) {
                return TYPE_THUMB;
            } else {
                return -1;
            }
        } else if (isAtlas == 1) {
            return TYPE_ATLAS;
        } else if(isAtlas == 20){
            return TYPE_TOPIC;
        } else if (isAtlas == 26) {
            return TYPE_GCDT;
        } else if(isAtlas == 29){
            return TYPE_MAIN_EDITOR_RECOMMEND;
        } else if(isAtlas == 27){
            return TYPE_BANNER;
        } else if(isAtlas == 34){
            return TYPE_LOCAL_LEADER_FOR_AI_MODEL;
        }else if(isAtlas == 28){
            return TYPE_24_HOURS;
        }else if(isAtlas == 32){
            return TYPE_CITY_RECOMMEND;
        }else if (isAtlas == 30) {
            return TYPE_NEW_AD;
        } else if(isAtlas == 33){
            return TYPE_HEADLINE_NEWS;
        }else {
            return -1;
        }
    }

    // 将实体转化为映射请求实体
    public BaseRouter getRouter() {
        // Copies the fields needed to open the item into a BaseRouter; the witness is carried as
        // JSON text.
        BaseRouter router = new BaseRouter();

        // 见证

        if(this.witness != null){
            router.witnessJson = GsonUtils.toJson(witness);
        }
        router.isAtlas = this.IsAtlas;
        router.title = title;
        router.newsId = newsID;
        router.classId = ClassID;
        if (!TextUtils.isEmpty(ColId)) {
            // A non-empty ColId must be a decimal integer, because Integer.parseInt throws
            // NumberFormatException otherwise; an empty ColId leaves columnId at its default.
            router.columnId = Integer.parseInt(ColId);
        }
        router.url = Url;
        router.smallPicUrl = pic;
        router.absContent = absContent;
        router.flag = flag;

        router.IsBigPic = IsBigPic;
        router.BigPic = BigPic;
        router.zt = zt;
        router.from = from;
        router.publishTime = PublishTime;
        router.classCn = ClassCn;
        router.didForAiRefresh = didForAiRefresh;
        router.isWZ = isWz;
        return router;
    }

}
