/*
 * Plain row data filled by TougaoListModel.onSuccess. TougaoViewBindingImpl shows title, content
 * and time, while messageId, jumpUrl and status are not bound there.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao.itemview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * One submission/message row: title (BaseViewModel.title), content, time, the link a tap opens
 * and the read status ("0" unread, "1" read).
 */
public class TougaoViewModel extends BaseViewModel {
    public String messageId;
    public String content;
    public String time;
    public String jumpUrl;
    public String status;
}
