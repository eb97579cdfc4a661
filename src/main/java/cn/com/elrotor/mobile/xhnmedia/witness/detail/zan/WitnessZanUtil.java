/*
 * Sends a like through a new WitnessDetailModel and reacts only to failure. Success and finish do
 * nothing, so the caller gets no result back.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.zan;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailModel;

/**
 * Sends the like of a witness video; a refused like shows the server's message.
 */
public final class WitnessZanUtil {

    private WitnessZanUtil() {
    }

    public static void addZan(String id) {
        new WitnessDetailModel().addZan(id, new BaseCallbackInterface<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
            }

            @Override
            public void onFailure(BaseBean bean) {
                // A failure with no bean or with an empty message shows nothing; the toast uses
                // BaseApplication.INSTANCE, so it needs no Activity.
                if (bean != null && !TextUtils.isEmpty(bean.message)) {
                    MyToast.show(BaseApplication.INSTANCE, bean.message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
