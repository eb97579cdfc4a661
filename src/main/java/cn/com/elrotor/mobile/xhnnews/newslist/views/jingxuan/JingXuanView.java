/*
 * A card with a title above a horizontal row of recommended news. setData copies the view model's
 * list, appends an empty News_list as the final "more" cell and hands the result to one adapter
 * created with the view. Taps on item children open the tapped entry's router.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.jingxuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.ArrayList;

/**
 * 精选卡片：标题下横向排列推荐的新闻，点击栏目区打开该新闻；末格是“更多”
 */
public class JingXuanView extends LinearLayout implements IView<BaseViewModel> {
    private final JingxuanRvAdapter adapter = new JingxuanRvAdapter(R.layout.news_list_item_jingxuan_item, new ArrayList<News_list>());

    public JingXuanView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.news_list_item_jingxuan, this, true);
        RecyclerView recyclerView = findViewById(R.id.jingxuan_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // position indexes the adapter's current data, including the trailing blank cell.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) ->
                IntentUtil.openRouter(view.getContext(), adapter.getData().get(position).getRouter()));
    }

    @Override
    public void setData(BaseViewModel data) {
        JingXuanViewModel viewModel = (JingXuanViewModel) data;
        ((TextView) findViewById(R.id.jingxuan_card_title)).setText(viewModel.title);
        // 末格为“更多”，不显示自己的内容
        ArrayList<News_list> items = new ArrayList<>(viewModel.getRecommendChannels());
        items.add(new News_list());
        adapter.setNewData(items);
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
