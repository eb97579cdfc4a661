/*
 * Item view for a text label. Binding only passes the LabelViewModel to the layout, which reads
 * its fields, and taps on the item are ignored because the root-click handler is empty.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchLabelViewBinding;

public class LabelView extends BaseNewsListItemView<SearchLabelViewBinding,LabelViewModel> {

    public LabelView(Context context) {
        super(context,false);
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.search_label_view;
    }

    @Override
    public void setDataToView(LabelViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }

    @Override
    public void onRootClick(View view) {

    }
}
