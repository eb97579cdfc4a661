/*
 * Plugs two request paths into the paged list: another user's published videos when uid is set,
 * otherwise the logged-in user's manage list filtered by status. The first page's data also
 * carries the count totals, which are kept until the next first page. Each view method maps one to
 * one onto a display hook of the base presenter.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;

/**
 * 个人作品列表：有 uid 时为该用户已发布的作品，否则为登录用户某审核状态（"1" 已审核，"0" 未审核）的作品；
 * 页码从 1 开始，后续页带第一页返回的 rTime。
 */
public class WitnessPersonalListPresenter extends WitnessPagedListPresenter<WitnessPersonalListPresenter.IWitnessListView> {

    public interface IWitnessListView extends BaseViewInterface {
        void onDataLoaded(List<BaseViewModel> viewModels);

        void onRefreshError(String error);

        void onLoadMoreError(String error);

        void onRefreshErrorState(String error);

        void onNoMoreData();

        void showEmptyView();
    }

    private final String status;
    private final String uid;
    /**
     * Replaced by each successful page 1; before that, the counts come from a fresh DataBean.
     */
    private WitnessVideoListBean.DataBean totals = new WitnessVideoListBean.DataBean();

    public WitnessPersonalListPresenter(String status) {
        // No uid, so requests go to the manage list.
        this(status, "");
    }

    public WitnessPersonalListPresenter(String status, String uid) {
        this.status = status;
        this.uid = uid;
    }

    public List<BaseViewModel> dataList() {
        return viewModels;
    }

    public ArrayList<Witness> videoList() {
        return witnesses;
    }

    public int currentPage() {
        return page;
    }

    public String refreshTime() {
        return rTime;
    }

    /**
     * 作者的作品总数（服务端随列表返回）
     */
    public int allTotal() {
        return totals.allTotal;
    }

    /**
     * 已发布（已审核）的条数
     */
    public int passedTotal() {
        return totals.passedTotal;
    }

    /**
     * 未通过审核的条数
     */
    public int failedTotal() {
        return totals.failedTotal;
    }

    public void load() {
        // A full restart from page 1, ignored while a request is running.
        refresh();
    }

    /**
     * Does nothing; paging goes on only through load and loadMore.
     */
    public void resume() {
    }

    public void destroy() {
        model.destroy();
    }

    @Override
    protected void request(int pageToLoad, BaseCallbackInterface<WitnessVideoListBean> callback) {
        // A null uid and an empty one both take the manage path.
        if (!TextUtils.isEmpty(uid)) {
            model.getWitnessPersonalVideoList(uid, pageToLoad, rTime, callback);
        } else {
            // status is parsed on every manage request, and a non-numeric status throws
            // NumberFormatException here before any request goes out. The manage path sends no
            // rTime.
            model.getWitnessManageVideoList(pageToLoad, Integer.parseInt(status), callback);
        }
    }

    @Override
    protected void onFirstPage(WitnessVideoListBean.DataBean data) {
        // Only page 1 reaches this hook, so later pages leave the totals unchanged.
        totals = data;
    }

    @Override
    protected void showLoadMoreError(String message) {
        // Reached only with a view attached, as are the hooks below.
        view.onLoadMoreError(message);
    }

    @Override
    protected void showErrorState(String message) {
        view.onRefreshErrorState(message);
    }

    @Override
    protected void showRefreshError(String message) {
        view.onRefreshError(message);
    }

    @Override
    protected void showEmpty() {
        view.showEmptyView();
    }

    @Override
    protected void showNoMoreData() {
        view.onNoMoreData();
    }

    @Override
    protected void showItems(List<BaseViewModel> items) {
        view.onDataLoaded(items);
    }
}
