/*
 * List item for an activity entry. Binding fills the layout from ActivityViewModel, picks the
 * status badge and wires a fixed web page to the more button. Tapping the item opens the
 * activity's own page through the same web route.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchActivityViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

public class ActivityView extends BaseNewsListItemView<SearchActivityViewBinding,ActivityViewModel> {

    public ActivityView(Context context) {
        super(context,false);
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.search_activity_view;
    }

    @Override
    public void setDataToView(ActivityViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
        dataBinding.moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/xhnnews/web")
                        .withString("url", "https://h5.news-app.example/service/#/pages/index/event_square?close=0")
                        .navigation();
            }
        });
        ((SearchActivityViewBinding)dataBinding).statusImage.setImageResource(
                viewModel.status == 1 ? R.mipmap.activity_ongoing : R.mipmap.activity_stopped
        );
    }

    @Override
    public void onRootClick(View view) {
        // Reads the bound model's url and asks for the title bar to be shown, unlike the
        // more-button page.
        ARouter.getInstance()
                .build("/xhnnews/web")
                .withString("url", viewModel.url)
                .withBoolean("isShowTitle", true)
                .navigation();
    }
}
