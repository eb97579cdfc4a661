/*
 * Fetches one page of comments or replies for an item and gives listeners a list of view models.
 * Type "0" calls getCommentList and any other value calls getReplyList. Each call sends the base
 * model's pageNumber, the item id, the stored oauth_token and the current time in milliseconds.
 * onSuccess copies the response list into a fresh ArrayList, which stays empty when the data or
 * its list is missing. Failures pass the throwable's message to loadFail.
 */
package cn.com.elrotor.mobile.xiangwen.comment;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：获取评论列表，通过itemId来标识
 */
@SuppressLint("CheckResult")
public class XiangWenCommentListModel extends MvvmBaseModel<XiangWenCommentBean, List<BaseViewModel>> {
    private String itemId;
    private String commentType;

    public XiangWenCommentListModel(String itemId, String commentType) {
        // pageNumber, which load reads, is a field of the base model; this class never sets it.
        super(true, null, null, new int[]{1});
        this.itemId = itemId;
        this.commentType = commentType;
    }

    @Override
    public void onSuccess(XiangWenCommentBean data, boolean isReload) {
        ArrayList<BaseViewModel> reslult = new ArrayList<>();
        // A missing data object or list still reaches listeners, as an empty result, rather than
        // producing no callback.
        if (data.getData() != null
                && data.getData().getList() != null
                && data.getData().getList().size() > 0) {
            // The response entries go in as BaseViewModel items, so the comment adapter can pick a
            // view type from each one's class.
            reslult.addAll(data.getData().getList());
        }

        notifyResultToListeners(data, reslult, isReload);
    }

    @Override
    public void load() {
        // The time is read on every call, so a refresh of the same page sends a new value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        if ("0".equals(commentType)) {
            TsApi.getService(XiangWenApiInterface.class).getCommentList(pageNumber + "", itemId,
                    SharedPreferencesTools.getUserInfo("oauth_token"),timestamp).subscribe(new BaseObserver(this, this));

        } else {
            TsApi.getService(XiangWenApiInterface.class).getReplyList(pageNumber + "", itemId,
                    SharedPreferencesTools.getUserInfo("oauth_token"), timestamp).subscribe(new BaseObserver(this, this));
        }
    }

    @Override
    public void onFailure(ResponseThrowable throwable) {
        loadFail(throwable.getMessage());
    }
}
