/*
 * Serves a channel's banner in two steps. getCacheList answers at once from the local News_ad
 * rows. loadBanner or loadData(true) asks the server, replaces those rows with the reply and hands
 * the fresh list to the callback. Both paths go through toViewModels, so cached and loaded banners
 * reach the list in the same form.
 */
package cn.com.elrotor.mobile.common.model;

import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The banner ads at the head of a channel's news list. They are kept in the News_ad table (an ad's
 * classid is its channel), so the list shows the last ones at once; each first page loads them
 * again. The
 * callback gets a list holding one BannerViewModel, or an empty list when the channel has none.
 */
public class NewsBannerModel extends BaseModel {
    private static final String TAG = "NewsBannerModel";

    /**
     * Sent as the keyword parameter only when it is not null.
     */
    private final String keyword;

    /**
     * A null id is queried, stored and sent as "" in every place, so rows saved for a null channel
     * are found again.
     */
    private final String categoryId;

    private final BaseCallbackInterface callback;

    @NotProguard
    public static class NewsBannerBean extends BaseBean {
        /**
         * Can be null in a reply; onSuccess treats that as no ads.
         */
        public List<News_ad> data;
    }

    public interface NewsBannerApiInterface {
        @GET("app/banner")
        Observable<NewsBannerBean> getBannerList(@QueryMap Map<String, String> options);
    }

    public NewsBannerModel(String keyword, String categoryId, BaseCallbackInterface callback) {
        this.keyword = keyword;
        this.categoryId = categoryId;
        this.callback = callback;
    }

    public NewsBannerModel(String categoryId, BaseCallbackInterface callback) {
        this(null, categoryId, callback);
    }

    public List<BaseViewModel> getCacheList() {
        // Reads only this channel's rows and makes no network call; if there are no rows, the
        // result is an empty list.
        return toViewModels(dao().queryForEq("classid", categoryId == null ? "" : categoryId));
    }

    public void loadBanner() {
        loadData(true);
    }

    /**
     * Only a first page loads the banner.
     */
    public void loadData(boolean isFirstPage) {
        // Later pages return at once, and no callback method runs for them, not even onFinish.
        if (!isFirstPage) {
            return;
        }
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("classid", categoryId == null ? "" : categoryId);
        if (keyword != null) {
            params.put("keyword", keyword);
        }
        ApixhncloudApi.getService(NewsBannerApiInterface.class)
                .getBannerList(params)
                .subscribe(new NetworkObserver<NewsBannerBean>(this) {
                    @Override
                    public void onSuccess(NewsBannerBean bean) {
                        // A missing list becomes an empty one, so the next steps clear the cache
                        // and report no banner instead of failing.
                        List<News_ad> ads = bean.data == null ? new ArrayList<>() : bean.data;
                        // The cache is written before the callback runs, so a getCacheList call
                        // made from inside the callback already sees the new ads.
                        saveCache(ads);
                        callback.onSuccess(toViewModels(ads));
                    }

                    @Override
                    public void onFailure(BaseBean response) {
                        Log.e(TAG, "load: " + response.message);
                        callback.onFailure(response);
                    }

                    @Override
                    public void onFinish() {
                        callback.onFinish();
                    }
                });
    }

    private void saveCache(List<News_ad> ads) {
        RuntimeExceptionDao<News_ad, Integer> dao = dao();
        // This channel's old rows are deleted first, so ads the server dropped disappear and an
        // empty reply leaves the channel with none; other channels' rows are kept.
        dao.delete(dao.queryForEq("classid", categoryId == null ? "" : categoryId));
        for (News_ad ad : ads) {
            dao.create(ad);
        }
    }

    private RuntimeExceptionDao<News_ad, Integer> dao() {
        return NewsDBHelper.getInstance(BaseApplication.INSTANCE).getCachedDao(News_ad.class);
    }

    private static List<BaseViewModel> toViewModels(List<News_ad> ads) {
        List<BaseViewModel> viewModels = new ArrayList<>();
        // All ads go into one BannerViewModel, so three ads give a list of size one; the copy
        // keeps the view model's list separate from the caller's list.
        if (ads != null && !ads.isEmpty()) {
            viewModels.add(new BannerViewModel(new ArrayList<>(ads)));
        }
        return viewModels;
    }
}
