/*
 * Fixes the shared link row to the R.string.xw_menu text and LatestFeedbackActivity, so a tap
 * starts that activity. Layout and tap handling come from XiangwenLinkRowView.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.loadmore;

import android.content.Context;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.latestfeedback.LatestFeedbackActivity;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.XiangwenLinkRowView;

/**
 * The "more" row: opens the whole list of latest complaints.
 */
public class XiangwenLoadMoreView extends XiangwenLinkRowView<XiangwenLoadMoreViewModel> {

    public XiangwenLoadMoreView(Context context) {
        super(context, R.string.xw_menu, LatestFeedbackActivity.class);
    }
}
