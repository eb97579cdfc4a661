/*
 * Describes the news detail response: BaseBean supplies the status, code and message, and DataBean
 * holds the article itself. Several sections (ads, comments, topics, pushed and related lists,
 * plus media inside DataBean) stay as raw JsonElement, so each can be parsed later according to
 * whatever shape it arrives in. Gson maps JSON keys to field names, so these names, including
 * their mixed capitalisation, must match the server keys exactly or the value is left at its
 * default.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.JsonElement;

@NotProguard
public class NewsDetailPackage extends BaseBean {
    /**
     * Kept as unparsed JSON; callers read or convert it themselves.
     */
    public JsonElement adimg;
    public JsonElement comment;
    public DataBean data;
    public JsonElement huati;
    public JsonElement pushlist;
    public JsonElement related;

    /**
     * Builds a package carrying only a status, code and message, with every payload field left
     * null.
     */
    public NewsDetailPackage(int status, int code, String message) {
        super(status, code, message);
    }

    /**
     * Copies the base fields from an existing bean; the payload fields stay null.
     */
    public NewsDetailPackage(BaseBean bean) {
        super(bean);
    }

    @NotProguard
    public static class DataBean {
        /**
         * Upper-case names follow the server's keys and cannot be renamed without breaking the
         * mapping.
         */
        public String Author;
        public String ClassCn;
        public String ClassID;
        public String Content;
        public String Editor;
        public int Hits;
        public JsonElement IMG;
        public String IsPic;
        public int IsAtlas;
        public String ParentName;
        public int ParentID;
        public int PublishTime;
        public String Source;
        public String Url;
        public String absContent;
        public int reply;
        public int flag;
        public String ID;
        public String tnum;
        public int ClassStore;
        public String desc;
        public String share_desc;
        public String share_img;


        public String content_text;
        public String replynumber;
        public String icon_like;
        public String icon_liked;
        public String editor_text;
        /**
         * Starts at 0 and keeps that value when the key is absent from the response.
         */
        public int issupport = 0;
        public String supportstr;
        public int support;
        public String pic;
        public int zt;
        public int css_type;
        public int isStore;
        public int isreply;
        public int isindex;

        /**
         * These duplicate the outer package's section names; the two sets are separate fields and
         * are filled independently from their own JSON level.
         */
        public JsonElement adimg;
        public JsonElement huati;
        public JsonElement tuji;
        public JsonElement pushlist;
        public JsonElement related;
        public JsonElement comment;
        public JsonElement video;
        public JsonElement contentvideo;
        public JsonElement audio;
        public String title;
    }
}
