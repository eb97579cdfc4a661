/*
 * Binds a video card's view model to its layout. A tap on the card goes to the action listener set
 * through the base view, along with the card and its bound model.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.videoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.databinding.ListItemWitnessVideoBinding;

/**
 * A witness video card of the lists; a tap on it reports the card with its list position (the
 * view's tag) to the action listener.
 */
@SuppressLint("ViewConstructor")
public class WitnessVideoView extends BaseViewImpl<ListItemWitnessVideoBinding, WitnessVideoViewModel> {

    /**
     * @param isShouCang the card stands in a favourites list (the same card there)
     */
    public WitnessVideoView(Context context, boolean isShouCang) {
        super(context);
    }

    public void setIndex(int index) {
        // The position rides on the view's tag, so a listener given the card can read it back.
        setTag(index);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.list_item_witness_video;
    }

    @Override
    public void setDataToView(WitnessVideoViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }

    @Override
    public void onRootClick(View view) {
        // With no listener set, a tap does nothing.
        if (actionListener != null) {
            actionListener.onAction(this, viewModel);
        }
    }
}
