package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenreply;

import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;

/**
 * A complaint shown with its reply, as a card.
 */
public class XiangwenReplyItemViewModel extends ComplaintViewModel {
}
