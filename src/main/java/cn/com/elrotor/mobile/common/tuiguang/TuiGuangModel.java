/*
 * Adapts the observer-based TGApi call to BaseCallbackInterface. Success and finish are forwarded
 * as they are, and a failure BaseBean is wrapped in a TuiGuangBean so the callback sees one type
 * on both paths.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;

class TuiGuangModel extends BaseModel {
    public void requestTuiGuangInfo(String user_code, BaseCallbackInterface<TuiGuangBean> callback) {
        TGApi.fetchTuiGuang(user_code, new NetworkObserver<TuiGuangBean>(this) {
            @Override
            public void onFailure(BaseBean error) {
                // The wrapped bean's data stays null.
                callback.onFailure(new TuiGuangBean(error));
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }

            @Override
            public void onSuccess(TuiGuangBean result) {
                callback.onSuccess(result);
            }
        });

    }
}
