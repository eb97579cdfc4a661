/*
 * Requests one page of the message list for a fixed type, converts each returned Message into a
 * TougaoViewModel row, and hands the bean together with the rows to the base model's listeners.
 * BaseObserver routes the response to onSuccess or onFailure. The page number comes from the
 * inherited pageNumber field, read at the moment load runs.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;
import cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoViewModel;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages of one type (the type id the message centre opens the list with), page by
 * page, each turned into a row.
 */
public class TougaoListModel extends MvvmBaseModel<TougaoListModel.TougaoListBean, List<BaseViewModel>> {
    private final String messageTypeId;

    /**
     * Response shape of the list request: data holds the messages of one page and may be absent.
     */
    public static class TougaoListBean extends BaseBean {
        public List<Message> data;

        public static class Message {
            public String id;
            public String subject;
            public String content;
            public String send_time;
            public String url;
            public String status;
        }
    }

    public interface TougaoApiInterface {
        /**
         * With version "v2", the type, page and token become query parameters of v2/message/list.
         */
        @GET("{version}/message/list")
        Observable<TougaoListBean> getMessageList(@Path("version") String version, @Query("type") String type,
                                                  @Query("page") String page, @Query("access_token") String accessToken);
    }

    public TougaoListModel(String messageTypeId) {
        super(true, null, null, 1);
        this.messageTypeId = messageTypeId;
    }

    @Override
    public void load() {
        TuiGuangApi.getService(TougaoApiInterface.class)
                .getMessageList("v2", messageTypeId, String.valueOf(pageNumber), SharedPreferencesTools.getUserInfo("oauth_token"))
                .subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public void onSuccess(TougaoListBean bean, boolean isFromCache) {
        List<BaseViewModel> rows = new ArrayList<>();
        // A null bean or a null data list yields an empty row list, and the listeners are still
        // notified with the bean, which may be null.
        if (bean != null && bean.data != null) {
            for (TougaoListBean.Message message : bean.data) {
                TougaoViewModel row = new TougaoViewModel();
                row.messageId = message.id;
                row.title = message.subject;
                row.content = message.content;
                row.time = message.send_time;
                row.jumpUrl = message.url;
                // A missing status becomes "0", so every row carries a non-null status.
                row.status = message.status == null ? "0" : message.status;
                rows.add(row);
            }
        }
        notifyResultToListeners(bean, rows, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Only the error message reaches loadFail; the throwable itself is not passed on.
        loadFail(e.getMessage());
    }
}
