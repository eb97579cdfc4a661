/*
 * Common envelope of server replies, read by Gson: statecode 1 means success to the checks in this
 * module, and ErrorID also accepts the JSON name error_id.
 */
package cn.com.elrotor.mobile.network.beans;

import com.google.gson.annotations.SerializedName;

public class BaseBean {
    public int statecode;
    @SerializedName(alternate = {"error_id"}, value = "ErrorID")
    public int ErrorID;
    public String message;
    public long time;
    /** 错误码，区分错误来源 */
    @SerializedName("errorcode")
    public int errorcode = -1;

    public BaseBean() {
    }

    public BaseBean(int state, int errorID, String message) {
        this.statecode = state;
        this.ErrorID = errorID;
        this.message = message;
    }

    /**
     * Copies only state, ErrorID and message; time stays 0 and errorcode goes back to -1.
     */
    public BaseBean(BaseBean response) {
        this(response.statecode, response.ErrorID, response.message);
    }

}
