/*
 * Fixes the shared link row to the go-to-complaint text and XiangWenComplaintTypeActivity. Layout
 * and tap handling come from XiangwenLinkRowView.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint;

import android.content.Context;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.XiangwenLinkRowView;

/**
 * A row that opens the complaint form (its first step, the complaint type).
 */
public class GoToComplaintView extends XiangwenLinkRowView<GoToComplaintViewModel> {

    public GoToComplaintView(Context context) {
        super(context, R.string.xw_go_to_complaint, XiangWenComplaintTypeActivity.class);
    }
}
