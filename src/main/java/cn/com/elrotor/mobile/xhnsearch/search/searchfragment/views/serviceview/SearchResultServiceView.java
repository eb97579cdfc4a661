/*
 * Shows a grid of service entries from its view model. Binding hands the model to the layout, and
 * the model's items go to an adapter held by the view. The list is laid out four per row with a
 * zero-spacing grid decoration.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchServiceViewBinding;
import cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview.ChipsLayoutManager;

public class SearchResultServiceView extends BaseNewsListItemView<SearchServiceViewBinding, SearchResultServiceViewModel> {
    /**
     * One adapter per view instance, given new items on each bind.
     */
    private ServiceRecyclerViewAdapter adapter = new ServiceRecyclerViewAdapter();

    public SearchResultServiceView(Context context) {
        super(context);
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.search_service_view;
    }

    @Override
    public void onRootClick(View view) {

    }


    @Override
    public void setDataToView(SearchResultServiceViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
        adapter.setItems(viewModel.items);
        ChipsLayoutManager chipsLayoutManager = new ChipsLayoutManager();
        chipsLayoutManager.setAutoMeasureEnabled(true);
        // Four columns, matching the spanCount passed to the decoration below.
        dataBinding.recyclerViewItems.setLayoutManager(new GridLayoutManager(getContext(),4));

        dataBinding.recyclerViewItems.addItemDecoration(
                new GridSpacingItemDecoration(4, 0, true));
        dataBinding.recyclerViewItems.setAdapter(adapter);
    }

}
