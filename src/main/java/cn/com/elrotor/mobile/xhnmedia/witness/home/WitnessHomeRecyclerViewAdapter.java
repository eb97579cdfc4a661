/*
 * Shows a list of view models in a RecyclerView as a header view followed by video views. View
 * types are chosen by model class. When the layout manager is a GridLayoutManager, position 0
 * spans the full row and every other position takes one column. Video views get this adapter as
 * their action listener and their position as index. A video action is forwarded to IVideoClicked
 * with the position read from the clicked view's tag, and setItems swaps the whole list and
 * redraws.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadView;
import cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoView;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WitnessHomeRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> implements IActionListener {
    /**
     * May be null; getItemCount then reports 0.
     */
    private List<BaseViewModel> items;
    private IVideoClicked listener;

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_VIDEO = 1;

    public WitnessHomeRecyclerViewAdapter(List<BaseViewModel> items, IVideoClicked listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof WitnessHeadViewModel) {
            return TYPE_HEAD;
        } else if (items.get(position) instanceof WitnessVideoViewModel) {
            return TYPE_VIDEO;
        }

        // Any other model type yields -1, for which onCreateViewHolder returns null.
        return -1;
    }

    @Override
    public void onAction(View view, BaseViewModel model) {
        if (listener != null) {
            // The tag is unboxed to int, so the clicked view must carry an Integer tag, or the
            // cast fails.
            listener.onVideoClicked((int) view.getTag());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull @NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With span count 2, position 0 takes both spans and positions 1, 2, 3 and on
                    // take one each, giving two videos per row under the header.
                    return isHeaderPosition(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public boolean isHeaderPosition(int position) {
        // Only position 0 counts as the header, in line with WitnessHomeItemDecoration, which
        // gives index 0 no offsets.
        return position == 0;
    }

    public void setItems(List<BaseViewModel> items) {
        this.items = items;
        // Redraws everything, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );

        // With no items no holder is created and null is returned.
        if (items != null && items.size() > 0) {
            // The first item's isShouCang flag is applied to every video view created, so the
            // whole list is treated as one kind.
            boolean isShouCang = items.get(0).isShouCang;
            if (viewType == TYPE_VIDEO) {
                WitnessVideoView videoView = new WitnessVideoView(parent.getContext(), isShouCang);
                videoView.setLayoutParams(layoutParams);
                videoView.setActionListener(this);
                return new BaseViewHolder(videoView);
            } else if (viewType == TYPE_HEAD) {
                return new BaseViewHolder(new WitnessHeadView(parent.getContext()));
            }
        }
       return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions past the end of the list are left unbound.
        if (items != null && position < items.size()) {
            View view = holder.itemView;

            // Head views skip setIndex; only video views are given their position.
            if (view instanceof WitnessVideoView) {
                ((WitnessVideoView)view).setIndex(position);
            }
            holder.bind(items.get(position));
        }
    }

}
