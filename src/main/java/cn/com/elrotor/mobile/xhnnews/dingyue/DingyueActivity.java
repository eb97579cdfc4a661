/*
 * Lets the user move channels between two grids: myAdapter lists the subscribed channels from
 * getColumnDingyue and moreAdapter lists the rest from getOtherDingyue. Each tap moves one item to
 * the other grid, updates removedList and sets changed. Nothing is written until finish. finish
 * saves the order through saveChangedDingyue and posts a DingyueChangeEvent, but only when
 * something moved.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.os.Bundle;
import android.widget.GridView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherAdapter;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridView;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridViewModel;

import java.util.ArrayList;

/**
 * 频道订阅：点击我的频道移除（固定频道除外），点击“更多频道”里的频道添加；关闭时保存顺序并通知首页。
 */
public class DingyueActivity extends BaseSlideBackActivity {
    private OtherAdapter myAdapter;
    private OtherAdapter moreAdapter;
    /**
     * Channels taken out of the subscribed grid. Adding one back removes it again through equals,
     * so only channels still unsubscribed at close are saved as removed.
     */
    private final ArrayList<Dingyue_list> removedList = new ArrayList<>();
    private boolean changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingyue);
        myAdapter = new OtherAdapter(this, DingyueListModel.getColumnDingyue(this));
        GridView myGrid = findViewById(R.id.grid_my_channels);
        myGrid.setAdapter(myAdapter);
        TitleGridView moreGrid = findViewById(R.id.title_grid_more_channels);
        moreGrid.setData(new TitleGridViewModel(getString(R.string.dingyue_more_channels), DingyueListModel.getOtherDingyue(this)));
        // Reuses the adapter that TitleGridView created for its data, so each move updates that
        // grid directly.
        moreAdapter = moreGrid.getAdapter();
        myGrid.setOnItemClickListener((parent, view, position, id) -> {
            Dingyue_list channel = myAdapter.getItem(position);
            // A channel with fixed set to 1 cannot be unsubscribed, so the tap does nothing.
            if (channel.getFixed() == 1) {
                return;
            }
            // The position is selected first because removeSelectedItem takes no position of its
            // own.
            myAdapter.setSelectedPosition(position);
            myAdapter.removeSelectedItem();
            removedList.add(channel);
            moreAdapter.addItem(channel);
            changed = true;
        });
        moreGrid.setGridItemClickListener((parent, view, position, id) -> {
            Dingyue_list channel = moreAdapter.getItem(position);
            moreAdapter.setSelectedPosition(position);
            moreAdapter.removeSelectedItem();
            removedList.remove(channel);
            // Clears the new marker once the channel is subscribed.
            channel.setIsNew(0);
            myAdapter.addItem(channel);
            changed = true;
        });
        findViewById(R.id.iv_dingyue_close).setOnClickListener(v -> finish());
    }

    @Override
    public void finish() {
        if (changed) {
            // Reset before saving, so a repeated finish call neither saves nor posts a second
            // time.
            changed = false;
            DingyueListModel.saveChangedDingyue(this, myAdapter.getDingyueList(), removedList);
            DingyueChangeEvent event = new DingyueChangeEvent();
            event.isJumpToColumn = false;
            RxBus.getDefault().post(event);
        }
        super.finish();
        // Called right after super.finish, so this exit animation replaces the default transition.
        overridePendingTransition(R.anim.no_anim, R.anim.scale_out);
    }
}
