/*
 * Route-registered implementation of INewsListFragmentService that builds news list fragments,
 * view models and adapters for other modules. Most factory methods are shortcuts into
 * createSubNewsFragmentFull. It packs all eleven values into a Bundle under NewsListFragment's
 * ARG_ keys and returns a NewsCategoryFragment. createNewsFragmentFull instead delegates to
 * WenZhengNewsListFragment.newInstance, and createDefaultFragment returns a CommentMvpFragment.
 * Conversion of News_list rows and adapter creation are forwarded unchanged.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsListFragmentService;
import cn.com.elrotor.mobile.xhnnews.comment.CommentMvpFragment;
import cn.com.elrotor.mobile.xhnnews.newslist.adapter.NewsListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnnews.newslist.views.NewsListConverterUtil;
import cn.com.elrotor.mobile.xhnnews.wenzheng.WenZhengNewsListFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.List;

@Route(path = "/xhnnews/news_list_fragment_service")
public class NewsListFragmentService implements INewsListFragmentService {
    @Override
    public Fragment createDefaultFragment() {
        return new CommentMvpFragment();
    }

    @Override
    public NewsCategoryFragment createSubNewsFragment(String title, String classId, String lbo) {
        // The only shortcut that sets isLocal to true; what and tipsPaddingBottom stay 0, and
        // toppic, keyword and from stay empty.
        return createSubNewsFragmentFull(title, classId, lbo, 0, "", false, true, 0, false, "", "");
    }

    @Override
    public NewsCategoryFragment createNewsFragmentWithTitle(String title, String classId, String lbo, String toppic) {
        // Differs from the plain sub-channel only by carrying toppic and leaving isLocal false.
        return createSubNewsFragmentFull(title, classId, lbo, 0, toppic, false, false, 0, false, "", "");
    }

    @Override
    public NewsCategoryFragment createNewsFragmentForClass(String title, String classId, String lbo) {
        // The only shortcut that sets isColumnActivity; NewsListFragment reads that key to pick
        // the news_channel_second analytics event.
        return createSubNewsFragmentFull(title, classId, lbo, 0, "", true, false, 0, false, "", "");
    }

    @Override
    public NewsCategoryFragment createNewsFragmentByChannel(String title, int what, String classId, String lbo, int tipsPaddingBottom) {
        // The only shortcut that passes a tips padding, used for the empty, error and loading
        // views.
        return createSubNewsFragmentFull(title, classId, lbo, what, "", false, false, tipsPaddingBottom, false, "", "");
    }

    @Override
    public NewsCategoryFragment createNewsFragmentWithPage(String title, String classId, String lbo, int what) {
        // Same as createNewsFragmentByChannel with a padding of 0.
        return createSubNewsFragmentFull(title, classId, lbo, what, "", false, false, 0, false, "", "");
    }

    @Override
    public NewsCategoryFragment createNewsFragmentWithCategory(String title, String classId, String lbo, int what,String from) {
        // The only shortcut besides the full builder that passes a from value.
        return createSubNewsFragmentFull(title, classId, lbo, what, "", false, false, 0, false, "", from);
    }

    @Override
    public NewsCategoryFragment createSubNewsFragmentFull(String title, String classId, String lbo, int what, String toppic, boolean isColumnActivity, boolean isLocal, int tipsPaddingBottom, boolean isFromNewsTab, String keyword, String from) {
        NewsCategoryFragment fragment = new NewsCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NewsListFragment.ARG_TITLE, title);
        bundle.putString(NewsListFragment.ARG_CLASS_ID, classId);
        bundle.putString(NewsListFragment.ARG_LBO, lbo);
        bundle.putInt(NewsListFragment.ARG_WHAT, what);
        bundle.putString(NewsListFragment.ARG_TOPPIC, toppic);
        bundle.putBoolean(NewsListFragment.ARG_IS_COLUMN_ACTIVITY, isColumnActivity);
        bundle.putBoolean(NewsListFragment.ARG_IS_LOCAL, isLocal);
        bundle.putInt(NewsListFragment.ARG_TIPS_PADDING_BOTTOM, tipsPaddingBottom);
        bundle.putBoolean(NewsListFragment.ARG_IS_FROM_NEWS_TAB, isFromNewsTab);
        bundle.putString(NewsListFragment.ARG_KEYWORD, keyword);
        bundle.putString(NewsListFragment.ARG_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<BaseViewModel> toViewModels(List<News_list> newslists) {
        // Conversion is left entirely to NewsListConverterUtil.
        return NewsListConverterUtil.toNewsViewModels(newslists);
    }

    @Override
    public RecyclerView.Adapter createNewsAdapter(List<BaseViewModel> data) {
        // The adapter uses the given list as its data.
        return new NewsListRecyclerViewAdapter(data);
    }

    @Override
    public NewsCategoryFragment createNewsFragment(String keyword) {
        // A keyword-only list with empty title and class id and a what of -1; NewsListFragment
        // returns early from setUserVisibleHint when title or class id is empty.
        return createSubNewsFragmentFull("","","",-1,"",false,false,0,false,keyword, "");
    }

    @Override
    public Fragment createNewsFragmentFull(String title, String classId, String lbo, int what,
                                           String toppic, boolean isColumnActivity, boolean isLocal, int tipsPaddingBottom,
                                           boolean isFromNewsTab, String keyword, String from) {
        // Builds a different fragment class, whose own newInstance creates the arguments.
        return WenZhengNewsListFragment.newInstance(title, classId, lbo, what, toppic, isColumnActivity, isLocal, tipsPaddingBottom, isFromNewsTab, keyword, from);
    }

    @Override
    public void init(Context context) {
    }


}
