/*
 * Plain public fields with no logic and no defaults, so readers must allow for any of them,
 * app_param included, to be null.
 */
package cn.com.elrotor.mobile.wxhn.main.bean;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * One message of the message dialog (MessageDialogInfo.data), in the form of a push message that
 * MessageNotifyDialog.show reads: the page it opens, the kind ("3" = a reply to a complaint), its
 * tag, and who sent it.
 */
@NotProguard
public class DataBean {
    public String jump_url;
    public String message_type_id;
    public String tag_type_id;
    public AppParam app_param;

    @NotProguard
    public static class AppParam {
        public String avatar;
        public String username;
    }
}
