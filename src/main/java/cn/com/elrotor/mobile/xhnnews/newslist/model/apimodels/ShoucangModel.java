/*
 * Pages through favorites stored in a local ORMLite table instead of calling the network. Each
 * load queries every favorite row ordered by id descending and slices page pageNumber by
 * ApiConstants.PAGE_SIZE. The slice is converted to view models and sent to listeners.
 * handleItemClick deletes the stored rows that match a clicked item.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model.apimodels;

import android.os.Handler;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.ApiConstants;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.xhnnews.newslist.model.INewsListModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>
 * Description: 数据库收藏
 * </p>
 *
 */

public class ShoucangModel extends INewsListModel<List<BaseViewModel>, List<BaseViewModel>> {

    public ShoucangModel() {
        // No response class is given because nothing is fetched remotely, and paging starts at 0.
        super(null, true, null, null, 0);
    }

    @Override
    public void load() {
        // The Handler binds to the calling thread's looper, so the query runs about 100 ms later
        // on that same thread. load therefore needs a thread with a looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            int pagesize = ApiConstants.PAGE_SIZE;
            final RuntimeExceptionDao<Shoucang, Integer> shoucangDao = NewsDBHelper.getInstance((BaseApplication.INSTANCE)).getCachedDao(Shoucang.class);
            try {

                // The whole table is read on every page request, newest id first.
                List<Shoucang> shoucangList = shoucangDao.queryBuilder().orderBy("id", false).query();
                //没有任何数据
                if (shoucangList == null || shoucangList != null && shoucangList.size() == 0) {
                    onSuccess(null, false);
                } else {
                    //有数据 但已到达最后一页
                    if (shoucangList.size() <= pageNumber * pagesize) {
                        onSuccess(null, false);
                    } else {
                        // The end index is clamped to the row count, so the last page may be
                        // shorter than the page size.
                        List<Shoucang> pageShoucangList = shoucangList.subList(pageNumber * pagesize, (shoucangList.size() < (pageNumber + 1) * pagesize ? shoucangList.size() : pagesize * (pageNumber + 1)));
                        // isRefresh is always passed as false, whatever triggered the load.
                        onSuccess(NewsListConverterUtil.toFavoriteViewModels(pageShoucangList), false);
                    }
                }
            } catch (SQLException e) {
                // A query failure is routed to onFailure, which does nothing here.
                onFailure(e);
                e.printStackTrace();
            }
            }
        }, 100);
    }

    @Override
    public void onFailure(Throwable e) {

    }

    @Override
    public void onSuccess(List<BaseViewModel> newsLists, boolean isRefresh) {
        // There is no raw response object, so null is passed in its place.
        notifyResultToListeners(null, newsLists, isRefresh);
    }

    @Override
    public void handleItemClick(BaseViewModel item) {
        // Rows are matched on newsID, classId and zt, and every matching row is deleted. The
        // displayed list is not reloaded here.
        if (null != item) {
            if (null != item.router) {
                final RuntimeExceptionDao<Shoucang, Integer> shoucangDao = NewsDBHelper.getInstance((BaseApplication.INSTANCE)).getCachedDao(Shoucang.class);

                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("newsID", item.router.newsId);
                paramMap.put("classId", item.router.classId);
                paramMap.put("zt", item.router.zt);

                List<Shoucang> results = shoucangDao.queryForFieldValues(paramMap);
                if (null != results && results.size() > 0) {
                    shoucangDao.delete(results);
                }
            }
        }
    }

}
