/*
 * Plugs two request paths into the paged list: a user's published videos when a uid is set,
 * otherwise a channel's list in latest-first order. The view receives whichever outcome the base
 * presenter picks. The getters expose the live lists and the current page and rTime, so a caller
 * can continue the same list elsewhere.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;

/**
 * 证人栏目：有 uid 时为该用户已发布的作品，否则为栏目 classId 的最新作品；
 * 页码从 1 开始，后续页带第一页返回的 rTime。
 */
public class WitnessPersonalHomePresenter extends WitnessPagedListPresenter<WitnessPersonalHomePresenter.IWitnessHomeView> {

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

    public WitnessPersonalHomePresenter(String uid, String classId) {
        // A null uid becomes "", so the emptiness check in request picks the channel path.
        this.uid = uid == null ? "" : uid;
        // A null or empty classId falls back to "0".
        this.classId = TextUtils.isEmpty(classId) ? "0" : classId;
    }

    public List<BaseViewModel> getViewModels() {
        return viewModels;
    }

    /**
     * Returns the presenter's own list, which later pages keep growing.
     */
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

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Runs on the lifecycle owner's destroy, so the model is destroyed together with the
        // screen this presenter observes.
        model.destroy();
    }

    @Override
    protected void request(int pageToLoad, BaseCallbackInterface<WitnessVideoListBean> callback) {
        // The user path sends only uid, page and rTime; classId and order are used only on the
        // channel path.
        if (!TextUtils.isEmpty(uid)) {
            model.getWitnessPersonalVideoList(uid, pageToLoad, rTime, callback);
        } else {
            model.getWitnessVideoList(classId, order, pageToLoad, rTime, callback);
        }
    }

    @Override
    protected void onLoadStart() {
        // The only hook here that checks the view itself, because the base presenter calls it
        // before each request whether or not a view is attached.
        if (view != null) {
            view.onLoadStart();
        }
    }

    @Override
    protected void showLoadMoreError(String message) {
        // Reached only after the base presenter has checked that a view is attached, as are the
        // other display hooks below.
        view.showLoadMoreError(message);
    }

    @Override
    protected void showErrorState(String message) {
        view.showError(message);
    }

    @Override
    protected void showRefreshError(String message) {
        view.showRefreshError(message);
    }

    @Override
    protected void showEmpty() {
        view.showEmptyState();
    }

    @Override
    protected void showNoMoreData() {
        view.showNoMoreData();
    }

    @Override
    protected void showItems(List<BaseViewModel> items) {
        view.showItems(items);
    }
}
