/*
 * Shows the live home page in a two-column grid fed by VideoLiveViewModel. Pull-to-refresh,
 * load-more and the tips retry all call into the view model. Each network answer ends both loading
 * indicators and, when the data changed, replaces the adapter's items and resets the decoration's
 * count of leading full-width items.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.home;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentVideoLiveBinding;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

/**
 * 直播首页：直播预告、正在直播和精彩回顾（两列）。
 */
public class VideoLiveHomeFragment extends MvvmFragment<FragmentVideoLiveBinding, VideoLiveViewModel, BaseViewModel> {
    private static final String FRAGMENT_TAG = "VideoLiveHomeFragment";
    /**
     * Created once with the fragment and reused across views; its items change only in
     * onNetworkResponded.
     */
    private final VideoLiveHomeRvAdapter adapter = new VideoLiveHomeRvAdapter();
    /**
     * Kept as a field so setSkipCount can update the same instance that is attached to the list.
     */
    private final LiveHomeItemDecoration itemDecoration = new LiveHomeItemDecoration();

    @Override
    public VideoLiveViewModel createViewModel() {
        // The module id is optional; without it the whole live list is asked for.
        String moduleId = getArguments() != null ? getArguments().getString("module_id", "") : "";
        // An empty module id is passed through as is.
        return new VideoLiveViewModel(moduleId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_live;
    }

    @Override
    protected String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    protected void onViewCreated() {
        // Two columns. Whether an item spans both is asked of the adapter through isFullSpan.
        viewDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        viewDataBinding.recyclerView.addItemDecoration(itemDecoration);
        viewDataBinding.recyclerView.setAdapter(adapter);
        viewDataBinding.smartLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        viewDataBinding.smartLayout.setOnRefreshListener(layout -> viewModel.refresh());
        viewDataBinding.smartLayout.setOnLoadMoreListener(layout -> viewModel.loadNextPage());
        // The tips view's retry action refreshes, just as a pull does.
        initTips(viewDataBinding.smartLayout, () -> viewModel.refresh());
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> list, boolean isDataUpdated) {
        // Both indicators are ended on every answer, since one handler serves both refresh and
        // load-more.
        viewDataBinding.smartLayout.finishRefresh();
        viewDataBinding.smartLayout.finishLoadMore();
        if (isDataUpdated) {
            adapter.setItems(list);
            // The full-width blocks at the top take no column spacing; the replays below do.
            int skip = 0;
            // Counts only the unbroken run of full-span items from position 0. If positions 0 and
            // 1 are full span and 2 is not, skip is 2, and any full-span item after position 2 is
            // not counted.
            while (skip < adapter.getItemCount() && adapter.isFullSpan(skip)) {
                skip++;
            }
            // Skipped only when the data changed, so an answer with no update keeps the previous
            // count.
            itemDecoration.setSkipCount(skip);
        }
    }
}
