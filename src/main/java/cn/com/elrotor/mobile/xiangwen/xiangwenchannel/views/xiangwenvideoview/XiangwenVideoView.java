/*
 * Shows a list item bound to a XiangWenVideoViewModel through data binding with the
 * item_xw_tousu_video layout. A tap on the root navigates through ARouter to a column page,
 * passing the model's id and a fixed parent name. Taps on either of the two video cards route
 * through IntentUtil to that video's own router. Each card tap then calls
 * CommonTools.disableViewOneSecond on the tapped view.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwTousuVideoBinding;

import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("ViewConstructor")
public class XiangwenVideoView extends BaseNewsListItemView<ItemXwTousuVideoBinding, XiangWenVideoViewModel> {
    public XiangwenVideoView(Context context) {
        super(context, false);
    }

    @Override
    public void onRootClick(View v) {
        // The route path and the two extra keys must match what the target page reads; ParentID
        // comes from the currently bound model's id.
        ARouter.getInstance()
                .build("/xhnnews/cloumn/first")
                .withString("ParentID", viewModel.id)
                .withString("ParentName", "视频投诉")
                .navigation();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_xw_tousu_video;
    }

    @Override
    public void setDataToView(XiangWenVideoViewModel xiangWenVideoViewModel) {
        this.dataBinding.setViewModel(xiangWenVideoViewModel);
        // The listeners are set again on every bind, so a recycled view always holds the same
        // shared listener instance.
        dataBinding.video1Cardview.setOnClickListener(clickListener);
        dataBinding.video2Cardview.setOnClickListener(clickListener);
    }

    /**
     * viewModel is read when the click happens rather than when the listener is built, so a tap
     * always uses whichever model was bound last.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.video1_cardview) {
                // viewModel.video1 must be non-null when the first card is tapped, because
                // getRouter is called on it directly.
                IntentUtil.routeModel(getContext(), viewModel.video1.getRouter());
            }else if (v.getId() == R.id.video2_cardview) {
                IntentUtil.routeModel(getContext(), viewModel.video2.getRouter());
            }
            // Runs after either branch, and also for any other view id that reaches this listener.
            CommonTools.disableViewOneSecond(v);
        }
    };
}
