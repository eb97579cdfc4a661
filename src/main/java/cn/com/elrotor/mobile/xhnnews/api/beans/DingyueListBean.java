/*
 * Models the subscribed-channel catalogue returned by CgiNewsListApiInterface.getDingyueList. The
 * catalogue is a list of named categories, and each category holds a list of Channel entries. Gson
 * fills the fields from the JSON keys in @SerializedName. Boxed Integer fields stay null when
 * their key is absent, while int fields such as version and from fall back to 0.
 */
package cn.com.elrotor.mobile.xhnnews.api.beans;

import cn.com.elrotor.mobile.base.util.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class DingyueListBean extends BaseBean {


    @SerializedName("version")
    @Expose
    public int version;
    /**
     * Stays null, not empty, when the response carries no data key, so readers must check for null
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    public List<ChannelCategory> data = null;



    /**
     * Keeps the status code, error id and message of an existing BaseBean and leaves version at 0
     * and data null.
     */
    public DingyueListBean(BaseBean baseBean){
        super(baseBean.statecode, baseBean.ErrorID, baseBean.message);
    }

    public DingyueListBean(int statecode, int errorId, String message) {
        super(statecode, errorId, message);
    }

    @NotProguard
    public class ChannelCategory {

        @SerializedName("name")
        @Expose
        public String name;
        /**
         * The same JSON key, data, holds categories at the top level and channels here.
         */
        @SerializedName("data")
        @Expose
        public List<Channel> data = null;

    }

    @NotProguard
    public class Channel {

        @SerializedName("classid")
        @Expose
        public String classid;
        @SerializedName("title")
        @Expose
        public String title;
        /**
         * The key is spelled exactly as the server sends it, so renaming it here would break the
         * match.
         */
        @SerializedName("defult")
        @Expose
        public Integer defult;
        @SerializedName("flag")
        @Expose
        public Integer flag;
        @SerializedName("orders")
        @Expose
        public Integer orders;
        @SerializedName("IsAds")
        @Expose
        public String isAds;
        /**
         * A primitive int, so a missing from key reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        @SerializedName("from")
        @Expose
        public int from;
        @SerializedName("Image")
        @Expose
        public String image;
        @SerializedName("Adsplace")
        @Expose
        public String adsplace;
        @SerializedName("lbo")
        @Expose
        public String lbo;
        /**
         * Boxed, so null means the key was absent, unlike an explicit 0.
         */
        @SerializedName("noLogin")
        @Expose
        public Integer noLogin;
        @SerializedName("dingyue_orders")
        @Expose
        public Integer dingyue_orders;
        @SerializedName("isArea")
        @Expose
        public Integer isArea;

    }
}
