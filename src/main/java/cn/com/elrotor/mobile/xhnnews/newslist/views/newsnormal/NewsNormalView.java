/*
 * Displays a standard news row and reacts to taps on it. setDataToView binds the model, then
 * chooses the tag card, play button and title colour from the model's fields. onRootClick opens
 * the router and passes the bottom model and its read text view to updateViews. It also records
 * the read from the stored news JSON and, outside history mode, marks the item as read.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsListItemNormalBinding;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

@SuppressLint("ViewConstructor")
public class NewsNormalView extends BaseNewsListItemView<NewsListItemNormalBinding, NewsNormalViewModel> {

    public NewsNormalView(Context context, boolean isHistory) {
        super(context, isHistory);
    }

    @Override
    public void onRootClick(View v) {
        IntentUtil.openRouterWithView(v.getContext(), getViewModel().router, v);
        updateViews(getViewModel().bottomModel,
                getDataBinding().commonBottomView.readText);
        UpdateNewsListReadHistory.Companion.recordRead(GsonUtils.fromLocalJson(getViewModel().newsListString, News_list.class));
        // Marking as read is skipped in history mode, where setDataToView does not manage the
        // title colour either.
        if(!getViewModel().isHistory()){
            UpdateNewsListReadHistory.Companion.markAsRead(getContext(),
                    getViewModel().newsId, UpdateNewsListReadHistory.Companion.getNormalViewType(), v);
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_normal;
    }

    @Override
    public void setDataToView(NewsNormalViewModel viewModel) {
        getDataBinding().setViewModel(viewModel);
        //标签样式
        if (viewModel.tagType ==1) {
            //标签样式
            getDataBinding().cardView.setVisibility(View.VISIBLE);
        }else if(BaseApplication.sIsXinhunan){
            // With the sIsXinhunan flag set, the card is hidden whenever tagType is not 1, so
            // extraTag is ignored. For example, tagType 0 with a non-empty extraTag still shows no
            // card.
            getDataBinding().cardView.setVisibility(View.GONE);
        }else {
            // A non-empty extraTag shows the card; an empty one hides it.
            if (TextUtils.isEmpty(viewModel.extraTag)) {
                //没有附加标签时隐藏
                getDataBinding().cardView.setVisibility(View.GONE);
            } else {
                getDataBinding().cardView.setVisibility(View.VISIBLE);
            }
        }
        // Type 14 marks video items, so only they get the play button. Both branches set the
        // visibility, so the result never depends on the row's earlier state.
        if (viewModel.articleType == 14) {
            getDataBinding().playButton.setVisibility(View.VISIBLE);
        } else {
            getDataBinding().playButton.setVisibility(View.GONE);
        }
        // Titles turn gray once the newsId has a read entry in shared preferences. In history mode
        // the colour is not set here at all.
        if(!getViewModel().isHistory) {
            if (SharedPreferencesTools.getNewsReadHistory(viewModel.newsId)) {
                getDataBinding().titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            } else {
                getDataBinding().titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.list_item_title_color));
            }
        }
    }
}
