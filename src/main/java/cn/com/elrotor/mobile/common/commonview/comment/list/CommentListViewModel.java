/*
 * A ViewModel that builds a paged CommentListMvvmModel from values in its SavedStateHandle, where
 * "what" becomes the model's listType. After each load it may add one EndViewModel row to the end
 * of the data list to mark that there is nothing more.
 */
package cn.com.elrotor.mobile.common.commonview.comment.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;

import java.util.List;

public class CommentListViewModel extends MvvmBaseViewModel<CommentListMvvmModel, BaseViewModel> {
    public static final String ID_KEY = "id";
    public static final String WHAT_KEY = "what";
    public static final String TYPE_KEY = "type";
    public static final String NEED_TOP_LINE_KEY = "need_top_line";
    private CommentListMvvmModel model;

    private String type = "0";
    private int what = 0;
    private boolean needTopLine = true;
    private String id;

    public CommentListViewModel(SavedStateHandle savedStateHandle) {
        id = (String) savedStateHandle.get(ID_KEY);
        // "what" must be present. A missing value would make the Integer unboxing throw
        // NullPointerException.
        what = (Integer) savedStateHandle.get(WHAT_KEY);

        // When absent, type stays "0" and needTopLine stays true.
        if (savedStateHandle.contains(TYPE_KEY)) {
            type = (String) savedStateHandle.get(TYPE_KEY);
        }
        if (savedStateHandle.contains(NEED_TOP_LINE_KEY)) {
            needTopLine = (Boolean) savedStateHandle.get(NEED_TOP_LINE_KEY);
        }
    }

    @Override
    public CommentListMvvmModel createModel() {
        // Only listType 6 needs type, so only that case uses the constructor that takes it.
        if (what == 6) {
            model = new CommentListMvvmModel(true, what, id, type, needTopLine, null);
        } else {
            model = new CommentListMvvmModel(true, what, id, needTopLine, null);
        }
        return model;
    }

    //region data
    @Override
    public void onLoadFinish(MvvmBaseModel model, List data, PagingResult... pagingResult) {
        super.onLoadFinish(model, data, pagingResult);
        // The footer is added only for a page after the first that came back empty. pagingResult
        // must hold at least one element here.
        if (model.isPaging() && pagingResult[0].isEmpty && !pagingResult[0].isFirstPage) {
            // An empty list gets no footer, and a list that already ends with one is left alone,
            // so repeated empty loads never stack footers.
            if (dataList.getValue().isEmpty() || dataList.getValue().get(dataList.getValue().size() - 1) instanceof EndViewModel) {
                return;
            }
            dataList.getValue().add(new EndViewModel());
            // The list is changed in place, so it is posted again to make observers see the new
            // footer.
            dataList.postValue(dataList.getValue());
        }
    }
    //endregion
}
