/*
 * List row that inflates the broadcast layout and hands each BroadcastViewModel to its data
 * binding. Taps on the row do nothing.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.broadcastview;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.BroadcastViewBinding;

/**
 * The broadcast card of a complaint list (broadcast_view).
 */
public class BroadcastView extends BaseNewsListItemView<BroadcastViewBinding, BroadcastViewModel> {
    public BroadcastView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.broadcast_view;
    }

    @Override
    public void setDataToView(BroadcastViewModel data) {
        // This only hands the model to the binding; no view is written here directly.
        dataBinding.setViewModel(data);
    }

    /**
     * Left empty, so tapping the card opens nothing.
     */
    @Override
    public void onRootClick(View view) {
    }
}
