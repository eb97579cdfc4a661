/*
 * A list row whose layout is bound to a TryAllContentViewModel. Its tap only posts an event, and
 * the row itself starts no search.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.NewsListItemTryAllContentViewBinding;

/**
 * The "search all content" row at the end of a short composite result; a tap asks the search
 * page, through TryToSearchAllContentEvent, to search again beyond the titles.
 */
public class TryAllContentView extends BaseNewsListItemView<NewsListItemTryAllContentViewBinding, TryAllContentViewModel> {

    public TryAllContentView(Context context) {
        super(context, false);
    }

    @Override
    public int setViewLayoutId() {
        // This layout supplies the generated NewsListItemTryAllContentViewBinding type that
        // dataBinding holds.
        return R.layout.news_list_item_try_all_content_view;
    }

    @Override
    public void setDataToView(TryAllContentViewModel viewModel) {
        // Setting the binding's viewModel variable lets the layout's expressions read the given
        // model; nothing else is copied into the views here.
        dataBinding.setViewModel(viewModel);
    }

    @Override
    public void onRootClick(View view) {
        RxBus.getDefault().post(new TryToSearchAllContentEvent());
    }
}
