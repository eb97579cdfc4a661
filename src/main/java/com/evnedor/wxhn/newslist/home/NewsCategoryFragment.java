/*
 * Hosts one news category: a single web page with pull-to-refresh, or a pager of sub-channel lists
 * with a strip of radio-button tabs above it. onAttach reads the NewsListParams argument, and
 * onViewCreated uses it to choose the mode, so attach must come first. In pager mode, the child
 * lists report scrolls back through onNewsListScrolled to slide the tab strip in and out. Tab
 * clicks, page changes and visibility hints each act on the pager's current item, and visibility
 * changes are forwarded as resume and pause to the current child fragment or the web view.
 */
package com.evnedor.wxhn.newslist.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.animation.ViewVisibleGoneAnimation;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagListBean;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListFragment;
import com.evnedor.wxhn.newslist.databinding.FragmentNewsCategoryBinding;
import com.evnedor.wxhn.newslist.newslistfragment.NewsListFragment;
import com.evnedor.wxhn.newslist.newslistfragment.views.webview.NewsListWebview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class NewsCategoryFragment extends Fragment implements BaseNewsListFragment.INewsListScrollListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    private FragmentNewsCategoryBinding binding;
    private NewsListParams listParams;
    private SmartRefreshLayout refreshLayout;
    private NewsListWebview webView;
    NewsCategoryFragmentAdapter adapter;
    /**
     * Becomes true only when real sub-channels exist, so the tab strip is never animated back in
     * for a single fallback page.
     */
    private boolean hasChannelTags = false;


    @Override
    public void onNewsListScrolled(int totalDy) {
        if (hasChannelTags) {
            // A scroll past 20 px in either direction toggles the strip: totalDy -30 with the
            // strip gone animates it in to the x50 height, while +30 with it visible hides it; a
            // value of 20 or less in size does nothing.
            if (totalDy < 0 && Math.abs(totalDy) > 20 && binding.newsListFragment.getVisibility() == View.GONE) {
                ViewVisibleGoneAnimation.visible(binding.newsListFragment, getResources().getDimensionPixelSize(R.dimen.x50));
            }
            if (totalDy > 0 && Math.abs(totalDy) > 20 && binding.newsListFragment.getVisibility() == View.VISIBLE) {
                ViewVisibleGoneAnimation.gone(binding.newsListFragment);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments must hold a NewsListParams under this key; onViewCreated reads listParams
        // without a null check.
        listParams = (NewsListParams) getArguments().getSerializable("NewsListFragmentParams");
    }


    @Override
    public void onClick(View v) {
        // The tag is the Integer position set by SecondChannelViewUtil; false jumps to the page
        // without the smooth scroll.
        binding.appbar.setCurrentItem((int) v.getTag(), false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_category, container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPageSelected(int position) {
        // Also called from setUserVisibleHint, which can run before the view exists or in web
        // mode, where adapter stays null.
        if (adapter != null && binding != null && binding.appbar != null) {
            // Reads the pager's current item rather than the position argument; getFragment
            // returns the live fragment for that page, creating it if needed.
            Fragment fragment = adapter.getFragment(binding.appbar, binding.appbar.getCurrentItem());
            // A fragment that is both types receives onTabSelected and then onTabShown.
            if (fragment != null && fragment instanceof NewsListFragment) {
                ((NewsListFragment) fragment).onTabSelected();
            }

            if (fragment != null && fragment instanceof BaseNewsListFragment) {
                ((BaseNewsListFragment) fragment).onTabShown();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only web mode hides the collapsing toolbar, so the event is posted on every resume in
        // that mode alone.
        if (binding.collapsingToolbar.getVisibility() == View.GONE) {
            RxBus.getDefault().post(new MainActivityBottomItemNewsButtonUpdateEvent(false, false));
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Web mode needs both channel type 1 and a non-empty url; otherwise the fragment falls
        // back to the pager mode.
        if (listParams.channelType == 1 && !TextUtils.isEmpty(listParams.url)) {
            {
                binding.collapsingToolbar.setVisibility(View.GONE);
                // Inflating the stub replaces it with the refresh layout; it runs once per created
                // view.
                refreshLayout = (SmartRefreshLayout) binding.imYjfk.getViewStub().inflate();
                webView = refreshLayout.findViewById(R.id.webview_fragment);
                webView.loadUrl(listParams.url);
                refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // A pull reloads the page; the spinner is stopped by the client's
                        // onPageFinished below.
                        webView.reload();
                    }
                });

                webView.setWebViewClient(new X5WebView.MyWebViewClient(webView) {
                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        // Also fires after the first loadUrl, which is harmless when no refresh is
                        // running.
                        refreshLayout.finishRefresh();
                    }
                });
                // The web page has no paging, so only pull-down refresh is offered.
                refreshLayout.setEnableLoadMore(false);
            }

        } else {
            List<ChannelTagListBean.Clas> mData = ChannelTagInstance.getInstance().getClassesById(listParams.classId);

            // With no sub-channels, one entry built from the category's own params keeps the pager
            // at exactly one page.
            if (null == mData || mData.size() == 0) {
                // 伪造一个ChannelTagListBean.Clas赋值给mData
                ChannelTagListBean.Clas fakeClas = new ChannelTagListBean.Clas();
                fakeClas.classId = listParams.classId;
                fakeClas.label = listParams.label;
                fakeClas.source = listParams.source;
                fakeClas.title = listParams.title;
                fakeClas.lbo = listParams.lbo;
                mData = new ArrayList<>();
                mData.add(fakeClas);

                // The strip stays hidden and hasChannelTags stays false, so scrolling never brings
                // it back.
                binding.newsListFragment.setVisibility(View.GONE);
            } else {
                hasChannelTags = true;
                for (ChannelTagListBean.Clas clas : mData) {
                    // Each tab gets its list index as id and click tag, and only index 0 starts
                    // checked; for three channels the tags are 0, 1 and 2.
                    binding.toolbar.addView(SecondChannelViewUtil.createChannelView(getContext(), mData.indexOf(clas), clas.classId, clas.title, mData.indexOf(clas) == 0, this));
                }
            }
            adapter = new NewsCategoryFragmentAdapter(getChildFragmentManager());
            // The raw arguments serve as a JSON template that the adapter copies per page and
            // fills with that page's channel fields.
            adapter.setChannels(mData, GsonUtils.toJson(getArguments().getSerializable("NewsListFragmentParams")));
            binding.appbar.setAdapter(adapter);
            binding.newsListFragment.setTag(true);
        }

        // Registered in both modes; in web mode the pager has no adapter, and onPageSelected's
        // null checks make the callback a no-op.
        binding.appbar.addOnPageChangeListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logcat.D("NewsCategoryFragment", getArguments().getString("title") + "setUserVisibleHint-------" + this + "---------" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Coming into view replays page selection, so the current child gets its tab callbacks
        // again.
        if (isVisibleToUser) {
            if (binding != null && binding.appbar != null) {
                onPageSelected(binding.appbar.getCurrentItem());
            }
        }

        // Forwards visibility to the current child by calling its resume and pause callbacks
        // directly.
        if (adapter != null && binding != null && binding.appbar != null) {
            Fragment fragment = adapter.getFragment(binding.appbar, binding.appbar.getCurrentItem());
            if (fragment != null && (fragment instanceof NewsListFragment || fragment instanceof BaseNewsListFragment)) {
                if (isVisibleToUser) {
                    fragment.onResume();
                } else {
                    fragment.onPause();
                }
            }
        }
        // webView is set only in web mode; a hidden web view is left alone.
        if (webView != null && webView.getVisibility() == View.VISIBLE) {
            if (isVisibleToUser) {
                webView.onResume();
            } else {
                webView.onPause();
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
