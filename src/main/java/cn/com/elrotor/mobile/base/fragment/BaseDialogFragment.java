/*
 * Base dialog fragment that gives subclasses a shared loading dialog, view lookup, RxBus binding,
 * page-view tracking and tip views for loading, empty, error and no-login states. The context is
 * kept from onAttach to onDetach, and both the loading dialog and the tip helper built by initTips
 * use it, so they belong between those two calls. Visibility drives two things: a first-load hook
 * fired from onCreateView or setUserVisibleHint, and paired Monitor page start and end calls
 * guarded by isStart. The RxBus registration made by bindRxBus is undone when the view is
 * destroyed.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;

/**
 * Fragment 页面基类
 */

public class BaseDialogFragment extends DialogFragment {
    public View contentView;
    public Context mContext;
    /**
     * True between a Monitor onPageStart and its matching onPageEnd, so neither is sent twice in a
     * row.
     */
    private boolean isStart;
    private boolean initRxBus;
    public SweetAlertDialog mDialog;
    public int totalPages = -1;
    public int pageId = 0;
    public int maxId = 10;

    private DefaultTipsHelper tips;

    public String _title;
    /**
     * Counts extra show requests made while the loading dialog is open; -1 means no dialog is
     * being counted.
     */
    private int dialogNum = -1;

    private String umTitle;

    public void setUmPageTitle(String title) {
        this.umTitle = title;
    }

    /**
     * 标记首次网络请求是否已执行
     */
    public boolean isFirstNetworkRequestRunned;

    /**
     * 绑定RxBus监听
     */
    public void bindRxBus() {
        // Marks the registration so unBindRxBus unregisters only when bound, and only once.
        initRxBus = true;
        Log.e("BaseFragment", BaseDialogFragment.class.toString());
        RxBus.getDefault().register(this);
    }





    //自定义dialog的显示
    public void showCustomDialog(String msg, boolean isCancel) {
        // Calls nest: the first creates and shows the dialog with count 0, and each later call
        // while it shows adds one. Example: three calls leave the count at 2, so the dialog closes
        // only on the third dismissCustomDialog. While the dialog object exists but is not
        // showing, a call neither shows it nor counts.
        if (mDialog == null) {
            dialogNum = 0;
            // 5: 加载进度样式
            mDialog = new SweetAlertDialog(mContext, 5);
            mDialog.setTitleText(msg);
            mDialog.setCancelable(isCancel);
            mDialog.show();
        } else {
            //已经打开了情况下
            if (mDialog.isShowing()) {
                //dialogNum不等于-1 说明存在连续多个dialog show
                dialogNum++;
            }
        }
    }

    /**
     * This overload always makes the dialog cancelable.
     */
    public void showCustomDialog(int msgId) {
        showCustomDialog(getString(msgId), true);
    }


    //关闭自定义的dialog
    public void dismissCustomDialog() {
        if (mDialog != null) {
            // Each dismiss takes one off the count; the dialog is closed and released only when
            // the count drops below 0, so the next show builds a new one.
            if (dialogNum != -1) {
                dialogNum--;
                if (dialogNum < 0) {
                    mDialog.dismiss();
                    mDialog = null;
                    dialogNum = -1;
                }
            } else {
                mDialog.dismiss();
                mDialog = null;
            }
        }
    }

    public View findViewById(int id) {
        // The base never assigns contentView, so lookups return null until a subclass sets it.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    public View findViewWithTag(Object tag) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewWithTag(tag);
    }






    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept until onDetach clears it; showCustomDialog and initTips pass it on, so they need an
        // attached fragment.
        mContext = context;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Nothing in this class sets isFirstNetworkRequestRunned, so the hook runs again on each
        // view creation while visible until other code sets it.
        if (getUserVisibleHint() && !isFirstNetworkRequestRunned) {
            //执行可见UI触发加载网络请求
            onFirstFragmentVisible();//加载首次数据
        }

        // The base does not inflate a layout; a subclass has to assign contentView before this
        // runs, or null is returned.
        return contentView;
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ties the RxBus registration to the view's lifetime; this does nothing if bindRxBus was
        // never called.
        unBindRxBus();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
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

    protected void onFirstFragmentVisible() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends tracking only when a title is set and a start is pending.
        if (!TextUtils.isEmpty(umTitle) && isStart) {
            Monitor.instance().onPageEnd(umTitle);
            isStart = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts only when the user-visible hint is set, so a resumed but hidden fragment is not
        // counted.
        if (!TextUtils.isEmpty(umTitle) && getUserVisibleHint() && !isStart) {
            Monitor.instance().onPageStart(umTitle);
            isStart = true;
        }
    }

    /**
     * 重写setUserVisibleHint方法，监听fragment显示
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //getActivity()会空指针
        if (getActivity() == null) {
            // Before attach, the hint is stored by the super call and nothing else happens.
            return;
        }

        // When this call fires the first load, page tracking is skipped for it; a later onResume
        // or visibility change starts it.
        if (!isFirstNetworkRequestRunned && getUserVisibleHint()) {
            //执行可见UI触发加载网络请求
            onFirstFragmentVisible();//加载首次数据
        } else {
            if (isVisibleToUser) {
                if (!TextUtils.isEmpty(umTitle) && !isStart) {
                    Monitor.instance().onPageStart(umTitle);
                    isStart = true;
                }
            } else {
                if (!TextUtils.isEmpty(umTitle) && isStart) {
                    Monitor.instance().onPageEnd(umTitle);
                    isStart = false;
                }
            }
        }
    }




    protected DefaultTipsHelper getTips() {
        return tips;
    }

    public void initTips(View contentView, DefaultTipsHelper.RefreshListener refreshListener) {
        // Uses mContext, so it must run after onAttach; each initTips call replaces the previous
        // helper.
        tips = new DefaultTipsHelper(mContext, contentView, refreshListener);
    }


    public void setPaddingBottom(int size) {
        if (tips != null) {
            tips.setPaddingBottom(size);
        }
    }

    public void setNoNetWorkMarginTop(int size) {
        if (tips != null) {
            tips.setNoNetWorkMarginTop(size);
        }
    }


    public void showLoading(boolean hideData) {
        // This and every other tips wrapper do nothing until initTips has run.
        if (tips != null) {
            tips.showLoading(hideData);
        }
    }

    public void hideLoading() {
        // Hides only while the helper reports it is loading.
        if (tips != null && tips.isLoading()) {
            tips.hideLoading();
        }
    }

    public boolean isLoading() {
        if (tips != null) {
            return tips.isLoading();
        }

        return false;
    }

    public void showEmpty() {
        if (tips != null) {
            tips.showEmpty();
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

    public void hideError() {
        if (tips != null) {
            tips.hideError();
        }
    }

    public void showToast(String msg) {
        // Null or empty messages are dropped.
        if (!TextUtils.isEmpty(msg)) {
            MyToast.show(getContext(), msg);
        }
    }

    //无登录提示
    public void showNoLogin() {
        if (tips != null) {
            tips.showNoLogin();
        }
    }

    public void hideNoLogin() {
        if (tips != null) {
            tips.hideNoLogin();
        }
    }

    public void initTips(View contentView, DefaultTipsHelper.RefreshListener refreshListener, DefaultTipsHelper.NoDataListener noDataListener) {
        tips = new DefaultTipsHelper(mContext, contentView, refreshListener, noDataListener);
    }

    public void initTips(View contentView, DefaultTipsHelper.RefreshListener refreshListener, DefaultTipsHelper.NoDataListener noDataListener, DefaultTipsHelper.ToLoginListener toLoginListener) {
        tips = new DefaultTipsHelper(mContext, contentView, refreshListener, noDataListener, toLoginListener);
    }

    public void showEmpty(int tip) {
        if (tips != null) {
            tips.showEmpty(tip);
        }
    }

    public void showError(boolean isWifi, String msg) {
        if (tips != null) {
            tips.showError(isWifi, msg);
        }
    }


    /**
     * 上拉、下拉状态标记
     */
    public boolean isShangla= false;
    public boolean isXiala= false;


}
