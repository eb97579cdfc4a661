/*
 * Shows one topic square entry by handing its view model to the layout's data binding. When the
 * row is clicked, it opens the model's router and passes along the tapped view.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.huati;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemTopicSquareBinding;

/**
 * 描述：话题广场
 */
@SuppressLint("ViewConstructor")
public class HuatiView extends BaseNewsListItemView<NewsListItemTopicSquareBinding, HuatiViewModel> {

    public HuatiView(Context context, boolean isHistory) {
        super(context, isHistory);
    }

    @Override
    public void onRootClick(View v) {
        IntentUtil.openRouterWithView(v.getContext(), getViewModel().router, v);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_topic_square;
    }

    @Override
    public void setDataToView(HuatiViewModel viewModel) {
        // Widget contents come only from the layout's binding expressions; no view is filled
        // directly in code here.
        getDataBinding().setViewModel(viewModel);
    }

}
