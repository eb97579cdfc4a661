/*
 * Base activity for data-binding screens backed by a view model: onCreate inflates the binding,
 * builds the view model and hooks it up, then applies the status bar and hands over to the
 * subclass. One observer receives both the data list and the view status of the view model. Status
 * changes drive the tips helper (loading, empty, error, load-more switch), and data is handed to
 * onNetworkResponded as a copy. Subclasses must call initTips before statuses can reach them, and
 * onDestroy undoes the observation set up in onCreate.
 */
package cn.com.elrotor.mobile.base.mvvm.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.ViewStatus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 把data binding布局和view model连起来的Activity基类，与MvvmFragment相同：同一个Observer接收
 * dataList和viewStatusLiveData，按值的类型区分；状态变化驱动tips，数据回调onNetworkResponded。
 */
public abstract class MvvmActivity<V extends ViewDataBinding, VM extends MvvmBaseViewModel, D> extends BaseSlideBackActivity implements Observer {
    /**
     * Set in onCreate before createViewModel runs, so createViewModel and onViewCreated can
     * already use it.
     */
    protected V viewDataBinding;
    /**
     * May be null when createViewModel returns null; then nothing is observed and onDestroy skips
     * cleanup.
     */
    protected VM viewModel;

    /**
     * 获取布局ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Used only as the log tag in onChanged.
     */
    protected abstract String getFragmentTag();

    /**
     * Called once from onCreate after the layout is bound; a null result turns off all view-model
     * wiring for this activity.
     */
    public abstract VM createViewModel();

    /**
     * 布局和view model都准备好后调用
     */
    protected abstract void onViewCreated();

    /**
     * 当获取网络数据及ViewStatus起作用时，会直接回调此方法
     */
    public abstract void onNetworkResponded(List<D> list, boolean isDataReturned);

    /**
     * 空数据时显示的缺省图，0为默认图
     */
    protected int getNoDataResID() {
        // Passed to showEmpty on the EMPTY status, so a subclass overriding it changes only the
        // empty-state picture.
        return 0;
    }

    /**
     * 沉浸式状态栏下需要让出状态栏高度的顶部布局，为null时不处理状态栏
     */
    public View getImmersedTopView() {
        // A non-null view is the only thing that turns on immersive status-bar handling in
        // onCreate.
        return null;
    }

    /**
     * 状态栏是否使用浅色背景（深色文字）
     */
    public boolean isLightStatusBar() {
        // Forwarded unchanged to both status-bar setup calls.
        return true;
    }

    /**
     * 页面自己画了状态栏占位时返回true，顶部布局不再让出状态栏高度
     */
    public boolean needStatusBar() {
        // Chooses between the two ImmersedStatusbarUtils calls; when true, the top view is not
        // passed on.
        return false;
    }

    /**
     * The order is required: the content view must exist before the status-bar utilities run, and
     * onViewCreated comes last so subclasses see both the binding and the observed view model.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so the slide-back base activity is set up before the content view is
        // replaced.
        super.onCreate(savedInstanceState);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        if (viewModel != null) {
            // Observation starts before onViewCreated, but LiveData delivers values only once this
            // activity is at least started.
            observeViewModel();
        }
        View topView = getImmersedTopView();
        if (topView != null) {
            if (needStatusBar()) {
                // The page draws its own status-bar spacer, so only the status-bar style is set.
                ImmersedStatusbarUtils.initAfterSetContentView(this, isLightStatusBar());
            } else {
                // The top view is handed over so the utility can make room for the status bar
                // above it.
                ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, isLightStatusBar(), false, topView);
            }
        }
        onViewCreated();
    }

    /**
     * 初始化tips，isForNewsList为空时保持默认
     */
    public void initTips(View coverView, DefaultTipsHelper.RefreshListener listener, boolean... isForNewsList) {
        // Both listener slots are passed as null; the flag varargs are forwarded unchanged.
        initTips(coverView, listener, null, null, isForNewsList);
    }

    public void initTips(View coverView, DefaultTipsHelper.RefreshListener listener, DefaultTipsHelper.NoDataListener noDataListener, boolean... isForNewsList) {
        initTips(coverView, listener, noDataListener, null, isForNewsList);
    }

    public void initTips(View coverView, DefaultTipsHelper.RefreshListener listener, DefaultTipsHelper.NoDataListener noDataListener,
                         DefaultTipsHelper.ToLoginListener toLoginListener, boolean... isForNewsList) {
        // Each call replaces the previous helper, so statuses shown earlier are lost if this is
        // called twice.
        tips = new DefaultTipsHelper(this, coverView, listener, noDataListener, toLoginListener);
        if (isForNewsList != null && isForNewsList.length > 0) {
            // Only the first flag counts; with no flags the helper keeps its own default.
            tips.setForNewsList(isForNewsList[0]);
        }
    }

    /**
     * mvvm，回调状态和数据，做具体的操作，子类重写时需要先调用super
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(@Nullable Object o) {
        // Both LiveData sources share this observer, so the value's type is the only way to tell a
        // status from a data list.
        if (o instanceof ViewStatus) {
            // Until initTips has run, statuses are dropped entirely, and onNetworkResponded(null,
            // false) is not called for them either.
            if (tips == null) return;
            switch ((ViewStatus) o) {
                case LOADING:
                    tips.showLoading(true);
                    break;
                case EMPTY:
                    tips.hideError();
                    tips.hideLoading();
                    tips.showEmpty(getNoDataResID());
                    break;
                case SHOW_CONTENT:
                    showSuccess();
                    break;
                case NO_MORE_DATA:
                    // The load-more switch is reached only when the tips root is a
                    // SmartRefreshLayout; other roots ignore this status.
                    if (tips.getRootView() instanceof SmartRefreshLayout)
                        ((SmartRefreshLayout) tips.getRootView()).setEnableLoadMore(false);
                    break;
                case REFRESH_ERROR:
                    // 还没有内容时显示整页错误，已有内容时只提示
                    List<D> list = (List<D>) viewModel.dataList.getValue();
                    // A null list counts as empty, so the first failed load shows the full error
                    // page instead of a toast.
                    if (list == null || list.size() == 0) {
                        tips.hideEmpty();
                        tips.hideLoading();
                        tips.showError(true);
                    } else if (!TextUtils.isEmpty(viewModel.errorMessage)) {
                        MyToast.show(BaseApplication.INSTANCE, viewModel.errorMessage);
                    }
                    break;
                case LOAD_MORE_FAILED:
                    // An empty or null message shows nothing.
                    if (!TextUtils.isEmpty(viewModel.errorMessage))
                        MyToast.show(BaseApplication.INSTANCE, viewModel.errorMessage);
                    break;
                default:
                    break;
            }
            Log.d(getFragmentTag(), "ViewStatus update.");
            // Every status that gets past the tips check reaches the subclass as (null, false), so
            // subclasses must expect a null list here.
            onNetworkResponded(null, false);
        } else if (o instanceof List) {
            Log.d(getFragmentTag(), "Data returned");
            // 每次返回数据都重新打开上拉加载
            if (tips != null && tips.getRootView() instanceof SmartRefreshLayout) {
                ((SmartRefreshLayout) tips.getRootView()).setEnableLoadMore(true);
            }
            // 交给页面的是一份拷贝：view model的列表会在下次返回时原地改写，而页面的adapter要等通知
            onNetworkResponded(new ArrayList<>((List<D>) o), true);
        }
    }

    /**
     * 显示成功（内容）
     */
    public void showSuccess() {
        if (tips != null) {
            tips.hideEmpty();
            tips.hideError();
            tips.hideLoading();
        }
    }

    /**
     * Observers are removed before super.onDestroy so the view model stops calling back into a
     * dying activity.
     */
    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            stopObservingViewModel();
        }
        super.onDestroy();
    }

    /**
     * 注册为生命周期观察者后，view model在ON_RESUME时开始首次加载；数据和状态交给onChanged
     */
    protected void observeViewModel() {
        // Adding the view model as a lifecycle observer lets it react to this activity's lifecycle
        // events.
        getLifecycle().addObserver(viewModel);
        // This activity is both the lifecycle owner and the observer, so updates stop on their own
        // while it is stopped.
        viewModel.dataList.observe(this, this);
        viewModel.viewStatusLiveData.observe(this, this);
    }

    /**
     * Mirrors observeViewModel step by step; it assumes viewModel is non-null, which onDestroy
     * checks.
     */
    protected void stopObservingViewModel() {
        getLifecycle().removeObserver(viewModel);
        viewModel.dataList.removeObserver(this);
        viewModel.viewStatusLiveData.removeObserver(this);
    }
}
