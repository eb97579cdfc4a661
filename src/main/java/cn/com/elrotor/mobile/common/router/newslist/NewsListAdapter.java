/*
 * Lets code hand a new list of rows to any news-style adapter without knowing its class.
 */
package cn.com.elrotor.mobile.common.router.newslist;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.List;

/**
 * An adapter of a news-like list whose items are set as view models.
 */
public interface NewsListAdapter {
    void setItems(List<BaseViewModel> items);
}
