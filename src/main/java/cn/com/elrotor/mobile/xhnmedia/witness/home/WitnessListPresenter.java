/*
 * Drives a paged video list for one channel id. It keeps a list of view models that restarts with
 * a header model on each first page. startLoading registers this presenter with the model and asks
 * it to show cached data and then load. reload and loadMore fetch again, and the loading flag lets
 * only one loadMore request run at a time. Results come back through onLoadFinish and onLoadFail,
 * which rebuild or extend the list and choose among the empty, error and loading-hidden states on
 * the view.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.base.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.model.PagingResult;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessVideoListModelV2;
import cn.com.elrotor.mobile.xhnmedia.witness.views.headview.WitnessHeadViewModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

import java.util.ArrayList;
import java.util.List;

public class WitnessListPresenter extends BasePresenter<WitnessListPresenter.IWitnessListView> implements IBaseModelListener<ArrayList<BaseViewModel>> {

    public interface IWitnessListView extends BaseViewInterface {
        public void hideLoading2();

        public void showEmpty2();

        public void showItems(List<BaseViewModel> viewModels);

        void showError4(String msg);

        void showRefreshError(String msg);

        void showLoadMoreError(String msg);
    }

    private WitnessVideoListModelV2 model;
    /**
     * Passed to showItems by reference, so the view sees the same list that later pages extend.
     */
    private List<BaseViewModel> viewModels = new ArrayList<>();
    private String classId;
    /**
     * Paging cursor given to the model by loadMore; only setLastId changes it.
     */
    private String lastId = "0";
    /**
     * Set only by loadMore and cleared when any load finishes or fails; showFailure reads it to
     * tell a load-more failure from a refresh failure.
     */
    private boolean loading = false;

    public WitnessListPresenter(String classId) {
        this.classId = classId;
        model = new WitnessVideoListModelV2(classId);
    }

    private void showFailure(String msg) {
        if (view != null) {
            // With nothing shown yet a full-page error is used; otherwise the list stays and only
            // a refresh or load-more error is reported.
            if (viewModels == null || viewModels.size() == 0) {
                view.showError4(msg);
            } else {
                if (loading) {
                    view.showLoadMoreError(msg);
                } else {
                    view.showRefreshError(msg);
                }
            }
        }
    }

    private void updateEmptyState(boolean notEmpty) {
        // showEmpty2 applies only when the list holds nothing, not even the header, and the early
        // return then skips the check below.
        if (viewModels == null || viewModels.size() == 0) {
            if (view != null) {
                view.showEmpty2();
                return;
            }
        }

        if (viewModels != null && viewModels.size() > 0) {
            // notEmpty is true when the page brought data, so hideLoading2 is called only for a
            // page that returned nothing while the list already has items.
            if (!notEmpty) {
                if (view != null) {
                    view.hideLoading2();
                }
            }
        }
    }

    public String getClassId() {
        return classId;
    }


    public String getLastId() {
        return lastId;
    }

    public int getTotal() {
        return model.getTotal();
    }

    public String getDescription() {
        return model.getDescription();
    }

    public List<BaseViewModel> getViewModels() {
        return viewModels;
    }


    public ArrayList<Witness> getWitnesses() {
        return model.getWitnesses();
    }

    public void startLoading() {
        // Registration comes first so results from the cached load reach this presenter's
        // callbacks.
        model.register(this);

        // 先从缓存加载显示
        model.getCachedDataAndLoad();
    }

    public void reload() {
        model.load();
    }

    public void unbindEvents() {
        unBindRxBus();
    }


    /**
     * model数据加载状态回调
     */
    @Override
    public void onLoadFinish(MvvmBaseModel model, ArrayList<BaseViewModel> data, PagingResult... pagingResults) {
        // pagingResults[0] requires the model to pass at least one paging result; a first page
        // restarts the list with one header model, and later pages append after it.
        if (pagingResults[0].isFirstPage) {
            viewModels.clear();
            // 插入一条头部view
            viewModels.add(new WitnessHeadViewModel());
        }

        // data is declared as ArrayList, so the instanceof test fails only for null; with no view
        // attached nothing is appended.
        if (data instanceof List && view != null) {
            viewModels.addAll(data);
            view.showItems(viewModels);
        }

        updateEmptyState(data != null && data.size() > 0);
        // Cleared after every result so the next loadMore is accepted.
        loading = false;
    }

    public void loadMore() {
        // Calls made while a load-more is running are ignored, so repeated scroll callbacks send
        // one request.
        if (!loading) {
            loading = true;
            model.loadMore(classId, lastId);
        }
    }

    @Override
    public void onLoadFail(MvvmBaseModel model, String errMsg, PagingResult... pagingResults) {
        showFailure(errMsg);
        loading = false;
    }

    /**
     * 设置lastId
     */
    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    /**
     * 刷新视频Views的状态
     */
    public void refreshVideoViewModels() {
        for (BaseViewModel viewModel : viewModels) {
            if (viewModel instanceof WitnessVideoViewModel) {
                ((WitnessVideoViewModel) viewModel).refreshStatus();
            }
        }
    }

}
