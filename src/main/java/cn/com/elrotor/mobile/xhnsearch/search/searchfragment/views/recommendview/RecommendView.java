/*
 * Recommendation item. Binding passes RecommendViewModel to the layout, and a tap opens the
 * recommendation's scheme through the web route.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.recommendview;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchRecommendViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendView extends BaseNewsListItemView<SearchRecommendViewBinding,RecommendViewModel> {

    public RecommendView(Context context) {
        super(context,false);
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.search_recommend_view;
    }

    @Override
    public void setDataToView(RecommendViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }

    @Override
    public void onRootClick(View view) {
        // Only recommend.scheme is used for navigation. recommend has no default, so it must be
        // set before the item is tapped, or this dereference throws NullPointerException.
        ARouter.getInstance()
                .build("/xhnnews/web")
                .withString("url", viewModel.recommend.scheme)
                .navigation();
    }
}
