/*
 * Gson model for a response whose data object holds a square block with a more field and a list of
 * dated entries, a recommend list of titled items, and an entrance list of named links with icons.
 * Each field's JSON key comes from @SerializedName, and @Expose keeps the field in Gson setups
 * that exclude unmarked fields.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceActivityZhuantiBean extends BaseBean {


    /**
     * Null when the response carries no data key.
     */
    @SerializedName("data")
    @Expose
    public Data data;

    public class Datum {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("pic")
        @Expose
        public String pic;
        /**
         * Start and end times stay raw strings; nothing here parses them.
         */
        @SerializedName("start_time")
        @Expose
        public String startTime;
        @SerializedName("end_time")
        @Expose
        public String endTime;
        /**
         * Boxed, so an absent or null state stays null rather than 0.
         */
        @SerializedName("state")
        @Expose
        public Integer state;


    }

    public class Entrance {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("icon")
        @Expose
        public String icon;
        @SerializedName("url")
        @Expose
        public String url;


    }

    public class Recommend {

        @SerializedName("pic")
        @Expose
        public String pic;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("publish_time")
        @Expose
        public String publishTime;
        @SerializedName("class_name")
        @Expose
        public String className;
        @SerializedName("scheme")
        @Expose
        public String scheme;
        @SerializedName("from")
        @Expose
        public String from;

    }

    public class Square {

        @SerializedName("more")
        @Expose
        public String more;
        /**
         * The field name differs from its JSON key: the data array nested inside square fills
         * datums, not the outer data field.
         */
        @SerializedName("data")
        @Expose
        public List<Datum> datums = null;


    }
    /**
     * Type of the top-level data field; its three members are read independently, and any of them
     * may be absent and left null.
     */
    public class Data {

        @SerializedName("square")
        @Expose
        public Square square;
        @SerializedName("recommend")
        @Expose
        public List<Recommend> recommend = null;
        @SerializedName("entrance")
        @Expose
        public List<Entrance> entrance = null;


    }
}
