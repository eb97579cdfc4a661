/*
 * Holds the hot search word list in a lazily created singleton and reloads it from the live API
 * each time the app returns to the foreground. load sends a request only when
 * BaseApplication.sIsXinhunan is set. The result goes through BaseObserver into onSuccess, which
 * updates the stored list, notifies model listeners, calls an optional weakly held callback and
 * posts HotSearchListUpdateEvent.
 */
package cn.com.elrotor.mobile.common.basicdata.hotsearch;

import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.api.XhnApi2ApiInterface;
import cn.com.elrotor.mobile.network.live.XhnLiveApi;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 热搜词列表信息
 * 刷新情况：前后台切换触发刷新
 */
public final class HotSearchInstance extends MvvmBaseModel<HotSearchListBean,List<HotSearchListBean.HotSearch>>
        implements ForegroundManager.Listener {
    public final static String TAG = "HotSearchInstance";
    private static volatile HotSearchInstance INSTANCE = null;
    /**
     * Starts empty rather than null, and is replaced only by a non-empty response list.
     */
    private List<HotSearchListBean.HotSearch> hotSearches = new ArrayList<>();

    // 外部传入的回调，弱引用持有
    WeakReference<BaseCallbackInterface> callback = null;

    private HotSearchInstance() {
        super(false, null, null);
        ForegroundManager.getInstance().addListener(this);
    }

    public static HotSearchInstance getInstance() {
        if (INSTANCE == null) {
            synchronized (HotSearchInstance.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HotSearchInstance();
                }
            }
        }
        return INSTANCE;
    }

    public List<HotSearchListBean.HotSearch> getHotSearches() {
        return hotSearches;
    }

    @Override
    public void load() {
        if (BaseApplication.sIsXinhunan) {

            XhnLiveApi.getService(XhnApi2ApiInterface.class)
                    .getHotSearchList(String.valueOf(System.currentTimeMillis()))
                    .subscribe(new BaseObserver(null, this));
        }
    }

    @Override
    public void onSuccess(HotSearchListBean t, boolean isFromCache) {
        // For example, a response whose data list is empty keeps the earlier words, while
        // listeners still receive the response list exactly as it was sent.
        hotSearches = t != null
                ? (t.hotSearchList == null
                || t.hotSearchList.size() <= 0) ? hotSearches : t.hotSearchList
                : hotSearches;
        this.notifyResultToListeners(t, t.hotSearchList, isFromCache);

        // callback的onSuccess回调
        if (callback != null && callback.get() != null) {
            callback.get().onSuccess(t);
        }

        RxBus.getDefault().post(new HotSearchListUpdateEvent());
    }

    /**
     * 设置onSuccess回调
     */
    public void setCallback(BaseCallbackInterface callback) {
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        // Failures are only logged; the stored list is left unchanged.
        e.printStackTrace();
        Log.e(TAG, "Message:" + e.getMessage());
    }

    @Override
    public void onBecameForeground() {
        load();
    }

    @Override
    public void onBecameBackground() {
    }
}
