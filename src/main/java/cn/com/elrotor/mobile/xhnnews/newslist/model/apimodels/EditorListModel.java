/*
 * Turns each page of editor picks that EditorModel fetches for one channel into a single editor
 * block for the news list. load() only asks EditorModel for its next page. EditorModel's callback
 * then feeds onSuccess or loadFail, so results arrive asynchronously and are always marked as not
 * from cache.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.newslist.model.INewsListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorview.EditorModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorview.EditorViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description 编辑推荐列表：EditorModel（get_index_editor）取回的每一页编辑推荐，作为一个编辑推荐栏
 * （EditorView，栏里的"更多"再换一页）
 * </p>
 */
public class EditorListModel extends INewsListModel<List<BaseViewModel>, List<BaseViewModel>> {
    private final String channelId;
    private final EditorModel editorModel;

    public EditorListModel(String channelId) {
        super(null, true, null, null);
        this.channelId = channelId;
        // EditorModel pages on its own (from its first page on, back to the start after the last)
        editorModel = new EditorModel(channelId, "", new BaseCallbackInterface() {
            @Override
            public void onSuccess(Object data) {
                // This is an unchecked cast: the callback's data must be a list of view models.
                EditorListModel.this.onSuccess((List<BaseViewModel>) data, false);
            }

            @Override
            public void onFailure(Object data) {
                // A BaseBean failure passes its message on; any other payload reports an empty
                // message.
                loadFail(data instanceof BaseBean ? ((BaseBean) data).message : "");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void load() {
        editorModel.loadData();
    }

    @Override
    public void onSuccess(List<BaseViewModel> items, boolean isFromCache) {
        ArrayList<BaseViewModel> viewModels = new ArrayList<>();
        // An empty page gives no editor block: EditorView pages on from its first item's id.
        if (items != null && items.size() > 0) {
            EditorViewModel editorViewModel = new EditorViewModel();
            editorViewModel.channelId = channelId;
            // Copies the page EditorModel holds when the result arrives, so the block knows which
            // page it shows.
            editorViewModel.page = editorModel.page;
            editorViewModel.bannerViewModel.setItems(items);
            viewModels.add(editorViewModel);
        }
        // Listeners get both the raw items and the built blocks; the block list is empty for a
        // null or empty page.
        notifyResultToListeners(items, viewModels, isFromCache);
    }

    @Override
    public void onFailure(Throwable e) {
        loadFail(e.getMessage());
    }

    @Override
    public void handleItemClick(BaseViewModel item) {
    }
}
