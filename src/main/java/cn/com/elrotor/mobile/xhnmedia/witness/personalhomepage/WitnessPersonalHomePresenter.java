package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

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
 * 证人栏目：有 uid 时为该用户已发布的作品，否则为栏目 classId 的最新作品；
 * 页码从 1 开始，后续页带第一页返回的 rTime。
 */
public class WitnessPersonalHomePresenter extends BasePresenter<WitnessPersonalHomePresenter.IWitnessHomeView> {

    public interface IWitnessHomeView extends BaseViewInterface {
        void onPageChanged(int position);

        void onLoginRequired();

        void onLoadStart();

        void showRefreshError(String errorMessage);

        void showLoadMoreError(String errorMessage);

        void showError(String error);

        void showNoMoreData();

        void showEmptyState();

        void showItems(List<BaseViewModel> widgetViewModelList);

        void onItemClick(BaseViewModel baseViewModel);
    }

    private final String uid;
    private final String classId;
    /**
     * "0": latest first.
     */
    private final String order = "0";
    private final WitnessDetailModel model = new WitnessDetailModel();
    private final List<BaseViewModel> viewModels = new ArrayList<>();
    private final ArrayList<Witness> witnesses = new ArrayList<>();
    private int page = 0;
    private String rTime = "";
    private boolean loading = false;

    public WitnessPersonalHomePresenter(String uid, String classId) {
        this.uid = uid == null ? "" : uid;
        this.classId = TextUtils.isEmpty(classId) ? "0" : classId;
    }

    public List<BaseViewModel> getViewModels() {
        return viewModels;
    }

    public ArrayList<Witness> getVideoList() {
        return witnesses;
    }

    public String getClassId() {
        return classId;
    }

    public String getOrder() {
        return order;
    }

    public int getPage() {
        return page;
    }

    public String getRTime() {
        return rTime;
    }

    public void refresh() {
        page = 0;
        rTime = "";
        loadPage(1);
    }

    public void loadMore() {
        loadPage(page + 1);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        model.destroy();
    }

    private void loadPage(int pageToLoad) {
        if (loading) {
            return;
        }
        loading = true;
        if (view != null) {
            view.onLoadStart();
        }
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
                    view.showLoadMoreError(bean.message);
                } else if (viewModels.isEmpty()) {
                    view.showError(bean.message);
                } else {
                    view.showRefreshError(bean.message);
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
            model.getWitnessVideoList(classId, order, pageToLoad, rTime, callback);
        }
    }

    private void onPageLoaded(int pageToLoad, WitnessVideoListBean bean) {
        List<Witness> list = bean.data == null || bean.data.list == null ? new ArrayList<>() : bean.data.list;
        if (pageToLoad == 1) {
            viewModels.clear();
            witnesses.clear();
            rTime = bean.data == null || bean.data.rTime == null ? "" : bean.data.rTime;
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
            view.showEmptyState();
        } else if (list.isEmpty()) {
            view.showNoMoreData();
        } else {
            view.showItems(viewModels);
        }
    }
}
