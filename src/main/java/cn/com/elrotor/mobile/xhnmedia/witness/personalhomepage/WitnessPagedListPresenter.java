/*
 * Subclasses supply the request and the view calls. This base holds the paging state, the
 * accumulated witnesses with their view models, and a loading flag that lets only one request run
 * at a time. A successful page 1 replaces everything and takes the new rTime, later pages append,
 * and the display hooks run only while a view is attached.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailModel;
import cn.com.elrotor.mobile.xhnmedia.witness.views.videoview.WitnessVideoViewModel;

/**
 * 证人作品分页列表：页码从 1 开始，后续页带第一页返回的 rTime，第一页替换已有列表。
 * 子类决定请求哪一页数据，并把结果转告各自的界面。
 */
public abstract class WitnessPagedListPresenter<V extends BaseViewInterface> extends BasePresenter<V> {

    protected final WitnessDetailModel model = new WitnessDetailModel();
    protected final List<BaseViewModel> viewModels = new ArrayList<>();
    protected final ArrayList<Witness> witnesses = new ArrayList<>();
    /**
     * The last page that loaded; 0 means none yet, so loadMore then asks for page 1.
     */
    protected int page = 0;
    protected String rTime = "";
    /**
     * Set when a request goes out and cleared only in onFinish; while it is true, refresh and
     * loadMore do nothing.
     */
    private boolean loading = false;

    public void refresh() {
        // This check is needed here as well as in loadPage: it makes a refresh during a running
        // request leave page and rTime as they are, instead of resetting them under that request.
        if (loading) {
            return;
        }
        page = 0;
        rTime = "";
        loadPage(1);
    }

    public void loadMore() {
        // page only advances on success, so after page 3 fails the next call asks for page 3
        // again.
        loadPage(page + 1);
    }

    /** Asks the server for the page, with rTime for the pages after the first. */
    protected abstract void request(int pageToLoad, BaseCallbackInterface<WitnessVideoListBean> callback);

    /** A request goes out. */
    protected void onLoadStart() {
    }

    /** The first page came: it carries what the whole list has in common. */
    protected void onFirstPage(WitnessVideoListBean.DataBean data) {
    }

    /** A later page failed. */
    protected abstract void showLoadMoreError(String message);

    /** The first page failed with nothing shown. */
    protected abstract void showErrorState(String message);

    /** The first page failed over the list shown. */
    protected abstract void showRefreshError(String message);

    /** The list is empty. */
    protected abstract void showEmpty();

    /** A later page came empty. */
    protected abstract void showNoMoreData();

    /** The list with the page that came. */
    protected abstract void showItems(List<BaseViewModel> items);

    private void loadPage(int pageToLoad) {
        if (loading) {
            return;
        }
        loading = true;
        onLoadStart();
        request(pageToLoad, new BaseCallbackInterface<WitnessVideoListBean>() {
            @Override
            public void onSuccess(WitnessVideoListBean bean) {
                onPageLoaded(pageToLoad, bean);
            }

            @Override
            public void onFailure(WitnessVideoListBean bean) {
                if (view == null) {
                    return;
                }
                // The shown list is never cleared on failure; it is emptied only when page 1
                // succeeds.
                if (pageToLoad > 1) {
                    showLoadMoreError(bean.message);
                } else if (viewModels.isEmpty()) {
                    showErrorState(bean.message);
                } else {
                    showRefreshError(bean.message);
                }
            }

            @Override
            public void onFinish() {
                loading = false;
            }
        });
    }

    private void onPageLoaded(int pageToLoad, WitnessVideoListBean bean) {
        List<Witness> list = bean.data == null || bean.data.list == null ? new ArrayList<>() : bean.data.list;
        // Page 1 resets the lists and rTime and calls onFirstPage before its items are added;
        // later pages keep the first page's rTime.
        if (pageToLoad == 1) {
            viewModels.clear();
            witnesses.clear();
            rTime = bean.data == null || bean.data.rTime == null ? "" : bean.data.rTime;
            if (bean.data != null) {
                onFirstPage(bean.data);
            }
        }
        page = pageToLoad;
        for (Witness witness : list) {
            viewModels.add(new WitnessVideoViewModel(witness));
        }
        witnesses.addAll(list);
        // The state is kept up to date even with no view attached; only the display calls are
        // skipped.
        if (view == null) {
            return;
        }
        // Example: page 1 with no items shows the empty state; page 2 with none while 20 are shown
        // reports no more data; any page with items shows the whole accumulated list.
        if (viewModels.isEmpty()) {
            showEmpty();
        } else if (list.isEmpty()) {
            showNoMoreData();
        } else {
            showItems(viewModels);
        }
    }
}
