/*
 * Search result for a leader. The layout binds the model's display fields, and a tap opens
 * LeaderDetailActivity for that leader.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.LeaderDetailActivity;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchLeaderViewBinding;

public class LeaderView extends BaseNewsListItemView<SearchLeaderViewBinding, LeaderViewModel> {

    public LeaderView(Context context) {
        super(context,false);
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.search_leader_view;
    }

    @Override
    public void setDataToView(LeaderViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }

    @Override
    public void onRootClick(View view) {
        // The whole leader record travels as JSON under the extra key "map". It comes from the
        // bound model's leader field, not from the display fields.
        Intent intent = new Intent(getContext(), LeaderDetailActivity.class);
        intent.putExtra("map", GsonUtils.toJson(viewModel.leader));
        getContext().startActivity(intent);
    }
}
