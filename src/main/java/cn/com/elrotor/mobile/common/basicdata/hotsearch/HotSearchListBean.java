/*
 * Gson model for the hot search response: the data array becomes a list of entries with a name,
 * type and id. Each entry gives its name as the text a marquee view shows.
 */
package cn.com.elrotor.mobile.common.basicdata.hotsearch;

import cn.com.elrotor.mobile.common.views.marqueeview.IMarqueeItem;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotSearchListBean extends BaseBean {
    @Expose
    @SerializedName("data")
    public List<HotSearch> hotSearchList = null;

    public HotSearchListBean(int statecode, int errorID, String msg) {
        super(statecode, errorID, msg);
    }

    public class HotSearch implements IMarqueeItem {
        @Expose
        @SerializedName("name")
        public String hotSearchName;
        @Expose
        @SerializedName("type")
        public  int hotSearchType;
        @Expose
        @SerializedName("id")
        public String hotSearchId;

        @Override
        public CharSequence marqueeMessage() {
            return hotSearchName;
        }
    }
}
