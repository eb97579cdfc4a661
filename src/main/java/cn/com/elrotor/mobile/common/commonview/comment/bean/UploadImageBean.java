/*
 * Holds an upload response whose status codes go to BaseBean and whose returned payload stays as
 * raw JSON for the caller to read.
 */
package cn.com.elrotor.mobile.common.commonview.comment.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.google.gson.JsonElement;

@NotProguard
public class UploadImageBean extends BaseBean {

    /**
     * 上传后返回的数据
     */
    public JsonElement data;

    public UploadImageBean(int httpcode, int errorcode, String errorstring) {
        super(httpcode, errorcode, errorstring);
    }

}
