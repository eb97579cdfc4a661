/*
 * Service contract, found through ARouter, that lets other modules build news-list fragments,
 * RecyclerView adapters and list model factories without depending on the module that implements
 * them. The converters turn database rows (Zhuanti_data, News_list) into BaseViewModel lists. The
 * adapters take that same list type, and createModelFactory reports to a listener typed on
 * List<BaseViewModel>.
 */
package cn.com.elrotor.mobile.common.router.newslist;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.model.IBaseModelListener;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface INewsListFragmentService extends IProvider {

    /**
     * Takes every list setting as a separate argument, so callers must keep the long argument
     * order exactly.
     */
    Fragment createNewsListFragment(String category, String dataUrl, String topId, int dataSource,
                                    String extraId, boolean showHeader, boolean inHomePage,
                                    int indexPosition, boolean autoRefreshEnable, String authorFeedUrl, String classId);

    /**
     * Takes its settings bundled in a NewsListParams object instead of as separate arguments.
     */
    Fragment createFragmentFromParams(NewsListParams newsListParams);

    RecyclerView.Adapter createAdapterForTag(List<BaseViewModel> viewModelList, String newsListTag);

    RecyclerView.Adapter createAdapter(List<BaseViewModel> viewModelList);

    INewsListModelFactory createModelFactory(int requestType, String dataUrl, String topId, String extraParams,
                                             IBaseModelListener<List<BaseViewModel>> iBaseModelListener);

    /**
     * Unlike convertNewsList, this conversion also takes a list tag, which createAdapterForTag
     * accepts too.
     */
    List<BaseViewModel> convertZhuantiData(List<Zhuanti_data> zhuantiDataList, String newsListTag);

    List<BaseViewModel> convertNewsList(List<News_list> newListDataList);
}
