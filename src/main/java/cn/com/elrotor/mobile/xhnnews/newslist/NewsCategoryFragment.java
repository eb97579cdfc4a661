/*
 * Shows one news category as a pager of news-list pages, with a row of radio-button tabs above it
 * when the category has sub-channels. onAttach reads the category's classId, lbo, title and source
 * from the arguments. onViewCreated asks ChannelTagInstance for sub-channels, adds one tab per
 * entry and hands the list to the inner adapter, which builds a NewsListFragment per entry from a
 * clone of this fragment's arguments. With no sub-channels, a single page is built from the
 * arguments and the tab bar stays hidden. As an INewsListScrollListener, onScrolled slides the tab
 * bar in or out.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.elrotor.mobile.base.animation.ViewVisibleGoneAnimation;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagListBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentNewsCategoryBinding;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻分类
 */

public class NewsCategoryFragment extends Fragment implements INewsListScrollListener {
    private FragmentNewsCategoryBinding binding;
    private String classId;
    private String lbo;
    private String title;
    private String from;
    HeadlineNewsFragmentAdapter pagerAdapter;
    /**
     * Cleared when the category has no sub-channels, so onScrolled never brings back the hidden
     * tab bar.
     */
    private boolean scrollEnabled = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // Each value defaults to an empty string when its key is missing, and these four make up
        // the single page when no sub-channels exist.
        classId = arguments.getString("classId", "");
        lbo = arguments.getString("lbo", "");
        title = arguments.getString("title", "");
        from = arguments.getString("from", "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_category, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //根据classId,查找subChannel
        List<ChannelTagListBean.Clas> subChannel;
        subChannel = ChannelTagInstance.getInstance().getSubChannels(classId);
        // A null list and an empty list take the same path; the "from" argument becomes the
        // entry's source, so the pager ends up with exactly one page.
        if (subChannel == null || subChannel.size() == 0) {//没有找到subChannel,直接新建一个只含当前classId的subChannel,并隐藏tab栏.
            ChannelTagListBean.Clas countsBean = new ChannelTagListBean.Clas();
            countsBean.classId = classId;
            countsBean.source = from;
            countsBean.title = title;
            countsBean.lbo = lbo;
            subChannel = new ArrayList<ChannelTagListBean.Clas>();
            subChannel.add(countsBean);
            scrollEnabled = false;
            binding.tagLayout.setVisibility(View.GONE);
        } else { //找到subChannel,为每个subChannel添加tab
            for (ChannelTagListBean.Clas s : subChannel) {
                // indexOf gives each entry's position, which is used as both the radio-button id
                // and the pager index; only position 0 starts checked.
                addTab(subChannel.indexOf(s), s.classId, s.title, subChannel.indexOf(s) == 0);
            }
        }
        // The child fragment manager holds the nested pages, and getFragment later looks up the
        // current page in it.
        pagerAdapter = new HeadlineNewsFragmentAdapter(getChildFragmentManager());
        pagerAdapter.setItems(subChannel);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tagLayout.setTag(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated has run, pagerAdapter is still null, so only the super call
        // happens.
        if (pagerAdapter != null &&
                binding != null &&
                binding.viewPager != null) {
            // getFragment finds the current page's fragment by its tag; a null result is skipped.
            NewsListFragment newsListFragment = (NewsListFragment) pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
            if(newsListFragment != null){
                newsListFragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    //动态添加Tab
    private void addTab(int i, String classID, String title, boolean checked) {
        // 初始化RadioButton
        View rView = View.inflate(getContext(), R.layout.item_tag_channel, null);
        // The inflated layout root is itself the RadioButton, so rb and rView are one view, and
        // the index tag set below replaces the classId tag.
        RadioButton rb = (RadioButton) rView;
        rb.setChecked(checked);// 如果是第一个，则设置为true，一进来就被选中
        rb.setText(title.trim());
        rb.setTag(classID);
        rb.setId(i);//id改成index
        rView.setTag(i);//view tag为当前item index;
        rView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back the index tag and jumps straight to that page without a smooth-scroll
                // animation.
                binding.viewPager.setCurrentItem((Integer) rView.getTag(), false);
            }
        });
        // 设置横向大小
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 左右各有5dp 的空隙
        params.setMargins(DensityUtil.dp2px(5),
                0,
                DensityUtil.dp2px(5), 0);
        binding.tagRadioGroup.addView(rView, params);
    }

    @Override
    public void onScrolled(int distance) {
        if (scrollEnabled) {
            // A move must exceed 20 in either direction to count. For example, -25 with the bar
            // gone shows it at the height of R.dimen.x45, while 10 does nothing.
            if (distance < 0 && Math.abs(distance) > 20 && binding.tagLayout.getVisibility() == View.GONE) {
                ViewVisibleGoneAnimation.visible(binding.tagLayout, getResources().getDimensionPixelSize(R.dimen.x45));
            }
            // Positive distances above 20 hide a visible bar. The visibility checks keep each
            // animation from restarting on every scroll event.
            if (distance > 0 && Math.abs(distance) > 20 && binding.tagLayout.getVisibility() == View.VISIBLE) {
                ViewVisibleGoneAnimation.gone(binding.tagLayout);
            }
        }
    }

    /**
     * FragmentPagerAdapter keeps the pages it has created in the fragment manager and calls
     * getItem only for positions that have no page yet.
     */
    public class HeadlineNewsFragmentAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;
        //设置fragment list数据
        private List<ChannelTagListBean.Clas> items = new ObservableArrayList<ChannelTagListBean.Clas>();

        //设置fragment list 数据到adapter, 更新视图
        public void setItems(List<ChannelTagListBean.Clas> newsClassInfoList) {
            // Copies the entries into a fresh list, so later changes to the caller's list are not
            // seen until setItems runs again.
            this.items = new ObservableArrayList<>();
            this.items.addAll(newsClassInfoList);
            //通知界面数据改变了
            notifyDataSetChanged();
        }

        public HeadlineNewsFragmentAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            if (items != null && items.size() > 0) {
                return items.size();
            }
            return 0;
        }

        /*
         * 获取相应fragment, 包含相应参数.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment newsListFragment = new NewsListFragment();
            // The clone keeps every other key the parent received. The four puts below then
            // override those keys with this entry's values, and String.valueOf turns a null field
            // into the text "null".
            Bundle bundle = (Bundle) getArguments().clone();//克隆父fragment的bundle.
            bundle.putString("title", String.valueOf(items.get(position).title));
            bundle.putString("classId", String.valueOf(items.get(position).classId));
            bundle.putString("lbo", String.valueOf(items.get(position).lbo));
            bundle.putString("from", String.valueOf(items.get(position).source));
            newsListFragment.setArguments(bundle);
            return newsListFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).title;
        }

        Fragment getFragment(int position) {
            // Returns null when no manager or fragment list is available, and setUserVisibleHint
            // skips a null page.
            if (fragmentManager == null) {
                return null;
            }
            if (fragmentManager.getFragments() == null) {
                return null;
            }
            // FragmentPagerAdapter tags each page's fragment with the pager's id and the item id,
            // so the page is found whether or not the pages before it are detached.
            return fragmentManager.findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":" + getItemId(position));
        }
    }
}
