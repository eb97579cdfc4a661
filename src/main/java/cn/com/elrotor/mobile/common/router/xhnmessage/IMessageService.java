/*
 * Service contract for messages: binds an unread-count badge to two TextViews, and exposes calls
 * that refresh messages and update the unread count.
 */
package cn.com.elrotor.mobile.common.router.xhnmessage;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMessageService extends IProvider {

    void bindMessageBadge(Context ctx, TextView button, TextView tv_count);

    void refreshMessages();

    void updateUnreadCount();
}
