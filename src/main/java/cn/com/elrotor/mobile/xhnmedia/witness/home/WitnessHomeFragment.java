/*
 * Hosts the witness home screen: a tab strip and a ViewPager of channel pages, plus buttons for
 * sort order, personal center and search. init creates an empty pager adapter, links the
 * DslTabLayout to the pager, registers the tips retry and asks the presenter to load channels.
 * When the presenter reports tags through updateTags, renderTabs rebuilds the tab views, and a new
 * WitnessChannelAdapter over the presenter's own tag list replaces the pager adapter. A
 * submit-state bus event switches the submit button, and each resume asks the presenter to refresh
 * video states.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessSubmitStateEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentWitnessHomeBinding;
import cn.com.elrotor.mobile.xhnmedia.witness.search.WitnessSearchActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;

import java.util.ArrayList;

/**
 * 我是证人 首页
 */
public class WitnessHomeFragment extends BaseMvpFragment<WitnessHomePresenter> implements WitnessHomePresenter.IWitnessHomeView, View.OnClickListener {

    /**
     * Set by getDataBindingView and used by init, renderTabs, updateTags and the event handlers.
     */
    FragmentWitnessHomeBinding binding;
    /**
     * Starts as an empty adapter from init, so showError3 can read its count before any channels
     * arrive; updateTags replaces it.
     */
    private WitnessChannelAdapter adapter;

    private void loadData() {
        // 加载频道列表
        ((WitnessHomePresenter)presenter).refreshChannels();
    }


    private void renderTabs(ArrayList<WitnessHomePresenter.Tag> tags) {
        // An empty list leaves the existing tabs as they are.
        if (tags.size() > 0) {
            // 移除所有tab
            binding.itemChannelTablayout.tabLayout.removeAllViews();
            TextView title;
            for (int i = 0; i < tags.size(); i++) {
                final WitnessHomePresenter.Tag tag = tags.get(i);
                title = (TextView) View.inflate(mContext, R.layout.item_media_video_tablayout_view, null);
                title.setText(tag.name);

                binding.itemChannelTablayout.tabLayout.addView(title);
                // Only the first tab gets a left margin and only the last a right margin,
                // insetting both ends of the strip; with a single tag only the left margin
                // applies, because the first branch wins.
                if (i == 0) {
                    DslTabLayout.LayoutParams lp = (DslTabLayout.LayoutParams) title.getLayoutParams();
                    lp.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.x13), 0, 0, 0);
                    title.setLayoutParams(lp);
                } else if (i == tags.size() - 1) {
                    DslTabLayout.LayoutParams lp = (DslTabLayout.LayoutParams) title.getLayoutParams();
                    lp.setMargins(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.x13), 0);
                    title.setLayoutParams(lp);
                }

            }
        }
    }

    @Override
    public void showError3(String msg) {
        // The full-page error shows only when no channels have been loaded yet; otherwise the
        // existing tabs stay visible.
        if (adapter.getCount() <= 0) {
            getTips().showError(true);
        }
    }

    @Override
    protected WitnessHomePresenter createPresenter() {
        return new WitnessHomePresenter();
    }

    /**
     * 提交状态更改时的事件
     */
    @Subscribe
    public void onSubmitStateChanged(WitnessSubmitStateEvent event) {
        if (event.getState() == 0) {
            binding.submitView.showHideButton();
        } else {
            binding.submitView.showShowButton();
        }
    }

    @Override
    public View getDataBindingView(ViewGroup container) {
        binding = DataBindingUtil.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                , R.layout.fragment_witness_home,
                container,
                false);

        return binding.getRoot();
    }

    @Override
    public void setOrderText(int order) {
        // order is a string resource id passed from toggleOrder, so setText(int) looks the text up
        // rather than printing the number.
        binding.textId.setText(order);
    }

    /**
     * Fragment的各种初始化
     */
    @Override
    public void init() {
        adapter = new WitnessChannelAdapter(getChildFragmentManager(), new ArrayList<>());
        // Keeps up to three pages on each side of the current one alive, so nearby channel pages
        // are not rebuilt while swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        ViewPager1Delegate.Companion.install(binding.viewPager, binding.itemChannelTablayout.tabLayout);
        initTips(binding.scrollView,
                () -> loadData());
        binding.orderId.setOnClickListener(this);
        binding.personalCenter.setOnClickListener(this);
        binding.searchBar.setOnClickListener(this);

        // 加载频道列表
        ((WitnessHomePresenter)presenter).loadChannels();
        bindRxBus();
    }

    @Override
    public void updateTags() {
        // Only a non-empty tag list rebuilds the UI, matching the presenter's own check before it
        // calls here.
        if (presenter.getTags().size() > 0) {
            renderTabs(presenter.getTags());
            // A new adapter is built instead of updating the old one, and it holds the presenter's
            // list object itself.
            adapter = new WitnessChannelAdapter(getChildFragmentManager(), presenter.getTags());
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected int setContentView() {
        return 0;
    }

    @Override
    public boolean isUserDataBinding() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // 按钮排序切换
        if (v.getId() == R.id.order_id) {
            ((WitnessHomePresenter)presenter).toggleOrder();
            CommonTools.disableViewForDelay(v, 2000);
        }
        // 头像个人中心
        else if (v.getId() == R.id.personal_center) {
            Log.d("Witness:","Personal avatar clicked.");
            // Opens the personal page by route path, passing a title and a flag that turns on the
            // personal layout.
            ARouter.getInstance().build("/witness/personal_home_page")
                    .withString("title", "个人作品集")
                    .withBoolean("isShowPersonalLayout", true)
                    .navigation();
        }
        else if (v.getId() == R.id.search_bar) {
            startActivity(new Intent(getActivity(), WitnessSearchActivity.class));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the presenter's unbindEvents, which unbinds its RxBus registration, when the view
        // is torn down.
        presenter.unbindEvents();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first, so the presenter's video view models re-read
        // their status.
        super.onResume();
            ((WitnessHomePresenter)presenter).refreshVideos();
    }
}
