/*
 * Search-result block that lists channel models in a nested RecyclerView. Each bind hands the
 * model's items to one adapter kept for the life of this view.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchChannelViewBinding;
import cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview.ChipsLayoutManager;

public class SearchResultChannelView extends BaseNewsListItemView<SearchChannelViewBinding, SearchResultChannelViewModel> {

    /**
     * Created once per view and reused across binds, so only its item list changes.
     */
    private ChannelRecyclerViewAdapter adapter=new ChannelRecyclerViewAdapter();

    public SearchResultChannelView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.search_channel_view;
    }

    @Override
    public void setDataToView(SearchResultChannelViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
        adapter.setItems(viewModel.items);
        // A new layout manager is made on every bind; auto-measure lets the RecyclerView size
        // itself to its content.
        RecyclerView.LayoutManager layoutManager = new ChipsLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        dataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRootClick(View view) {

    }
}
