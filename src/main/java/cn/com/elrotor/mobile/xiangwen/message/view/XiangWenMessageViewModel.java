/*
 * Holds one message as public strings. XiangWenMessageView shows subject, content and send_time
 * and opens url on tap; id is not read there.
 */
package cn.com.elrotor.mobile.xiangwen.message.view;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * One message of the user's xiangwen message list.
 */
@NotProguard
public class XiangWenMessageViewModel extends BaseViewModel {
    public String id;
    public String subject;
    public String content;
    public String send_time;
    public String url;
}
