/*
 * Keeps the latest and hot buttons in step with the static order shared by the lists. On a change
 * it updates that order and posts a refresh event on the bus.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.headview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemWitnessHeadViewBinding;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomePresenter;

/**
 * The head row of a witness video list: "latest" and "hot" set the shared order of the lists
 * (WitnessHomePresenter.orderType) and ask them to reload.
 */
@SuppressLint("ViewConstructor")
public class WitnessHeadView extends BaseViewImpl<ItemWitnessHeadViewBinding, WitnessHeadViewModel> {

    public WitnessHeadView(Context context) {
        super(context);
        // The view itself handles both buttons in onClick.
        dataBinding.btnNew.setOnClickListener(this);
        dataBinding.btnHot.setOnClickListener(this);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_witness_head_view;
    }

    @Override
    public void setDataToView(WitnessHeadViewModel viewModel) {
        dataBinding.setWitness(viewModel);
        // Selection follows the shared order, not the bound model, so a rebound row shows the
        // order in force.
        showOrder();
    }

    private void showOrder() {
        // "0" selects latest and "1" selects hot; any other value selects neither.
        dataBinding.btnNew.setSelected("0".equals(WitnessHomePresenter.orderType));
        dataBinding.btnHot.setSelected("1".equals(WitnessHomePresenter.orderType));
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the hot button counts as latest.
        String order = v.getId() == R.id.btn_hot ? "1" : "0";
        // Tapping the order already in force posts nothing and causes no reload.
        if (!order.equals(WitnessHomePresenter.orderType)) {
            WitnessHomePresenter.orderType = order;
            showOrder();
            // Posted after the order is stored, so anything reloading on the event sends the new
            // order.
            RxBus.getDefault().post(new WitnessOrderRefreshEvent());
        }
    }

    @Override
    public void onRootClick(View view) {
    }
}
