/*
 * Models the response that reports a channel update. It adds a nested data object holding an
 * update integer to the status fields inherited from BaseBean. The fields are read by Gson through
 * their @SerializedName keys.
 */
package cn.com.elrotor.mobile.xhnnews.api.beans;

import cn.com.elrotor.mobile.base.util.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class ChannelUpateBean extends BaseBean {

    @SerializedName("data")
    @Expose
    public Data data;


    /**
     * Copies only the status code, error id and message, so data stays null until it is filled by
     * parsing.
     */
    public ChannelUpateBean(BaseBean baseBean){
        super(baseBean.statecode, baseBean.ErrorID, baseBean.message);
    }

    public ChannelUpateBean(int statecode, int errorId, String message) {
        super(statecode, errorId, message);
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing ChannelUpateBean.
     */
    @NotProguard
    public class Data {

        @SerializedName("update")
        @Expose
        public int update;

    }
}
