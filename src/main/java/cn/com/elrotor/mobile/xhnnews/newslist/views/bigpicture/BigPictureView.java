/*
 * Binds a big-picture news list item: setDataToView puts the view model on the data binding and
 * greys the title of items already read, and a tap on the root opens the item's router target and
 * then records the item in the read history.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.bigpicture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemBigPictureBinding;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

@SuppressLint("ViewConstructor")
public class BigPictureView extends BaseNewsListItemView<NewsListItemBigPictureBinding, BigPictureViewModel> {

    public BigPictureView(Context context, boolean isAttachToWindow) {
        super(context, isAttachToWindow);
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.startActivity(view.getContext(), getViewModel().router, view);

        // The list item is parsed back from its local JSON only after navigation starts, so
        // recordRead gets the full News_list while markAsRead works from newsId and the big-image
        // view type.
        News_list newsList = GsonUtils.fromLocalJson(getViewModel().newsListString, News_list.class);
        UpdateNewsListReadHistory.Companion.recordRead(newsList);
        UpdateNewsListReadHistory.Companion.markAsRead(getContext(), getViewModel().newsId,
                UpdateNewsListReadHistory.Companion.getBigImgViewType(), view);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_big_picture;
    }

    @Override
    public void setDataToView(BigPictureViewModel data) {

        getDataBinding().setViewModel(data);
        // History items keep the layout's title colour; other items turn grey when their newsId is
        // in the read history.
        if (!getViewModel().isHistory) {
            if (SharedPreferencesTools.getNewsReadHistory(data.newsId)) {
                getDataBinding().title.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            } else {
                getDataBinding().title.setTextColor(ContextCompat.getColor(getContext(), R.color.list_item_title_color));
            }
        }
    }
}
