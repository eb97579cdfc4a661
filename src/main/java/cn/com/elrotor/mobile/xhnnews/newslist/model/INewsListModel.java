/*
 * Abstract base for the news-list models. It passes constructor arguments straight to
 * MvvmBaseModel and adds one click hook that each concrete list model implements.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.model;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel;

/**
 * <p>
 * Description  新闻列表list的model基类
 * </p>
 *
 */

public abstract class INewsListModel<FROM, TO> extends MvvmBaseModel<FROM, TO> {
    public INewsListModel(Class<FROM> tFROMClass, boolean needRefreshToken, String prefKey, String diskLruKey, int... defaultPageIndex) {
        super(tFROMClass, needRefreshToken, prefKey, diskLruKey, defaultPageIndex);
    }

    /**
     * NewsListModelFactory.dispatchItem calls this on the regular list model for the item that was
     * clicked.
     */
    public abstract void handleItemClick(BaseViewModel item);
}
