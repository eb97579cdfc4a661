/*
 * Feeds a ViewPager with one inflated page per Witness, and the page View itself serves as the
 * page's key. instantiateItem fills the detail view, registers the video URL with PreloadManager
 * under the page position, and tags the View with its ViewHolder, so WitnessPlayer.play can later
 * reach the player container and detail view. destroyItem removes the page and drops that
 * position's preload task.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.video.util.cache.PreloadManager;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.weight.WitnessDetailViewV2;

import java.util.List;

/**
 * One full-screen page per witness video: the video's details and controls (WitnessDetailViewV2)
 * over the place the player goes when the page plays. Each page's view carries its ViewHolder as
 * tag; its video is handed to the preloader while the page exists.
 */
public class Tiktok2Adapter extends PagerAdapter {

    private final List<Witness> videos;
    private final boolean isNews;

    public Tiktok2Adapter(List<Witness> videos, boolean isNews) {
        this.videos = videos;
        this.isNews = isNews;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero pages.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_witness_detail_page, container, false);
        ViewHolder holder = new ViewHolder(view);
        holder.position = position;
        Witness witness = videos.get(position);
        // a video opened from a news list shows its author bar and no way to the author's page
        witness.isFromNewsList = isNews;
        holder.detailView.setData(witness);
        // Preload tasks are keyed by position, which is why destroyItem can remove one with the
        // position alone.
        PreloadManager.getInstance(container.getContext()).addPreloadTask(witness.video, position);
        view.setTag(holder);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(position);
    }

    /**
     * Pages are made again after the list changed (a video deleted or more loaded).
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and rebuild
        // all live pages, so positions and preload keys follow the changed list.
        return POSITION_NONE;
    }

    public static class ViewHolder {
        public int position;
        public final WitnessDetailViewV2 detailView;
        public final FrameLayout playerContainer;

        ViewHolder(View view) {
            detailView = view.findViewById(R.id.witness_detail_view);
            playerContainer = view.findViewById(R.id.witness_player_container);
        }
    }
}
