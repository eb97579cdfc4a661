/*
 * Keeps a raw BaseCallbackInterface from its constructor. On loadChannels it passes that callback
 * every outcome of WitnessApi.getChannelList, through a NetworkObserver bound to this model.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home.models;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;

/**
 * Loads the witness channels and hands the reply (or the failed reply) to the callback.
 */
public class WitnessChannelListModel extends BaseModel {

    /**
     * This is a raw type, so the callback's type argument goes unchecked; that is why loadChannels
     * suppresses unchecked warnings.
     */
    private final BaseCallbackInterface callback;

    public WitnessChannelListModel(BaseCallbackInterface callback) {
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void loadChannels() {
        WitnessApi.getChannelList(new NetworkObserver<ChannelListBean>(this) {
            @Override
            public void onSuccess(ChannelListBean bean) {
                // The whole ChannelListBean is passed on, not just its data list, so the callback
                // must deal with a null data field itself.
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(BaseBean bean) {
                callback.onFailure(bean);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }
}
