/*
 * Models a paged list response whose items are Value records. Top-level desc, lasttime and rtime
 * sit beside a nested Data block. Data repeats lasttime and rtime and carries paging totals. It
 * holds two separate item lists, one under the key value and one under data. Gson fills every
 * field through the key named in its @SerializedName.
 */
package cn.com.elrotor.mobile.xhnnews.api.beans;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LboListBean extends BaseBean {

    @SerializedName("desc")
    @Expose
    public String desc;
    @SerializedName("lasttime")
    @Expose
    public String lastTime;
    /**
     * Top-level rtime. Data has its own rTime from the nested object, and the two are parsed
     * independently.
     */
    @SerializedName("rtime")
    @Expose
    public Integer rTime;
    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * Sets only the inherited status fields. Every declared field keeps its default until parsing
     * fills it.
     */
    public LboListBean(int statecode, int errorId, String message) {
        super(statecode, errorId, message);
    }


    /**
     * Hands the whole BaseBean to the parent's copy constructor rather than copying its fields one
     * by one as the sibling beans do.
     */
    public LboListBean(BaseBean baseBean) {
        super(baseBean);
    }



    /**
     * Inner class, so a Data instance is bound to an enclosing LboListBean.
     */
    public class Data {

        @SerializedName("lasttime")
        @Expose
        public String lastTime;
        @SerializedName("default")
        @Expose
        public Integer defaultFlag;
        @SerializedName("flag")
        @Expose
        public Integer flag;
        @SerializedName("rtime")
        @Expose
        public Integer rTime;
        /**
         * Parsed as strings, so callers must convert totalPages and total before comparing or
         * doing arithmetic.
         */
        @SerializedName("totalpages")
        @Expose
        public String totalPages;
        @SerializedName("total")
        @Expose
        public String total;
        /**
         * The value and data lists share the Value type but are filled from different keys, and
         * either one stays null when its key is missing.
         */
        @SerializedName("value")
        @Expose
        public List<Value> values = null;
        @SerializedName("data")
        @Expose
        public List<Value> dataList = null;
    }

    /**
     * One list item. Its string and boxed fields are null whenever the server omits the matching
     * key.
     */
    public class Value {

        @SerializedName("BigPic")
        @Expose
        public String bigPic;
        @SerializedName("ClassCn")
        @Expose
        public String className;
        @SerializedName("IsAtlas")
        @Expose
        public Integer isAtlas;
        @SerializedName("IsBigPic")
        @Expose
        public Integer isBigPic;
        @SerializedName("IsDirect")
        @Expose
        public String isDirect;
        @SerializedName("IsPic")
        @Expose
        public String isPic;
        /**
         * Kept as an Integer, so the timestamp is limited to the 32-bit signed range.
         */
        @SerializedName("PublishTime")
        @Expose
        public Integer publishTime;
        /**
         * JSON key ID maps to newsId, and the separate DID key maps to did.
         */
        @SerializedName("ID")
        @Expose
        public String newsId;
        @SerializedName("ParentID")
        @Expose
        public String parentId;
        @SerializedName("Statusdirect")
        @Expose
        public String statusDirect;
        @SerializedName("Url")
        @Expose
        public String url;
        @SerializedName("absContent")
        @Expose
        public String absContent;
        @SerializedName("DID")
        @Expose
        public String did;
        @SerializedName("flag")
        @Expose
        public Integer flag;
        @SerializedName("Hits")
        @Expose
        public String hits;
        @SerializedName("show")
        @Expose
        public String show;
        @SerializedName("ClassID")
        @Expose
        public String classId;
        /**
         * The biaoqian key is read into a field named tag.
         */
        @SerializedName("biaoqian")
        @Expose
        public String tag;
        @SerializedName("icon")
        @Expose
        public String icon;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("uu")
        @Expose
        public String uu;
        @SerializedName("tnum")
        @Expose
        public Integer tnum;
        @SerializedName("uv")
        @Expose
        public String uv;
        @SerializedName("tid")
        @Expose
        public Integer tid;
        @SerializedName("pic")
        @Expose
        public String pic;
        @SerializedName("ypic")
        @Expose
        public String ypic;
        @SerializedName("isreply")
        @Expose
        public Integer isReply;
        @SerializedName("reply")
        @Expose
        public Integer reply;
        @SerializedName("replynumber")
        @Expose
        public String replyNumber;

    }
}
