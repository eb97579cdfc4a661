/*
 * Relays the delete reply from WitnessApi to a BaseCallbackInterface. The NetworkObserver, given
 * this model in its constructor, forwards success, failure and finish unchanged.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi;

/**
 * Deletes one of the logged-in user's witness videos.
 */
public class WitnessDeleteModel extends BaseModel {

    public void deleteWitness(String id, BaseCallbackInterface<BaseBean> callback) {
        WitnessApi.deleteWitness(id, new NetworkObserver<BaseBean>(this) {
            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(BaseBean bean) {
                callback.onFailure(bean);
            }

            @Override
            public void onFinish() {
                // Forwarded apart from the outcome, so the caller chooses what to do when the
                // request ends.
                callback.onFinish();
            }
        });
    }
}
