/*
 * Reuses the home list's adapter and item views for personal videos, with its header row switched
 * off.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.home.IVideoClicked;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeRecyclerViewAdapter;

/**
 * 个人作品的两列网格：与首页相同的视频项，没有头部，点击的位置即作品在列表中的位置。
 */
public class WitnessPersonalRvAdapter extends WitnessHomeRecyclerViewAdapter {

    public WitnessPersonalRvAdapter(List<BaseViewModel> items, IVideoClicked listener) {
        super(items, listener);
    }

    @Override
    public boolean isHeaderPosition(int position) {
        // No position is treated as a header, so adapter positions and list indices stay equal.
        return false;
    }
}
