/*
 * Shows one editor news item in a list and handles taps on it. setDataToView binds an
 * EditorBannerItemViewModel to the layout and turns the title grey when the item's newsId is in
 * the read history. onRootClick routes using the model's router and opens the news detail through
 * an INewsService. It then parses the model's stored JSON into a News_list row and passes it to
 * the same service to save.
 */
package cn.com.elrotor.mobile.common.commonview.editorview.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.MainEditorItemViewBinding;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;

/**
 * 首页的编辑图文View
 */
@SuppressLint("ViewConstructor")
public class MainEditorItemView extends BaseNewsListItemView<MainEditorItemViewBinding, EditorBannerItemViewModel> {

    /**
     * Looked up once for each view instance through VocServiceLoader and shared by every tap on
     * that view.
     */
    private INewsService newsService = VocServiceLoader.load(INewsService.class);

    public MainEditorItemView(Context context) {
        super(context, false);
    }


    @Override
    public void onRootClick(View view) {
        // router and newsListString are not declared in EditorBannerItemViewModel, so they come
        // from BaseViewModel, and viewModel is held by the base view class.
        IntentUtil.routeModel(getContext(), viewModel.router);
        newsService.openNewsDetail(getContext(), viewModel.newsId, newsService.getNewsIndex(), dataBinding.getRoot());
        // Rebuilds the item's list row from its JSON copy so that the service can store it after
        // the detail page is opened.
        News_list newsListData = GsonUtils.fromLocalJson(viewModel.newsListString, News_list.class);
        newsService.saveNews(newsListData);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.main_editor_item_view;
    }

    @Override
    public void setDataToView(EditorBannerItemViewModel data) {
        dataBinding.setViewModel(data);
        // Both branches set a colour, so a view bound again for an unread item does not keep the
        // grey from an earlier read item.
        if (SharedPreferencesTools.getNewsReadHistory(data.newsId)) {//从历史记录中获取是否已经阅读过
            dataBinding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));//设置为灰色
        } else {
            dataBinding.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.list_item_title_color));//设置为正常颜色
        }
    }

}
