/*
 * A lazily created singleton model of the channel tags. Construction asks the MvvmBaseModel base
 * for the copy cached under PREF_KEY and then loads; results, from cache or network, arrive in
 * onSuccess. onSuccess swaps in the new channel list and passes the bean on to listeners, and
 * getSubChannels scans that list in order.
 */
package cn.com.elrotor.mobile.common.basicdata.channeltag;

import android.util.Log;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The sub-channels (tags) of each news channel. The list cached from the last load is used at
 * once; a fresh one is loaded when the instance is made.
 */
public final class ChannelTagInstance extends MvvmBaseModel<ChannelTagListBean, ChannelTagListBean> {
    public static final String TAG = "ChannelTagInstance";
    private static final String PREF_KEY = "channel_tag_pref_key";
    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ChannelTagInstance instance;
    /**
     * Starts empty, so lookups made before any load return null instead of throwing.
     */
    private List<ChannelTagListBean.Datum> channels = new ArrayList<>();

    public interface ChannelTagApiInterface {
        @GET("app/channeltags")
        Observable<ChannelTagListBean> getChannelTags(@QueryMap Map<String, String> options);
    }

    private ChannelTagInstance() {
        // PREF_KEY names the cache this model reads and writes; the other two arguments go to
        // MvvmBaseModel unchanged.
        super(false, PREF_KEY, null);
        getCachedDataAndLoad();
    }

    public static ChannelTagInstance getInstance() {
        if (instance == null) {
            synchronized (ChannelTagInstance.class) {
                if (instance == null) {
                    instance = new ChannelTagInstance();
                }
            }
        }
        return instance;
    }

    /**
     * The sub-channels of the channel classId; null when it has none (or nothing is loaded yet).
     */
    public List<ChannelTagListBean.Clas> getSubChannels(String classId) {
        for (ChannelTagListBean.Datum channel : channels) {
            // The first channel whose classId equals the argument wins; a null argument never
            // matches, because equals on a non-null id returns false for null.
            if (channel != null && channel.classId != null && channel.classId.equals(classId)) {
                return channel.classes;
            }
        }
        return null;
    }

    public List<ChannelTagListBean.Clas> getClassesById(String classId) {
        return getSubChannels(classId);
    }

    @Override
    public void load() {
        ApixhncloudApi.getService(ChannelTagApiInterface.class)
                .getChannelTags(ApixhncloudApi.getCommonParams())
                .subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public void onSuccess(ChannelTagListBean data, boolean isFromCache) {
        // A response without a list keeps the earlier channels, so a bad load does not empty the
        // lookups; listeners are still told.
        if (data != null && data.datumList != null) {
            channels = data.datumList;
        }
        notifyResultToListeners(data, data, isFromCache);
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        Log.e(TAG, "load: " + e.getMessage());
        // loadFail passes the message to the base model; channels stays as it was.
        loadFail(e.getMessage());
    }
}
