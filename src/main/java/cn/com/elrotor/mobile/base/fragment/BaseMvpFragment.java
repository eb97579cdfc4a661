/*
 * Base for presenter-driven fragments that keeps one content view for the fragment's whole life,
 * so the layout is built once, init runs once, and later onCreateView calls return the same view.
 * The presenter is made in onCreate, follows the fragment's lifecycle as an observer, and is
 * detached in onDestroy, where any RxBus registration is also released. On top of this sit a
 * once-only first-visible hook, page start and end reports to Monitor, a loading dialog, and
 * DefaultTipsHelper wrappers. The tips wrappers do nothing until an initTips overload has run.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;

/**
 * MVP的Fragment基类：onCreate里用createPresenter创建presenter，把本页面交给它作为view并让它
 * 跟随本页面的生命周期；布局来自setContentView()的布局id，或isUserDataBinding()为true时来自
 * getDataBindingView()；视图创建后调用init()。
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    /**
     * Built on the first onCreateView and kept after onDestroyView, so a recreated view is the
     * same object with the same widget state, and init does not run again.
     */
    public View contentView;
    /**
     * Set in onAttach and cleared in onDetach; the dialog and tips constructors read it, so they
     * need the fragment to be attached.
     */
    public Context mContext;
    protected P presenter;
    public DefaultTipsHelper tips;
    public int pageId = 0;
    /**
     * True between bindRxBus and unBindRxBus, so unBindRxBus unregisters only when a registration
     * was made.
     */
    private boolean initRxBus;
    private SweetAlertDialog mDialog;
    /**
     * Whether a page start has been reported without its end; it pairs each onPageStart with
     * exactly one onPageEnd.
     */
    private boolean isStart;
    /**
     * Page name for Monitor; while it is null or empty, no page start or end is reported.
     */
    private String umTitle;

    /**
     * 标记首次可见加载是否已执行
     */
    private boolean isFirstNetworkRequestRunned;
    /**
     * Guards init so that it runs on the first onViewCreated only.
     */
    private boolean isInited;

    /**
     * @return 布局id；isUserDataBinding()为true时不使用
     */
    protected abstract int setContentView();

    /**
     * 视图创建后调用，子类在这里初始化控件和数据
     */
    public abstract void init();

    /**
     * Override to supply the presenter; the default null skips both attaching and lifecycle
     * observation.
     */
    protected P createPresenter() {
        return null;
    }

    /**
     * 为true时布局由getDataBindingView提供
     */
    public boolean isUserDataBinding() {
        return false;
    }

    /**
     * Called by onCreateView instead of inflating when isUserDataBinding() is true; the returned
     * view becomes contentView.
     */
    public View getDataBindingView(ViewGroup container) {
        return null;
    }

    /**
     * 返回键先交给页面处理，返回true表示已处理
     */
    public boolean interceptBackPressed() {
        return false;
    }

    /**
     * Runs at most once, at the first moment when the view exists and the user visible hint is
     * true, from onViewCreated or setUserVisibleHint, whichever comes later. Example: an offscreen
     * pager page gets hint false, so onViewCreated skips it, and the later
     * setUserVisibleHint(true) fires it.
     */
    protected void onFirstFragmentVisible() {
    }

    /**
     * Set this before onResume for the current visit to be reported; an empty title disables
     * reporting.
     */
    public void setUmPageTitle(String title) {
        this.umTitle = title;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 参数在onAttach里读取，所以presenter在这里创建
        presenter = createPresenter();
        if (presenter != null) {
            // The view is attached only when the subclass implements BaseViewInterface; otherwise
            // the presenter still observes the lifecycle but has no view.
            if (this instanceof BaseViewInterface) {
                presenter.attachView((BaseViewInterface) this);
            }
            getLifecycle().addObserver(presenter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            if (isUserDataBinding()) {
                contentView = getDataBindingView(container);
            } else {
                // Inflates without attaching (false), because the fragment manager adds the
                // returned view to the container itself.
                contentView = inflater.inflate(setContentView(), container, false);
            }
        } else if (contentView.getParent() instanceof ViewGroup) {
            // 复用的视图先从旧的父布局移除
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView只创建一次，重建视图时复用，init也只执行一次
        if (!isInited) {
            isInited = true;
            init();
        }
        // getUserVisibleHint is true by default, so a fragment outside a paging adapter gets its
        // first-visible call here, right after init.
        if (getUserVisibleHint() && !isFirstNetworkRequestRunned) {
            isFirstNetworkRequestRunned = true;
            onFirstFragmentVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view is built only records its value through super;
        // onViewCreated acts on it later.
        if (getActivity() == null || contentView == null) {
            return;
        }
        if (isVisibleToUser && !isFirstNetworkRequestRunned) {
            isFirstNetworkRequestRunned = true;
            onFirstFragmentVisible();
        }
        // Page reports follow the hint as well as onResume and onPause; isStart keeps the two
        // paths from reporting twice.
        if (isVisibleToUser) {
            startPage();
        } else {
            endPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible page is started on resume; a hidden pager page resumes without a report
        // until its hint turns true.
        if (getUserVisibleHint()) {
            startPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always ends on pause, whatever the hint; endPage does nothing unless a start was
        // reported.
        endPage();
    }

    private void startPage() {
        if (!TextUtils.isEmpty(umTitle) && !isStart) {
            Monitor.instance().onPageStart(umTitle);
            isStart = true;
        }
    }

    private void endPage() {
        if (!TextUtils.isEmpty(umTitle) && isStart) {
            Monitor.instance().onPageEnd(umTitle);
            isStart = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses and drops the dialog together with the view, so a later showCustomDialog
        // builds a new one.
        dismissCustomDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // RxBus registration is released here at the latest, so a bindRxBus without its own
        // unBindRxBus is still undone when the fragment is destroyed.
        unBindRxBus();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * 绑定RxBus监听
     */
    public void bindRxBus() {
        initRxBus = true;
        RxBus.getDefault().register(this);
    }

    /**
     * 解绑RxBus
     */
    public void unBindRxBus() {
        if (initRxBus) {
            initRxBus = false;
            RxBus.getDefault().unRegister(this);
        }
    }

    public View findViewById(int id) {
        // Returns null before the first onCreateView, and afterwards searches the kept
        // contentView, even between onDestroyView and the next onCreateView.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    //自定义dialog的显示
    public void showCustomDialog(String msg, boolean isCancel) {
        // Only the first call builds the dialog. While it exists, later calls just show it again,
        // so their msg and isCancel take effect only after dismissCustomDialog has cleared it.
        if (mDialog == null) {
            // 5: 加载进度样式
            mDialog = new SweetAlertDialog(mContext, 5);
            mDialog.setTitleText(msg);
            mDialog.setCancelable(isCancel);
        }
        mDialog.show();
    }

    public void showCustomDialog(int msgId) {
        // Shown as cancelable, with the text of the string resource.
        showCustomDialog(getString(msgId), true);
    }

    //关闭自定义的dialog
    public void dismissCustomDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the field makes the next show build a fresh dialog with the new message.
            mDialog = null;
        }
    }

    public DefaultTipsHelper getTips() {
        return tips;
    }

    /**
     * Must run before the show and hide wrappers below have any effect; it reads mContext, so call
     * it while the fragment is attached.
     */
    public void initTips(View contentView, DefaultTipsHelper.RefreshListener refreshListener) {
        tips = new DefaultTipsHelper(mContext, contentView, refreshListener);
    }

    public void initTips(View contentView, DefaultTipsHelper.RefreshListener refreshListener, DefaultTipsHelper.NoDataListener noDataListener) {
        tips = new DefaultTipsHelper(mContext, contentView, refreshListener, noDataListener);
    }

    /**
     * Builds the same helper as the two-argument form, then passes isForNewsList to
     * setForNewsList.
     */
    public void initTips(View contentView, DefaultTipsHelper.RefreshListener refreshListener, boolean isForNewsList) {
        tips = new DefaultTipsHelper(mContext, contentView, refreshListener);
        tips.setForNewsList(isForNewsList);
    }

    public void showLoading(boolean hideData) {
        if (tips != null) {
            tips.showLoading(hideData);
        }
    }

    public void hideLoading() {
        // Hides only when the helper reports that it is loading.
        if (tips != null && tips.isLoading()) {
            tips.hideLoading();
        }
    }

    public void showEmpty() {
        if (tips != null) {
            tips.showEmpty();
        }
    }

    public void showEmpty(int resId) {
        if (tips != null) {
            tips.showEmpty(resId);
        }
    }

    public void hideEmpty() {
        if (tips != null) {
            tips.hideEmpty();
        }
    }

    public void showError(boolean isWifi) {
        if (tips != null) {
            tips.showError(isWifi);
        }
    }

    public void showError(boolean isWifi, String msg) {
        if (tips != null) {
            tips.showError(isWifi, msg);
        }
    }

    public void hideError() {
        if (tips != null) {
            tips.hideError();
        }
    }
}
