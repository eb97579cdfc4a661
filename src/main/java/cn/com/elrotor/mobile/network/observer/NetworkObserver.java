/*
 * Base RxJava observer for requests that turns every outcome into one of two callbacks, onSuccess
 * or onFailure, with each failure described by a BaseBean. onNext decides by the content of the
 * value, onError builds a bean from the throwable, and onFinish runs after onError or onComplete.
 * The disposable from onSubscribe goes to the model given at construction, if there is one.
 */
package cn.com.elrotor.mobile.network.observer;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class NetworkObserver<T> implements Observer<T> {
    /**
     * 有ViewModel的页面，传入ViewModel去监听生命周期关闭RxJava,自动释放资源
     * 没有的，同样从BaseActivity获取，关闭和Context绑定的Disposable
     */
    private BaseModel model;

    public NetworkObserver(BaseModel model) {
        this.model = model;
    }

    /**
     * 发生异常时回调,当前页面会执行
     */
    public abstract void onFailure(BaseBean response);

    /**
     * 请求结束成功后回调,当前页面会执行
     */
    public abstract void onSuccess(T response);

    @Override
    public void onComplete() {
        onFinish();
    }

    public void onFinish() {

    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof ResponseThrowable) {
            ResponseThrowable error = (ResponseThrowable) t;
            // A ResponseThrowable's code fills both statecode and ErrorID, so code 5 gives a bean
            // with statecode 5 and ErrorID 5; other throwables become statecode 0. In both cases
            // the message comes from ErrorHandler.
            BaseBean errorBean = new BaseBean(error.code, error.code, ErrorHandler.getErrorMessage(t));
            errorBean.errorcode = error.errorcode;
            onFailure(errorBean);
        } else {
            onFailure(new BaseBean(0, 0, ErrorHandler.getErrorMessage(t)));

        }
        // Called after onError and after onComplete, never after onNext, and at most once per
        // stream, since Rx ends a stream with only one of the two.
        onFinish();
    }

    @Override
    public void onNext(T t) {
        // These checks also catch bad values when the stream's error handler lets them through; a
        // null or an empty string gives a generic failure with code 0.
        if (t == null || ((t instanceof String) && TextUtils.isEmpty(((String) t)))) {
            onFailure(new BaseBean(0, 0, "抱歉，出错了..."));
        } else if ((t instanceof BaseBean)) {
            if (((BaseBean) t).statecode == 1) {
                onSuccess(t);
            } else {
                onFailure(((BaseBean) t));
            }
        } else {
            // Any other type, such as a list or a non-empty string, counts as success without
            // inspection.
            onSuccess(t);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A null model is allowed; the subscription is then not tracked and ends only with the
        // stream itself.
        if (model != null) {
            model.addDisposable(d);
        }
    }

}
