/*
 * Renders one horizontal share row from two parallel lists, names and icons. Their sizes must
 * match, because getItemCount counts names while each bind reads icons at the same index. A tap
 * reports the holder's current adapter position to the listener, and the owner maps that position
 * back to its own platform or action list. The static arrays are the full platform catalogue, with
 * the same index order across media, label and icon.
 */
package com.elrotor.xhn.social_sdk_library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotor.xhn.social_sdk_library.databinding.ShareItemLayoutBinding;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * One row of the share panel: an icon and a label per entry; a click hands the entry's position to
 * the listener.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    /**
     * The share platforms in panel order: 0 WeChat, 1 Moments, 2 QQ, 3 Qzone, 4 Sina.
     */
    public static SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA
    };
    public static String[] shareNames = new String[]{"微信", "朋友圈", "腾讯QQ", "QQ空间", "新浪微博"};
    public static int[] shareIcons = new int[]{
            R.mipmap.share_icon_wechat, R.mipmap.share_icon_wechat_moments, R.mipmap.share_icon_qq,
            R.mipmap.share_icon_qzone, R.mipmap.share_icon_sina
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> names;
    private final List<Integer> icons;
    private final OnItemClickListener listener;

    public ShareAdapter(List<String> names, List<Integer> icons, OnItemClickListener listener) {
        this.names = names;
        this.icons = icons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ShareItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.shareImg.setImageResource(icons.get(position));
        holder.binding.shareTv.setText(names.get(position));
        // Resets the flipper to its first child on every bind, so a recycled row does not keep a
        // different child showing.
        holder.binding.vfImg.setDisplayedChild(0);
        holder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // so it follows rows that have moved since.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ShareItemLayoutBinding binding;

        ViewHolder(ShareItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
