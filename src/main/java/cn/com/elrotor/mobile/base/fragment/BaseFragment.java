/*
 * Lazy loading rests on two flags: a view must exist, and the fragment must report itself visible.
 * The check runs whenever either changes, so lazyLoad fires once per fragment instance. The
 * dialog, toast and tips helpers do nothing when their set-up or input is missing.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;

/**
 * Fragment 页面基类：子类在onCreateView里给contentView赋值并返回它。提供RxBus绑定、加载对话框、
 * tips（加载中/空/错误）和首次可见时的懒加载。
 */
public abstract class BaseFragment extends Fragment {
    /**
     * findViewById searches only inside this view, so it returns null until a subclass assigns it.
     */
    public View contentView;
    /**
     * Set on attach and cleared on detach, so it is null outside that span.
     */
    public Context mContext;
    private boolean initRxBus;
    private SweetAlertDialog mDialog;
    private DefaultTipsHelper tips;
    private boolean isViewCreated;
    /**
     * Never reset, so a view recreated after onDestroyView does not trigger lazyLoad again.
     */
    private boolean isLazyLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint is true by default, so a fragment whose hint is never set loads as
        // soon as its view is created; a pager that sets false delays loading until the hint turns
        // true.
        tryLazyLoad();
    }

    /**
     * 视图已创建且页面可见时，只执行一次lazyLoad
     */
    private void tryLazyLoad() {
        if (isViewCreated && !isLazyLoaded && getUserVisibleHint()) {
            isLazyLoaded = true;
            lazyLoad();
        }
    }

    /**
     * 页面第一次对用户可见时调用，子类在这里加载数据
     */
    protected void lazyLoad() {
    }

    /**
     * 刷新页面，子类按需重写
     */
    public void refreshPage() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps a later visibility change from calling lazyLoad while no view exists.
        isViewCreated = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if bindRxBus was called, so fragments that never bound are left
        // untouched.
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

    /**
     * 返回上一页：交给所在的Activity处理返回键
     */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public View findViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    //自定义dialog的显示
    public void showCustomDialog(String msg, boolean isCancel) {
        // The dialog is built once, so while it exists later calls just show it again with its
        // first message and cancel setting. Example: showCustomDialog("A", true) then
        // showCustomDialog("B", false) still shows A and stays cancellable until
        // dismissCustomDialog drops it.
        if (mDialog == null) {
            // 5: 加载进度样式
            mDialog = new SweetAlertDialog(mContext, 5);
            mDialog.setTitleText(msg);
            mDialog.setCancelable(isCancel);
        }
        mDialog.show();
    }

    public void showCustomDialog(int msgId) {
        showCustomDialog(getString(msgId), true);
    }

    //关闭自定义的dialog
    public void dismissCustomDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Dropping the reference makes the next showCustomDialog build a fresh dialog with its
            // own text.
            mDialog = null;
        }
    }

    public void showToast(String msg) {
        // TextUtils.isEmpty also covers null, so null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            MyToast.show(getContext(), msg);
        }
    }

    public void initTips(View contentView, DefaultTipsHelper.RefreshListener refreshListener) {
        // Must run before the tips methods below; until then they all do nothing.
        tips = new DefaultTipsHelper(mContext, contentView, refreshListener);
    }

    public void showLoading(boolean hideData) {
        if (tips != null) {
            tips.showLoading(hideData);
        }
    }

    public void hideLoading() {
        // Forwarded only while loading is showing, so a hide with no matching show is ignored.
        if (tips != null && tips.isLoading()) {
            tips.hideLoading();
        }
    }

    public void showEmpty() {
        if (tips != null) {
            tips.showEmpty();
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
}
