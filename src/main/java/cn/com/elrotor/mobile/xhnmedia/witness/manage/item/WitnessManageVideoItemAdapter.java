package cn.com.elrotor.mobile.xhnmedia.witness.manage.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessManageCheckBoxEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnmedia.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Row adapter for the video list; every checkbox toggle is posted on the bus tagged with the
 * sourceIndex given at construction.
 */
public class WitnessManageVideoItemAdapter extends BaseQuickAdapter<WitnessManageItemViewModel, BaseViewHolder> {

    private int sourceIndex;

    public WitnessManageVideoItemAdapter(int sourceIndex, List<WitnessManageItemViewModel> dataList) {
        super(R.layout.item_witness_manage_video, dataList);
        this.sourceIndex = sourceIndex;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WitnessManageItemViewModel item) {
        baseViewHolder.setText(R.id.tv_title_item_witness_manage, item.title);
        baseViewHolder.setText(R.id.tv_class_item_witness_manage, item.className);
        baseViewHolder.setText(R.id.tv_time_item_witness_manage, item.time);
        // With an empty imageUrl the placeholder is shown, so a recycled row does not keep the
        // previous row's picture.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            ImageView imageView = baseViewHolder.getView(R.id.iv_item_witness_manage);
            Context context = imageView.getContext();
            CommonTools.loadRoundedImage(context, item.imageUrl, imageView, R.drawable.default_pic, R.drawable.default_pic, imageView.getResources().getDimensionPixelOffset(R.dimen.x5));
        } else {
            ImageView imageView = baseViewHolder.getView(R.id.iv_item_witness_manage);
            // A load still running for the row's previous item is cancelled, so it cannot put
            // that picture back over the placeholder.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.default_pic);
        }

        // The play icon shows only when the item has a video URL.
        if (!TextUtils.isEmpty(item.videoUrl)) {
            baseViewHolder.setGone(R.id.iv_item_witness_manage_play, true);
            baseViewHolder.addOnClickListener(R.id.iv_item_witness_manage_play);
        } else {
            baseViewHolder.setGone(R.id.iv_item_witness_manage_play, false);
        }

        // The old listener is removed and the checked state set before the new listener is
        // attached, so no event fires for the old listener on a recycled row.
        baseViewHolder.setOnCheckedChangeListener(R.id.cb_item_witness_manage, null);
        baseViewHolder.setChecked(R.id.cb_item_witness_manage, item.checked);
        // The tag points the shared listener at the item currently bound to this row, not the one
        // from when the listener was made.
        baseViewHolder.itemView.findViewById(R.id.cb_item_witness_manage).setTag(item);
        baseViewHolder.setOnCheckedChangeListener(R.id.cb_item_witness_manage, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                WitnessManageItemViewModel viewModel = (WitnessManageItemViewModel) compoundButton.getTag();
                // The model keeps the selection so that rebinding after scrolling shows the same
                // state.
                viewModel.checked = b;
                RxBus.getDefault().post(
                        new WitnessManageCheckBoxEvent(sourceIndex, b));
            }
        });
    }
}
