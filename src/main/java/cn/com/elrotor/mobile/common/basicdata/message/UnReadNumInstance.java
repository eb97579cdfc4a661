package cn.com.elrotor.mobile.common.basicdata.message;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The number of unread messages of the user logged in and the time of the latest system message,
 * for the message badges. Nothing is asked while no one is logged in.
 */
public final class UnReadNumInstance extends MvvmBaseModel<UnReadNumInstance.UnReadNumBean, UnReadNumInstance.UnReadNumBean> {
    public static final String TAG = "UnReadNumInstance";
    private static volatile UnReadNumInstance instance;

    public final MutableLiveData<Integer> messageUnreadNum = new MutableLiveData<>(0);

    public final MutableLiveData<Long> sysMessageUnreadTime = new MutableLiveData<>(0L);

    @NotProguard
    public static class UnReadNumBean {
        public int code;

        public Data data;

        @NotProguard
        public static class Data {
            public int unreadNum;

            public long sysMessageTime;
        }
    }

    public interface UnReadNumApiInterface {
        @GET("{version}/message/unread")
        Observable<UnReadNumBean> getUnreadNum(@Path("version") String version,
                                               @Query("access_token") String accessToken);
    }

    private UnReadNumInstance() {
        super(false, null, null);
    }

    public static UnReadNumInstance getInstance() {
        if (instance == null) {
            synchronized (UnReadNumInstance.class) {
                if (instance == null) {
                    instance = new UnReadNumInstance();
                }
            }
        }
        return instance;
    }

    @Override
    public void load() {
        String token = SharedPreferencesTools.getUserInfo("oauth_token");
        if (TextUtils.isEmpty(token)) {
            messageUnreadNum.postValue(0);
            return;
        }
        TuiGuangApi.getService(UnReadNumApiInterface.class)
                .getUnreadNum("v2", token)
                .subscribe(new BaseObserver<>(this, this));
    }

    @Override
    public void onSuccess(UnReadNumBean bean, boolean isFromCache) {
        if (bean != null && bean.data != null) {
            messageUnreadNum.postValue(bean.data.unreadNum);
            sysMessageUnreadTime.postValue(bean.data.sysMessageTime);
        }
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        Log.e(TAG, "load: " + e.getMessage());
    }
}
