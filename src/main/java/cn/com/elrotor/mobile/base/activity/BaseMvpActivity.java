/*
 * Connects a presenter to an activity. A subclass overrides createPresenter. The presenter is
 * attached as the view only when the activity implements BaseViewInterface, and it is then added
 * as a lifecycle observer. onDestroy detaches it after the base teardown has run.
 */
package cn.com.elrotor.mobile.base.activity;

import android.os.Bundle;

import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;

/**
 * MVP的Activity基类：onCreate里用createPresenter创建presenter，把本页面交给它作为view并让它
 * 跟随本页面的生命周期，页面销毁时解除。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseSlideBackActivity {
    protected P presenter;

    /**
     * The default returns null, which skips presenter setup and teardown entirely.
     */
    protected P createPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            if (this instanceof BaseViewInterface) {
                presenter.attachView((BaseViewInterface) this);
            }
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
