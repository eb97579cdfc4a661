/*
 * Loads one of several kinds of paged comment lists and flattens each response into a list of row
 * view models. listType, fixed at construction, picks the request in load(). The response comes
 * back to onSuccess, which builds rows by the concrete bean type and hands them to
 * notifyResultToListeners. Failures go to onFailure. Each listType and id pair gets its own cache
 * key, so lists for different targets do not share cached data.
 */
package cn.com.elrotor.mobile.common.commonview.comment.list;

import android.annotation.SuppressLint;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean;
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentViewModel;
import cn.com.elrotor.mobile.common.commonview.comment.api.CommentApi;
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean;
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean;
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean;
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelViewModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentListMvvmModel extends MvvmBaseModel<BaseBean, List<BaseViewModel>> {
    private String targetId;
    private String type;
    private int listType;// 列表类型，决定 load() 调用的接口
    /**
     * On refresh, the first section header gets needTopLine as its second constructor argument,
     * and a following header gets false.
     */
    private boolean needTopLine;

    private static final String CACHE_KEY_PREFIX = "new_comment_list_key_";

    /**
     * The cache key is prefix + listType + id. For example, listType 5 and id "42" give
     * "new_comment_list_key_542". This constructor leaves type null, so it does not suit listType
     * 6, whose request sends type.
     */
    public CommentListMvvmModel(boolean isPaging, int listType, String id, boolean needTopLine, String assetName, int... initPageNumber) {
        super(isPaging, getCacheKeyPrefix() + listType + id, assetName, 1);
        this.targetId = id;
        this.listType = listType;
        this.needTopLine = needTopLine;
    }

    /**
     * Same as the other constructor but also stores type, which only the listType 6 request uses.
     */
    public CommentListMvvmModel(boolean isPaging, int listType, String id, String type, boolean needTopLine, String assetName, int... initPageNumber) {
        super(isPaging, getCacheKeyPrefix() + listType + id, assetName, 1);
        this.targetId = id;
        this.listType = listType;
        this.type = type;
        this.needTopLine = needTopLine;
    }

    /**
     * Turns a XiangWen comment into the common Comment row type. It marks the row isXW and
     * converts create_time from text to epoch seconds.
     */
    private Comment toComment(XiangWenCommentViewModel xiangWenComment) {
        Comment commentBean = new Comment();
        commentBean.ID = xiangWenComment.getId();
        commentBean.UserID = xiangWenComment.getUser_id();
        commentBean.UserName = xiangWenComment.getUser_name();
        commentBean.Content = xiangWenComment.getContent();
        commentBean.AddTime = parseTimestamp(xiangWenComment.getCreate_time());
        commentBean.avatar = xiangWenComment.getAvatar();
        commentBean.isXW = true;
        return commentBean;
    }

    /**
     * 将时间字符串（yyyy-MM-dd HH:mm:ss）转换为距1970年1月1日的秒数，解析失败时返回0。
     *
     * @param dateStr 时间字符串
     * @return 秒数
     */
    @SuppressLint("SimpleDateFormat")
    public long parseTimestamp(String dateStr) {
        // The pattern is parsed in the device's default time zone. "1970-01-01 00:00:10" yields 10
        // only when that zone is UTC. Text that does not match the pattern falls through to the 0
        // default.
        String formatStr = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        long stampInt = 0;
        try {
            Date date = format.parse(dateStr);
            if (date != null) {
                // Date.getTime is in milliseconds, and integer division truncates to whole
                // seconds.
                stampInt = date.getTime() / 1000;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stampInt;
    }

    @Override
    public void onSuccess(BaseBean jsonModel, boolean fromCache) {
        // A cached result is dropped while the network is connected. Cache only feeds the list
        // when offline.
        if (Tools.isNetworkConnected(BaseApplication.INSTANCE) && fromCache) {
            return;
        }
        ArrayList<BaseViewModel> list = new ArrayList<>();

        if (jsonModel instanceof CommentBean) {
            CommentBean commentBean = (CommentBean) jsonModel;
            // Data is serialised back to JSON and parsed again to turn the generically typed data
            // into a CommentDataBean.
            commentBean.setDataBean((CommentBean.CommentDataBean) GsonUtils.fromLocalJson(GsonUtils.toJson(((CommentBean) jsonModel).getData()), CommentBean.CommentDataBean.class));
            if (commentBean.getDataBean() == null) {
                // A missing data body becomes an empty bean, and the list passed on stays empty.
                commentBean.setDataBean(new CommentBean.CommentDataBean());
            } else {
                // Trace: with needTopLine true, the hot header gets true and the latest header
                // gets false. If the hot list is empty, the latest header gets needTopLine
                // instead.
                boolean needBlankList = !needTopLine;
                for (int i = 0; i < commentBean.getDataBean().getHot().size(); i++) {
                    Comment comment = (Comment) commentBean.getDataBean().getHot().get(i);
                    // Headers are only inserted on refresh and before the first item of a section,
                    // so later pages append plain rows. An empty section gets no header.
                    if (isRefresh() && i == 0) {
                        // listType 1 uses the "互动" labels, and every other type uses "评论".
                        list.add(new TitleLabelViewModel(listType == 1 ? "热门互动" : "热门评论", !needBlankList, true));
                        needBlankList = true;
                    }
                    list.add(comment);
                }
                for (int i = 0; i < commentBean.getDataBean().getList().getData().size(); i++) {
                    Comment comment = (Comment) commentBean.getDataBean().getList().getData().get(i);
                    if (isRefresh() && i == 0) {
                        list.add(new TitleLabelViewModel(listType == 1 ? "最新互动" : "最新评论", !needBlankList, true));
                    }
                    list.add(comment);
                }
            }
        } else if (jsonModel instanceof MyCommentBean) {
            // Items from these responses are added as they are, with no section headers.
            list.addAll(((MyCommentBean) jsonModel).getData().getData());
        } else if (jsonModel instanceof ReplyBean) {
            ReplyBean replyBean = (ReplyBean) jsonModel;
            // On refresh the original comment is the first row, followed by its replies.
            if (isRefresh()) {
                list.add(replyBean.getData().getOrigial());
            }
            list.addAll(replyBean.getData().getData());
        } else if (jsonModel instanceof XiangWenCommentBean) {
            XiangWenCommentBean xiangWenCommentBean = (XiangWenCommentBean) jsonModel;
            // A null or empty XiangWen list adds no rows.
            if (xiangWenCommentBean.getData().getList() != null && xiangWenCommentBean.getData().getList().size() > 0) {
                for (XiangWenCommentViewModel xwCommentModel :
                        xiangWenCommentBean.getData().getList()) {
                    list.add(toComment(xwCommentModel));
                }
            }
        }
        // Every path that is not cut short above reaches here. A bean of an unhandled type results
        // in an empty list.
        notifyResultToListeners(jsonModel, list, fromCache);
    }

    @Override
    public void load() {
        // Types 0 and 1 share the same request and differ only in header labels. Any listType
        // outside 0 to 6 sends no request, so nothing is loaded.
        if (listType == 0 || listType == 1) {
            CommentApi.Companion.getCommentList(targetId, pageNumber, new BaseObserver<>(this, this));
        } else if (listType == 2) {
            CommentApi.Companion.getCloudComments(targetId, pageNumber, new BaseObserver<>(this, this));
        } else if (listType == 3) {
            CommentApi.Companion.getMyComments(pageNumber, new BaseObserver<>(this, this));
        } else if (listType == 4) {
            CommentApi.Companion.getMyWzComments(pageNumber, new BaseObserver<>(this, this));
        } else if (listType == 5) {
            CommentApi.Companion.getReplies(targetId, pageNumber, new BaseObserver<>(this, this));
        } else if (listType == 6) {
            CommentApi.Companion.getXiangWenComments(targetId, pageNumber, type, new BaseObserver<>(this, this));
        }
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Only the throwable's message is passed on to loadFail.
        loadFail(e.getMessage());
    }

    /**
     * Static because it is called in the arguments of super(...), where instance members cannot
     * yet be used.
     */
    public static String getCacheKeyPrefix() {
        return CACHE_KEY_PREFIX;
    }
}
