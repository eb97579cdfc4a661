/*
 * Keeps one flat list of view models for a news list screen and fills it from a banner model and a
 * list model built by NewsListModelFactory. The list holds an optional banner at index 0, then
 * header items (title label, function menus, local subscription cards), then loaded news. refresh
 * and loadMore set the loading flag, which drops further requests until onLoadFinish or onLoadFail
 * clears it. The banner callback replaces the item at index 0, and a first-page result clears
 * everything after the banner and rebuilds the headers. The view is told to redraw after each
 * change and both models are destroyed with the lifecycle owner.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.modelv2.IBaseModelListener;
import cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel;
import cn.com.elrotor.mobile.base.modelv2.PagingResult;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.model.NewsBannerModel;
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;
import cn.com.elrotor.mobile.common.rxbusevent.AiRefreshButtonUpdateEvent;
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.newslist.model.NewsListModelFactory;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;
import cn.com.elrotor.mobile.xhnnews.newslist.views.titlelableview.TitleLabelViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.utils.NewsUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends BasePresenter<NewsListPresenter.INewsListView> implements IBaseModelListener<List<BaseViewModel>> {
    private static final String TAG = "NewsListPresenter";
    public static final int COLUMN_COUNT = 2;

    /**
     * getNewsList returns this same list, so the view reads every change made here once
     * notifyDataChanged is called.
     */
    private List<BaseViewModel> newsList = new ArrayList<>();
    /**
     * Count of display items in the last loaded page, updated only while the view is visible.
     */
    private int itemCount = 0;
    private NewsListModelFactory modelFactory;
    private NewsBannerModel bannerModel;
    private String classId;
    /**
     * Looked up through the router when the presenter is built; the video methods check it for
     * null.
     */
    private IVideoManagerService videoService = RouteServiceManager.provide(IVideoManagerService.class, "/video_manager/service");
    //订阅栏目
    private boolean dingyueMode;
    private String titleLabel;
    /**
     * 是否正在加载
     */
    private boolean loading = false;
    /**
     * 列表是否已滚离顶部
     */
    private boolean listScrolled = false;

    private BaseCallbackInterface bannerCallback = new BaseCallbackInterface() {
        @Override
        public void onFailure(Object obj) {
            if (obj instanceof BaseBean) {
                Toast.makeText(BaseApplication.INSTANCE, ((BaseBean) obj).message, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(Object data) {
            //?要确保newsList的第一个元素是bannerViewModel才可以移除，防止多次刷新的bug
            if (newsList.size() > 0 && newsList.get(0) instanceof BannerViewModel) {
                newsList.remove(0);
            }
            // The old banner is removed even when data is not a list or the view is gone, in which
            // case nothing is inserted.
            if (data instanceof List && view!=null) {
                // Inserts the whole result at the front, so a result of several items fills
                // indices 0 onward, while only index 0 is removed on the next success.
                newsList.addAll(0, (List<BaseViewModel>) data);
                view.notifyDataChanged();
            }
        }

        @Override
        public void onFinish() {

        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        if (view != null && newsList.size() > 0)
            view.notifyDataChanged();
    }

    /**
     * @param titleLabelName 标签名，如果不为空，则会添加一个标签头部
     */
    public NewsListPresenter(int listType, String classId, String keyword, boolean dingyueMode, String titleLabelName, boolean isPindao, String subscribeId, String newsCategoryId) {
        this.classId = classId;
        this.dingyueMode = dingyueMode;
        this.titleLabel = titleLabelName;
        // The banner model is built first so its cached items go to the front, ahead of the header
        // items added next.
        bannerModel = new NewsBannerModel(keyword, newsCategoryId, bannerCallback);
        List<BaseViewModel> cacheModel = bannerModel.getCacheList();
        if (cacheModel.size() > 0) {
            newsList.addAll(cacheModel);
        }
        loadInitialItems();
        // Created last, with this presenter as its listener, once the initial items are in place.
        modelFactory = new NewsListModelFactory(listType, classId, subscribeId, newsCategoryId, this);
    }

    /**
     * Full-screen error when the list is empty; otherwise a load-more error while loading is true,
     * else a refresh error.
     */
    private void showError(String message) {
        if (view != null) {
            if (newsList == null || newsList.size() == 0) {
                view.showFullScreenError(message);
            } else {
                if (loading) {
                    view.showLoadMoreError(message);
                } else {
                    view.showRefreshError(message);
                }
            }
        }
    }


    private void loadLocalSubscription() {
        //如果是订阅模式或id为空则不加载
        if (dingyueMode || TextUtils.isEmpty(classId)) {
            return;
        }
        // classId must be numeric text here, or Integer.parseInt throws.
        Dingyue_list dingyue_list = NewsDBHelper.queryDingyueById(Integer.parseInt(classId));
        if (NewsUtil.isValidDingyue(dingyue_list)) {
            newsList.addAll(NewsListConverterUtil.toCityViewModels(dingyue_list));
        }
    }

    private void loadNewsMenus() {
        if (TextUtils.isEmpty(classId))
            return;
        List<NewsMenu> menuList = NewsMenu.queryByColumnId(classId);
        if (menuList != null && menuList.size() > 0)
            newsList.addAll(NewsListConverterUtil.toFunctionMenuViewModels((ArrayList<NewsMenu>) NewsMenu.queryByColumnId(classId)));
    }

    /**
     * This order fixes the header layout; it runs at construction and again on each first-page
     * result.
     */
    private void loadInitialItems() {
        addTitleLabel();
        loadNewsMenus();
        loadLocalSubscription();
    }

    private void addTitleLabel() {
        if (!TextUtils.isEmpty(titleLabel)) {
            newsList.addAll(NewsListConverterUtil.createTitleLabel(titleLabel));
        }
    }

    /**
     * Reloads both the list and the banner; a call made while a load is running is dropped, not
     * queued.
     */
    public void refresh(boolean isFirstPage) {
        if (!loading) {
            loading = true;
            modelFactory.refreshData(isFirstPage);
            bannerModel.loadData(isFirstPage);
        }
    }

    public int getItemCount() {
        return itemCount;
    }

    public List<BaseViewModel> getNewsList() {
        return newsList;
    }

    /**
     * 列表新闻是否可以被推荐
     */
    public boolean canRefreshAi() {
        boolean result = true;
        // False when no view is attached, the view is hidden, or the list holds only a title
        // label.
        if (view == null || !((INewsListView) view).isVisibleToUser() || NewsListConverterUtil.hasOnlyTitleLabel(newsList)) {
            result = false;
        }
        return result;
    }

    public boolean hasTitleLabelAtEnd() {
        if (newsList != null && newsList.size() > 0) {
            // True when nothing follows the title label, for example when there are no menus,
            // subscription cards or news.
            BaseViewModel last = newsList.get(newsList.size() - 1);
            return last instanceof TitleLabelViewModel;
        }
        return false;
    }


    public void setListScrolled(boolean listScrolled) {
        this.listScrolled = listScrolled;
    }

    /**
     * 返回键先交给正在播放的视频（如退出全屏）
     */
    public boolean onBackPressed() {
        return videoService != null && videoService.onBackPressed();
    }

    public boolean isLoading() {
        return loading;
    }

    public interface INewsListView extends BaseViewInterface {
        void setLoadMoreEnabled(boolean enabled);

        void showLoadMoreError(String message);

        void showRefreshError(String message);

        void showFullScreenError(String message);

        void showEmptyView();

        boolean isVisibleToUser();

        void notifyDataChanged();
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    public boolean isVideoPlaying() {
        return (videoService != null && videoService.isPlaying());
    }

    public void pauseBanner() {
        // Acts only when index 0 is a banner with a view; resumeBanner and setAutoScroll use the
        // same check.
        if (newsList.size() > 0 && newsList.get(0) instanceof BannerViewModel && ((BannerViewModel) newsList.get(0)).getBannerView() != null) {
            ((BannerViewModel) newsList.get(0)).getBannerView().setAutoScrollStatus(false);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        bannerModel.destroy();
        modelFactory.destroy();
    }

    @Override
    public void onLoadFail(MvvmBaseModel model, String message, PagingResult... results) {
        // Runs while loading is still true, so with items in the list this shows the load-more
        // error.
        showError(message);

        /**被动刷新ai轮播按钮*/
        if (view != null) {
            if (((INewsListView) view).isVisibleToUser()) {
                RxBus.getDefault().post(new AiRefreshButtonUpdateEvent(true));
            }
        }

        // Cleared last, so the next refresh or loadMore is accepted.
        loading = false;
    }

    public void resumeBanner() {
        if (newsList.size() > 0 && newsList.get(0) instanceof BannerViewModel && ((BannerViewModel) newsList.get(0)).getBannerView() != null) {
            ((BannerViewModel) newsList.get(0)).getBannerView().setAutoScrollStatus(true);
        }
    }

    private void updateEmptyState(boolean hasData, boolean hasNextPage) {
        // Empty list shows the empty view; otherwise load-more is re-enabled only when more pages
        // are expected and this page brought no data.
        if (newsList == null || newsList.size() == 0) {
            if (view != null) {
                view.showEmptyView();
            }
        } else if (hasNextPage && newsList != null && newsList.size() > 0 && !hasData && view != null) {
            view.setLoadMoreEnabled(true);
        }
    }

    public String getDidByIndex(int firstVisibleItemPosition) {
        // Returns "" for an index outside the list or an item without a router, else that item's
        // didForAiRefresh.
        if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= newsList.size() || newsList.get(firstVisibleItemPosition).router == null)
            return "";
        Log.d("getDidByIndex", "" + newsList.get(firstVisibleItemPosition).router.title);
        return newsList.get(firstVisibleItemPosition).router.didForAiRefresh;
    }

    public void setAutoScroll(boolean isOpen) {
        if (newsList.size() > 0 && newsList.get(0) instanceof BannerViewModel && ((BannerViewModel) newsList.get(0)).getBannerView() != null)
            ((BannerViewModel) newsList.get(0)).getBannerView().setAutoPlay(isOpen);
    }

    public void loadMore(boolean isRefresh) {
        // Like refresh, this sets loading, so it blocks other requests until the load ends.
        if (!loading) {
            loading = true;
            modelFactory.loadData(isRefresh);
        }
    }

    public void removeItem(BaseViewModel removeItemViewModel) {
        // Matches by identity rather than equals; the method returns right after removing, so the
        // loop never advances over the changed list.
        for (BaseViewModel baseViewModel : newsList) {
            if (removeItemViewModel == baseViewModel) {
                newsList.remove(removeItemViewModel);
                if (view != null) {
                    if (newsList.size() > 0)
                        view.notifyDataChanged();
                    else
                        view.showEmptyView();
                }
                // The factory gets the removed item after the view has been updated.
                modelFactory.dispatchItem(removeItemViewModel);
                return;
            }
        }
    }

    @Override
    public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> items, PagingResult... results) {
        // Without paging results, the list is left unchanged and only loading is cleared.
        if (results != null && results.length > 0) {
            if (results[0].isFirstPage) {
                // 保留顶部的banner，其余清空后重新加载
                if (newsList.size() > 0 && newsList.get(0) instanceof BannerViewModel) {
                    List<BaseViewModel> bannerList = new ArrayList<>();
                    // Copies the banner before clear(), because subList is a view of newsList and
                    // cannot be used after the list is cleared.
                    bannerList.addAll(newsList.subList(0, 1));
                    newsList.clear();
                    newsList.addAll(bannerList);
                } else {
                    newsList.clear();
                }
                // Headers are added again after the banner so the first page keeps the layout
                // built at construction.
                loadInitialItems();
            }

            // An empty first page still gets the header rebuild above, leaving only the banner and
            // headers.
            if (!results[0].isEmpty) {
                newsList.addAll(items);
            }

            if (view != null && ((INewsListView) view).isVisibleToUser()) {
                // Counts only this page's items, not the whole list.
                itemCount = NewsListConverterUtil.countDisplayItems(items);
            }

            if (view != null) {
                view.notifyDataChanged();
            }
            // hasNextPage is always passed as true here, whatever the paging result says.
            updateEmptyState(!results[0].isEmpty, true);
        }
        // Cleared even when no results were given.
        loading = false;
    }
}
