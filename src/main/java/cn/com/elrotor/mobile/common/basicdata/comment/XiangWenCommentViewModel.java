/*
 * Read-only comment record: the fields are filled from the response json and exposed through
 * getters named after its snake_case keys.
 */
package cn.com.elrotor.mobile.common.basicdata.comment;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * A comment of a xiangwen (complaint) item, as the xiangwen api sends it; create_time is a date
 * text.
 */
@NotProguard
public class XiangWenCommentViewModel extends BaseViewModel {
    private String id;
    private String user_id;
    private String user_name;
    private String avatar;
    private String content;
    /**
     * Kept as the text received; nothing here parses it into a date.
     */
    private String create_time;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
