/*
 * Pairs the comment list model with a separate add-comment model for the same item and type.
 * createModel supplies the list model, and the constructor builds the add-comment model and
 * registers addCommentListener on it. Each submit result, success or failure, then lands in
 * resultLiveData, and a success also refreshes the list so the new entry appears.
 */
package cn.com.elrotor.mobile.xiangwen.comment;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class XiangWenCommentActViewModel extends MvvmBaseViewModel< XiangWenCommentListModel,  BaseViewModel> {
    private String itemId;
    private String commentType;

    public XiangWenCommentActViewModel(String itemId, String commentType) {
        this.itemId = itemId;
        this.commentType = commentType;
        // The add-comment model is built here, not in createModel, so each view model holds
        // exactly one of them, tied to its own itemId and commentType.
        addComment = new XiangWenAddCommentModel(itemId, commentType);
        addComment.register(addCommentListener);
    }

    @Override
    public  XiangWenCommentListModel createModel() {
        return new  XiangWenCommentListModel(itemId, commentType);
    }

    XiangWenAddCommentModel addComment;

    MutableLiveData<String> resultLiveData = new MutableLiveData<>();
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    IBaseModelListener<String> addCommentListener = new IBaseModelListener<String>() {

        @Override
        public void onLoadFinish(MvvmBaseModel model, String result, PagingResult... pagingResult) {
            // postValue can be called from a background thread, so delivery does not depend on
            // which thread the model reports on.
            resultLiveData.postValue(result);
            XiangWenCommentActViewModel.this.model.refresh(); // 更新评论列表
        }

        @Override
        public void onLoadFail(MvvmBaseModel model, String result, PagingResult... pagingResult) {
            resultLiveData.postValue(result);
        }
    };

    public void submitComment(String content) {
        addComment.submitComment(content);
    }
}
