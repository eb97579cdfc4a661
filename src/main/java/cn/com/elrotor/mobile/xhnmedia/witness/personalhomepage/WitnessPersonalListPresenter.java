package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.text.TextUtils;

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
 * 个人作品列表：有 uid 时为该用户已发布的作品，否则为登录用户某审核状态（"1" 已审核，"0" 未审核）的作品；
 * 页码从 1 开始，后续页带第一页返回的 rTime。
 */
public class WitnessPersonalListPresenter extends BasePresenter<WitnessPersonalListPresenter.IWitnessListView> {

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
    private final WitnessDetailModel model = new WitnessDetailModel();
    private final List<BaseViewModel> viewModels = new ArrayList<>();
    private final ArrayList<Witness> witnesses = new ArrayList<>();
    private int page = 0;
    private String rTime = "";
    private boolean loading = false;
    private WitnessVideoListBean.DataBean totals = new WitnessVideoListBean.DataBean();

    public WitnessPersonalListPresenter(String status) {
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
        refresh();
    }

    public void refresh() {
        page = 0;
        rTime = "";
        loadPage(1);
    }

    public void loadMore() {
        loadPage(page + 1);
    }

    public void resume() {
    }

    public void destroy() {
        model.destroy();
    }

    private void loadPage(int pageToLoad) {
        if (loading) {
            return;
        }
        loading = true;
        BaseCallbackInterface<WitnessVideoListBean> callback = new BaseCallbackInterface<WitnessVideoListBean>() {
            @Override
            public void onSuccess(WitnessVideoListBean bean) {
                onPageLoaded(pageToLoad, bean);
            }

            @Override
            public void onFailure(WitnessVideoListBean bean) {
                if (view == null) {
                    return;
                }
                if (pageToLoad > 1) {
                    view.onLoadMoreError(bean.message);
                } else if (viewModels.isEmpty()) {
                    view.onRefreshErrorState(bean.message);
                } else {
                    view.onRefreshError(bean.message);
                }
            }

            @Override
            public void onFinish() {
                loading = false;
            }
        };
        if (!TextUtils.isEmpty(uid)) {
            model.getWitnessPersonalVideoList(uid, pageToLoad, rTime, callback);
        } else {
            model.getWitnessManageVideoList(pageToLoad, Integer.parseInt(status), callback);
        }
    }

    private void onPageLoaded(int pageToLoad, WitnessVideoListBean bean) {
        List<Witness> list = bean.data == null || bean.data.list == null ? new ArrayList<>() : bean.data.list;
        if (pageToLoad == 1) {
            viewModels.clear();
            witnesses.clear();
            rTime = bean.data == null || bean.data.rTime == null ? "" : bean.data.rTime;
            totals = bean.data == null ? totals : bean.data;
        }
        page = pageToLoad;
        for (Witness witness : list) {
            viewModels.add(new WitnessVideoViewModel(witness));
        }
        witnesses.addAll(list);
        if (view == null) {
            return;
        }
        if (viewModels.isEmpty()) {
            view.showEmptyView();
        } else if (list.isEmpty()) {
            view.onNoMoreData();
        } else {
            view.onDataLoaded(viewModels);
        }
    }
}
