/*
 * Renders a scrolling headline row: setDataToView feeds the view model's item list into the
 * marquee, wires item clicks, and loads an optional side picture. A tap on a headline opens that
 * entry's router and records the read from the entry's stored news JSON, while a tap on the row
 * itself does nothing.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.gcdt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.widget.marqueeview.MarqueeView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.ItemGcdtBinding;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

/**
 * 描述：滚动头条itemview
 */
@SuppressLint("ViewConstructor")
public class GcdtView extends BaseNewsListItemView<ItemGcdtBinding, GcdtViewModel> {

    public GcdtView(Context context, boolean isHistory) {
        super(context, isHistory);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_gcdt;
    }

    @Override
    public void setDataToView(GcdtViewModel viewModel) {
        getDataBinding().marqueeView.setNewsListMode();
        getDataBinding().marqueeView.setToBold();
        // Each entry's marqueeMessage text becomes one scrolling line, and the position passed
        // back on click indexes this same items list.
        getDataBinding().marqueeView.startWithList(viewModel.items);
        getDataBinding().marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Reads getViewModel() at click time rather than the viewModel argument, so the
                // lookup uses whichever model is bound when the tap happens.
                IntentUtil.openRouter(textView.getContext(), (getViewModel()).items.get(position).router);
                UpdateNewsListReadHistory.Companion.recordRead(GsonUtils.fromLocalJson(getViewModel().items.get(position).newsListString, News_list.class));
            }
        });
        // With a null or empty picUrl nothing is loaded and the image view keeps whatever it
        // already shows.
        if (!TextUtils.isEmpty(viewModel.picUrl)) {
            CommonBindingAdapters.loadImageUrl(getDataBinding().picImage, viewModel.picUrl);
        }
    }

    @Override
    public void onRootClick(View v) {

    }
}
