package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.loadmore;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.latestfeedback.LatestFeedbackActivity;

/**
 * The "more" row: opens the whole list of latest complaints.
 */
public class XiangwenLoadMoreView extends TextView implements IView<XiangwenLoadMoreViewModel> {

    public XiangwenLoadMoreView(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText(R.string.xw_menu);
        setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), LatestFeedbackActivity.class)));
    }

    @Override
    public void setData(XiangwenLoadMoreViewModel data) {
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
