/*
 * Footer row for a news list that binds an EndViewModel to the news_list_item_end_view layout
 * through data binding; tapping it does nothing.
 */
package cn.com.elrotor.mobile.common.commonview.endview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.NewsListItemEndViewBinding;

@SuppressLint("ViewConstructor")
public class EndView extends BaseNewsListItemView<NewsListItemEndViewBinding, EndViewModel> {

    public EndView(Context context) {
        // Passes false to BaseNewsListItemView, as the other list item views in this package do.
        super(context, false);
    }

    /**
     * Left empty so taps on the footer have no effect.
     */
    @Override
    public void onRootClick(View view) {
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_end_view;
    }

    @Override
    public void setDataToView(EndViewModel data) {
        dataBinding.setViewModel(data);
    }
}
