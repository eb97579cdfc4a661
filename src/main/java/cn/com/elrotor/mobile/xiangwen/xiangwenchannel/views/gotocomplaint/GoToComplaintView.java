package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;

/**
 * A row that opens the complaint form (its first step, the complaint type).
 */
public class GoToComplaintView extends TextView implements IView<GoToComplaintViewModel> {

    public GoToComplaintView(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText(R.string.xw_go_to_complaint);
        setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), XiangWenComplaintTypeActivity.class)));
    }

    @Override
    public void setData(GoToComplaintViewModel data) {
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
