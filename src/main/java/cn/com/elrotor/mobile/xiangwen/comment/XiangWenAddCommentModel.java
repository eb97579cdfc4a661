/*
 * Sends a new comment or a reply for one item and reports the server's message back to registered
 * listeners. The item id and comment type are fixed at construction. submitComment stores the text
 * and then calls load. load uses the addComment endpoint when the type is "0" and addReply for any
 * other value, and sends the stored oauth_token user info with it. On success the response bean's
 * message becomes the listener result; on failure the throwable's message goes to loadFail.
 */
package cn.com.elrotor.mobile.xiangwen.comment;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenAddCommentBean;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;

/**
 * 作用：发表评论，或者发表回复，由commentType决定调用的接口
 */
@SuppressLint("CheckResult")
public class XiangWenAddCommentModel extends MvvmBaseModel< XiangWenAddCommentBean, String> {
    private String itemId;
    private String content;
    private String commentType;

    public XiangWenAddCommentModel(String itemId, String commentType) {
        super(false, "", null);
        this.itemId = itemId;
        this.commentType = commentType;
    }

    public void submitComment(String content) {
        // The text must be stored before load reads it, so calling load on its own resends the
        // last submitted text, or null if none was ever submitted.
        this.content = content;
        load();
    }

    @Override
    public void onSuccess( XiangWenAddCommentBean data, boolean isReload) {
        notifyResultToListeners(data, data.message, isReload );
    }

    @Override
    public void load() {
        // The constant comes first in equals, so a null commentType falls through to the reply
        // branch instead of throwing.
        if ("0".equals(commentType)) {
            TsApi.getService(XiangWenApiInterface.class).addComment(itemId,
                    content, SharedPreferencesTools.getUserInfo("oauth_token") ).subscribe(
                    new BaseObserver(this, this));
        } else {
            TsApi.getService(XiangWenApiInterface.class).addReply(itemId,
                    content, SharedPreferencesTools.getUserInfo("oauth_token") ).subscribe(
                    new BaseObserver(this, this));
       }
    }

    @Override
    public void onFailure(ResponseThrowable throwable) {
        loadFail(throwable.getMessage());
    }
}
