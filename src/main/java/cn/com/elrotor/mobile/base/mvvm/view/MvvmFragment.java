/*
 * Base fragment that inflates a data-binding layout, gets its view model from the subclass, and
 * observes that view model's list and status LiveData, turning each status into show and hide
 * calls on a tips helper and a call to onNetworkResponded. The order is onCreate (initParameters),
 * then onCreateView (inflate getLayoutId), then onViewCreated (create and observe the view model,
 * bind it, then the subclass hook). The subclass must call initTips to build the tips helper and
 * wire a SmartRefreshLayout. Until it does, status updates are dropped. onDestroyView releases the
 * binding, dialog and tips, and onDestroy removes the observers.
 */
package cn.com.elrotor.mobile.base.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.util.MyCircleHeader;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public abstract class MvvmFragment<V extends ViewDataBinding, VM extends MvvmBaseViewModel, D> extends Fragment implements Observer {

    /**
     * 该fragment可能需要绑定Rxbus
     */
    private boolean initRxBus;
    /**
     * Cover view given to initTips. The base refresh listener and onDestroy check whether it is a
     * SmartRefreshLayout, and onDestroyView nulls it.
     */
    private View mSubClassCoverView;
    /**
     * Subclass refresh callback from initTips, invoked by the base refresh listener after it
     * re-enables load more.
     */
    private DefaultTipsHelper.RefreshListener mSubClassRefreshListener;
    protected V viewDataBinding;
    protected VM viewModel;
    /**
     * Created lazily by the first showCustomDialog call and then reused, so later calls show it
     * with its first message and cancelable flag until onDestroyView clears it.
     */
    private LoadingPopupView loadingView;
    /**
     * Null until initTips runs and again after onDestroyView. onChanged ignores ViewStatus values
     * while it is null.
     */
    public DefaultTipsHelper tips;

    /**
     * 绑定RxBus
     */
    public void bindRxBus() {
        // The flag lets unBindRxBus unregister only after a registration, so extra unBind calls do
        // nothing.
        initRxBus = true;
        RxBus.getDefault().register(this);
    }

    public void dismissCustomDialog() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @LayoutRes
    abstract public int getLayoutId();

    abstract protected String getFragmentTag();

    /**
     * 初始化tips，子类如重写此方法，必须先调用super.initTips
     */
    public void initTips(View coverView, DefaultTipsHelper.RefreshListener listener, boolean... isForNewsList) {
        // Same as the full overload with no NoDataListener.
        initTips(coverView, listener, null, isForNewsList);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onActivityCreated");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(getContext());
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onAttach");
    }

    /**
     * mvvm，回调状态和数据，做具体的操作，子类重写时需要先调用super
     *
     * @param o
     */
    @Override
    public void onChanged(@Nullable Object o) {
        // Both dataList and viewStatusLiveData deliver to this one observer, so the value's type
        // decides the branch.
        if (o instanceof ViewStatus) {
            // Returning here also skips onNetworkResponded, so subclasses get no status callback
            // before initTips.
            if (tips == null) return;
            switch (((ViewStatus) o)) {
                case LOADING:
                    Log.d(getFragmentTag(), "LOADING");
                    tips.showLoading(true);
                    break;
                case EMPTY:
                    Log.d(getFragmentTag(), "EMPTY");
                    tips.hideError();
                    tips.hideLoading();
                    tips.showEmpty(getTipsEmptyResource());
                    break;
                case SHOW_CONTENT:
                    Log.d(getFragmentTag(), "SHOW_CONTENT");
                    tips.hideEmpty();
                    tips.hideError();
                    tips.hideLoading();
                    break;
                case NO_MORE_DATA:
                    Log.d(getFragmentTag(), "NO_MORE_DATA");
                    if (tips != null) {
                        // Load more is turned off only when the tips root is a SmartRefreshLayout.
                        // The list branch below or a pull-to-refresh turns it back on.
                        if (tips.getRootView() instanceof SmartRefreshLayout)
                            ((SmartRefreshLayout) tips.getRootView()).setEnableLoadMore(false);
                    }
                    break;
                case REFRESH_ERROR:
                    Log.d(getFragmentTag(), "REFRESH_ERROR");
                    // Full-page error only when nothing is shown yet. For example, if 20 items are
                    // loaded and a refresh fails, size is 20, so only a toast of errorMessage
                    // appears and the items stay.
                    if (((java.util.List<?>) viewModel.dataList.getValue()).size() == 0) {
                        tips.hideEmpty();
                        tips.hideLoading();
                        tips.showError(true);
                    } else {
                        if (!TextUtils.isEmpty(viewModel.errorMessage))
                            MyToast.show(BaseApplication.INSTANCE, viewModel.errorMessage);
                    }
                    break;
                case LOAD_MORE_FAILED:
                    // A failed next page leaves the tips untouched and only toasts a non-empty
                    // message.
                    if (!TextUtils.isEmpty(viewModel.errorMessage))
                        MyToast.show(BaseApplication.INSTANCE, viewModel.errorMessage);
                    break;
                default:
                    break;
            }
            Log.d(getFragmentTag(), "ViewStatus update.");
            // After any status is handled, the subclass is told with a null list and false.
            onNetworkResponded(null, false);
        } else if (o instanceof ArrayList) {
            // The view model's dataList holds the ArrayList from its constructor, so list
            // emissions arrive here.
            Log.d(getFragmentTag(), "Data returned");
            // Each data delivery re-enables load more unless a subclass overrides
            // isAutoEnableLoadMore to return false.
            if (tips != null && tips.getRootView() instanceof SmartRefreshLayout && isAutoEnableLoadMore()) {
                ((SmartRefreshLayout) tips.getRootView()).setEnableLoadMore(true);
            }
            onNetworkResponded((ArrayList<D>) o, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onCreate");
        // Runs before any view exists, so the hook can only read arguments or set fields.
        initParameters();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onCreateView");
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onDestroy");

        // Detaches the view model from this lifecycle and its LiveData, which onViewCreated
        // subscribed with this fragment as owner.
        getLifecycle().removeObserver(viewModel);
        if (viewModel != null) {
            if (viewModel.dataList != null)
                viewModel.dataList.removeObserver(this);
            if (viewModel.viewStatusLiveData != null)
                viewModel.viewStatusLiveData.removeObserver(this);
        }

        // Drops the base refresh listener that initTips set on the cover view.
        if (mSubClassCoverView instanceof SmartRefreshLayout)
            ((SmartRefreshLayout) mSubClassCoverView).setOnRefreshListener(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onDestroyView");
        // The binding stops observing through this owner before it is released.
        viewDataBinding.setLifecycleOwner(null);
        viewDataBinding = null;
        loadingView = null;
        tips = null;
        mSubClassCoverView = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onDetach");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(getFragmentTag(), "Activity:" + getActivity() + " Fragment:" + this + ": onViewCreated");
        //执行创建viewModel的方法，让子类给自己类中的viewmodel变量赋值
        viewModel = createViewModel();
        if (viewModel != null) {
            getLifecycle().addObserver(viewModel);
            viewModel.dataList.observe(this, this);
            viewModel.viewStatusLiveData.observe(this, this);
        }
        // The default of 0 binds nothing. A subclass returns a binding variable id to expose
        // viewModel to the layout.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
            viewDataBinding.executePendingBindings();
        }
        // The subclass hook runs last, after viewModel, the observers and the binding are ready.
        onViewCreated();
    }

    public abstract VM createViewModel();

    /**
     * 需要传递给DataBinding的变量id，可以重写
     *
     * @return
     */
    public int getBindingVariable() {
        return 0;
    }

    public void showCustomDialog(String msg, boolean cancelable) {
        if (loadingView == null)
            loadingView = CommonDialog.Companion.createLoadingView(getContext(), msg, cancelable);
        loadingView.show();
    }

    /**
     * 显示加载中
     */
    protected void showLoading() {
        // Does nothing before initTips.
        if (tips != null) tips.showLoading(true);
    }

    /**
     * 显示缺省图
     */
    public int getTipsEmptyResource() {
        // 0 is passed to showEmpty on EMPTY unless a subclass overrides this.
        return 0;
    }

    protected void initParameters() {
    }

    abstract protected void onViewCreated();

    /**
     * 当获取网络数据及ViewStatus起作用时，会直接回调此方法
     */
    abstract public void onNetworkResponded(ArrayList<D> list, boolean isDataReturned);

    /**
     * 获取到数据后，默认activity和fragment都要自动打开上下拉
     *
     * @return
     */
    protected boolean isAutoEnableLoadMore() {
        // Consulted on every list delivery in onChanged.
        return true;
    }

    /**
     * 显示加载中（透传int）
     */
    public void showCustomDialog(int msgId) {
        if (loadingView == null)
            loadingView = CommonDialog.Companion.createLoadingView(getContext(), getString(msgId), true);
        loadingView.show();
    }

    /**
     * 显示成功（内容）
     */
    protected void showSuccess() {
        // Hides every tip so the content shows, the same as the SHOW_CONTENT status.
        if (tips != null) {
            tips.hideEmpty();
            tips.hideError();
            tips.hideLoading();
        }
    }

    /**
     * 解绑RxBus
     */
    public void unBindRxBus() {
        if (initRxBus) {
            initRxBus = false;
            // Clearing the flag first makes a second call a no-op.
            RxBus.getDefault().unRegister(this);
        }
    }

    /**
     * Installed by initTips on SmartRefreshLayout cover views. It re-enables load more, which
     * NO_MORE_DATA may have turned off, then forwards to the subclass listener.
     */
    private OnRefreshListener mBaseSmartRefreshLayoutOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            if (mSubClassCoverView instanceof SmartRefreshLayout) {
                ((SmartRefreshLayout) mSubClassCoverView).setEnableLoadMore(true);
            }
            if (mSubClassRefreshListener != null)
                mSubClassRefreshListener.callRefresh();
        }
    };

    /**
     * 初始化tips，子类如重写此方法，必须先调用super.initTips
     */
    public void initTips(View coverView, DefaultTipsHelper.RefreshListener listener, DefaultTipsHelper.NoDataListener noDataListener, boolean... isForNewsList) {
        // Both are kept for the refresh listener and for cleanup in onDestroy and onDestroyView.
        mSubClassRefreshListener = listener;
        mSubClassCoverView = coverView;
        boolean isSmartRefreshLayout = coverView instanceof SmartRefreshLayout;
        if (isSmartRefreshLayout)
            ((SmartRefreshLayout) coverView).setOnRefreshListener(mBaseSmartRefreshLayoutOnRefreshListener);
        // Replaces any earlier helper, so calling initTips again rebuilds the tips for the new
        // cover view.
        tips = new DefaultTipsHelper(getContext(), coverView, listener,noDataListener);
        // Only the first vararg is used. With no flag the helper keeps its own default.
        if (isForNewsList!=null&&isForNewsList.length>0)
            tips.setForNewsList(isForNewsList[0]);
        if (isSmartRefreshLayout) {
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) coverView;
            if (smartRefreshLayout.getRefreshHeader() instanceof MyCircleHeader) {
                // Recolours the header only when the header is a MyCircleHeader and the
                // application flag is set.
                if (BaseApplication.sIsXinhunan)
                    ((MyCircleHeader) smartRefreshLayout.getRefreshHeader()).setBackgroundColor(getResources().getColor(R.color.red));
            }
            // Any footer present is cast to ClassicsFooter and given a zero finish duration.
            if (smartRefreshLayout.getRefreshFooter() != null) {
                ((ClassicsFooter) smartRefreshLayout.getRefreshFooter()).setFinishDuration(0);
            }
        }
    }

}
