/*
 * Keeps the channel table in step with the server and answers local questions about subscriptions.
 * get_dingyue_list requests the list and passes the response to saveDingyueList. That method
 * merges it into the Dingyue_list table and keeps each row's local defult, dingyue_orders and
 * cityFlag. In the queries, defult equal to 1 marks a subscribed channel, dingyue_orders gives its
 * place among them and cityFlag 1 marks the city channel. saveChangedDingyue writes the user's
 * edits back.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnnews.api.CgiNewsListApiInterface;
import cn.com.elrotor.mobile.xhnnews.api.beans.DingyueListBean;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 频道（订阅）列表：接口数据存入Dingyue_list表，订阅状态和顺序只保存在本地。
 */
public class DingyueListModel extends BaseModel {

    /**
     * 先返回本地已订阅的频道，再请求频道列表；列表有变化时onSuccess，没有变化时onNoRefresh，
     * 失败时onFailure，最后都会onFinish。
     */
    public ArrayList<Dingyue_list> get_dingyue_list(Context context, final NoRefreshCallbackInterface<BaseBean> callbackInterface) {
        create(context);
        // The common CGI parameters plus action=get_dingyue_list select the channel list call.
        Map<String, String> params = CgiApi.getCommonParams();
        params.put("action", "get_dingyue_list");
        CgiApi.getService(CgiNewsListApiInterface.class).getDingyueList(params)
                .compose(BaseNetworkApi.applySchedulers(new NetworkObserver<DingyueListBean>(this) {
                    @Override
                    public void onFailure(BaseBean response) {
                        callbackInterface.onFailure(response);
                    }

                    @Override
                    public void onSuccess(DingyueListBean response) {
                        // The callback separates a response that changed the table from one that
                        // changed nothing.
                        if (saveDingyueList(response)) {
                            callbackInterface.onSuccess(response);
                        } else {
                            callbackInterface.onNoRefresh();
                        }
                    }

                    @Override
                    public void onFinish() {
                        callbackInterface.onFinish();
                    }
                }));
        return getColumnDingyue(context);
    }

    /**
     * 合并接口的频道：已有的频道保留本地的订阅状态、订阅顺序和城市标记；接口不再返回的频道删除。
     *
     * @return 本地频道有无变化
     */
    private static boolean saveDingyueList(DingyueListBean bean) {
        RuntimeExceptionDao<Dingyue_list, Integer> dao = getDao();
        // Local rows keyed by classid. Each row the response matches is taken out of the map, so
        // whatever remains afterwards is no longer sent by the server.
        Map<Integer, Dingyue_list> old = new HashMap<>();
        for (Dingyue_list d : dao.queryForAll()) {
            old.put(d.getClassid(), d);
        }
        boolean changed = false;
        // When data is null, or a category's list is null, nothing is added from it, so the
        // matching local rows are later deleted as missing.
        if (bean.data != null) {
            for (DingyueListBean.ChannelCategory category : bean.data) {
                if (category.data == null) {
                    continue;
                }
                for (DingyueListBean.Channel channel : category.data) {
                    Dingyue_list d = toDingyue(channel, category.name);
                    Dingyue_list local = old.remove(d.getClassid());
                    if (local != null) {
                        // The server's values for these three fields are replaced by the local
                        // ones, so a sync never changes what the user subscribed to, how it is
                        // ordered or which channel is the city one.
                        d.setDefult(local.getDefult());
                        d.setDingyueOrders(local.getDingyueOrders());
                        d.cityFlag = local.cityFlag;
                        // When isSameAs reports the merged row equal to the local one, the row is
                        // not written and does not count as a change.
                        if (d.isSameAs(local)) {
                            continue;
                        }
                    }
                    // Writes new and changed channels; a channel seen for the first time keeps the
                    // server's defult and dingyue_orders.
                    dao.createOrUpdate(d);
                    changed = true;
                }
            }
        }
        // Example: local rows 1, 2 and 3 with a response holding 2 and 4 keep 2 with its local
        // state, create 4 and delete 1 and 3, and the method returns true.
        for (Dingyue_list removed : old.values()) {
            dao.delete(removed);
            changed = true;
        }
        return changed;
    }

    private static Dingyue_list toDingyue(DingyueListBean.Channel channel, String parentTitle) {
        Dingyue_list d = new Dingyue_list();
        // classid must parse as a decimal int; otherwise parseInt throws NumberFormatException.
        d.setClassid(Integer.parseInt(channel.classid));
        d.setTitle(channel.title == null ? "" : channel.title);
        d.setDefult(channel.defult == null ? 0 : channel.defult);
        d.setFlag(channel.flag == null ? 0 : channel.flag);
        // A missing orders or dingyue_orders becomes 99, which sorts that channel after channels
        // with lower values.
        d.setOrders(channel.orders == null ? 99 : channel.orders);
        d.setDingyueOrders(channel.dingyue_orders == null ? 99 : channel.dingyue_orders);
        d.setNoLogin(channel.noLogin == null ? 0 : channel.noLogin);
        d.setIsArea(channel.isArea == null ? 0 : channel.isArea);
        // from and image are copied as they are, including null.
        d.setFrom(channel.from);
        d.setImage(channel.image);
        d.setLbo(channel.lbo == null ? "" : channel.lbo);
        d.setParentTitle(parentTitle == null ? "" : parentTitle);
        return d;
    }

    private static RuntimeExceptionDao<Dingyue_list, Integer> getDao() {
        // Takes the cached DAO from the NewsDBHelper of the application instance.
        return NewsDBHelper.getInstance(BaseApplication.INSTANCE).getCachedDao(Dingyue_list.class);
    }

    /**
     * 已订阅的频道，按订阅顺序
     */
    public static ArrayList<Dingyue_list> getColumnDingyue(Context context) {
        try {
            // Returns subscribed rows only, sorted by dingyue_orders with orders breaking ties; a
            // SQLException yields an empty list instead of an error.
            return new ArrayList<>(getDao().queryBuilder()
                    .orderBy("dingyue_orders", true).orderBy("orders", true)
                    .where().eq("defult", 1).query());
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 未订阅的频道，按接口顺序
     */
    public static ArrayList<Dingyue_list> getOtherDingyue(Context context) {
        try {
            // Returns every row whose defult is not 1, sorted by the server's orders.
            return new ArrayList<>(getDao().queryBuilder().orderBy("orders", true).where().ne("defult", 1).query());
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static ArrayList<Dingyue_list> getLocalDingyueList(Context context) {
        // Gives the same result as getColumnDingyue.
        return getColumnDingyue(context);
    }

    /**
     * 标题为该城市的频道，没有时为null
     */
    public static Dingyue_list getDingyueByCity(Context context, String city) {
        if (TextUtils.isEmpty(city)) {
            return null;
        }
        // Matches the title exactly; when several rows share it, the first row returned is used.
        List<Dingyue_list> list = getDao().queryForEq("title", city);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 保存订阅的频道和顺序；removedList里的频道取消订阅并清除城市标记
     */
    public static void saveChangedDingyue(Context context, List<Dingyue_list> dingyueList, List<Dingyue_list> removedList) {
        RuntimeExceptionDao<Dingyue_list, Integer> dao = getDao();
        if (removedList != null) {
            // Removed channels are written first and subscribed ones last, so a channel found in
            // both lists ends up subscribed.
            for (Dingyue_list d : removedList) {
                d.setDefult(0);
                d.cityFlag = 0;
                dao.createOrUpdate(d);
            }
        }
        for (int i = 0; i < dingyueList.size(); i++) {
            Dingyue_list d = dingyueList.get(i);
            d.setDefult(1);
            // The list index becomes dingyue_orders, which getColumnDingyue sorts by: [A, B, C]
            // gives 0, 1 and 2.
            d.setDingyueOrders(i);
            dao.createOrUpdate(d);
        }
    }

    /**
     * 该classid的频道，没有时为null（新闻列表据此取频道的from）
     */
    public static Dingyue_list getDingyue(Context context, Integer classid) {
        // queryForId returns null for an unknown classid.
        return getDao().queryForId(classid);
    }

    /**
     * 城市频道（按定位放到首页城市位置的频道）的classid，列表接口以adviceid传给服务器；没有时为空
     */
    public static String getAdviceId() {
        List<Dingyue_list> list = getDao().queryForEq("cityFlag", 1);
        // Uses the first row with cityFlag 1, or an empty string when there is none.
        return list.isEmpty() ? "" : String.valueOf(list.get(0).getClassid());
    }

    /**
     * 用户标签：本机不保存用户标签，列表请求不带标签
     */
    public static String getUserLabel() {
        return null;
    }
}
