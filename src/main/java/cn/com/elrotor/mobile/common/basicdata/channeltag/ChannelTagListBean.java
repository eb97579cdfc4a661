/*
 * Gson model for a channel tag response: a list of groups, each with an id, a title and a nested
 * list of channel entries read from the JSON keys classid, title, from and lbo.
 */
package cn.com.elrotor.mobile.common.basicdata.channeltag;

import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelTagListBean extends BaseBean {
    @Expose
    @SerializedName("data")
    public List<Datum> datumList = null;

    public ChannelTagListBean(int statecode, int errorID, String msg) {
        super(statecode, errorID, msg);
    }

    public class Datum {
        @Expose
        @SerializedName("classid")
        public String classId;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("class")
        public List<Clas> classes = null;
    }

    public static class Clas {
        @Expose
        @SerializedName("classid")
        public String classId;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("from")
        public String source;
        @Expose
        @SerializedName("lbo")
        public String lbo;

        public String label;
    }

}
