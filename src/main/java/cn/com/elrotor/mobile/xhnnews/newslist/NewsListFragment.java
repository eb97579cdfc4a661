/*
 * Shows one channel's news in a pull-to-refresh RecyclerView and hands refresh, load-more and item
 * removal to a NewsListPresenter built from the fragment arguments. The presenter calls back
 * through notifyDataChanged and the error methods. onAttach copies the arguments into fields and
 * subscribes to RxBus. getDataBindingView wires the refresh layout, two scroll listeners and the
 * AI refresh button. The hasNewContent flag is set on a pull-down in an AI refresh channel and
 * cleared by the button; it decides what refresh and loadMore fetch. Visible item ids are saved as
 * read after scrolls and refreshes, and the playing video position drives pause and hide events.
 */
package cn.com.elrotor.mobile.xhnnews.newslist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.RemoveRecyclerviewItemEvent;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance;
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;
import cn.com.elrotor.mobile.common.rxbusevent.AiRefreshButtonUpdateEvent;
import cn.com.elrotor.mobile.common.rxbusevent.AiRefreshEvent;
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoHideEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent;
import cn.com.elrotor.mobile.common.utils.MyCircleHeader;
import cn.com.elrotor.mobile.common.views.fab.IAutoHideCallback;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentMvpNewsListBinding;
import cn.com.elrotor.mobile.xhnnews.newslist.adapter.NewsListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnnews.newslist.ai.AiRefreshReadDidUtil;
import cn.com.elrotor.mobile.xhnnews.newslist.presenter.NewsListPresenter;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsListFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListPresenter.INewsListView, IAutoHideCallback {

    /**
     * Assigned only in getDataBindingView; most methods dereference it, so they need the view to
     * exist.
     */
    private FragmentMvpNewsListBinding binding;
    private NewsListRecyclerViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TipsHelper tipsHelper;
    /**
     * True after a pull-down in an AI refresh channel, false after the AI refresh button is
     * clicked; passed as the argument of presenter.refresh and presenter.loadMore.
     */
    private boolean hasNewContent = false;
    private String classId;
    private String lbo;
    private String title;
    /**
     * List mode from ARG_WHAT, 0 when absent; showEmptyView picks a special image when it is 2.
     */
    private int what;
    private String toppic;
    private boolean isFromNewsTab = false;
    private boolean isColumnActivity = false;
    private boolean isLocal = false;
    private String keyword;
    /**
     * False while item 0 is the first visible item, true after scrolling past it; the white
     * background is set only on the step from false to true, not on every scroll callback.
     */
    private boolean isTopRed = false;

    /**
     * Looked up by route path when the fragment is constructed; the lifecycle methods check it for
     * null before use.
     */
    private IVideoManagerService videoManagerService = RouteServiceManager.provide(IVideoManagerService.class, "/video_manager/service");

    private int tipsPaddingBottom;

    private String from;

    public static final String ARG_CLASS_ID = "classId";
    public static final String ARG_TITLE = "title";
    public static final String ARG_LBO = "lbo";
    public static final String ARG_WHAT = "what";
    public static final String ARG_TOPPIC = "toppic";
    public static final String ARG_IS_COLUMN_ACTIVITY = "isColumnActivity";
    public static final String ARG_IS_LOCAL = "isLocal";
    public static final String ARG_TIPS_PADDING_BOTTOM = "tipsPaddingBottom";
    public static final String ARG_IS_FROM_NEWS_TAB = "is_from_news_tab";

    public static final String ARG_KEYWORD = "keyword";

    public static final String ARG_FROM = "from";


    /**
     * Adapter position of the video reported playing, or -1 for none; set by onVideoViewPlay and
     * read by updateVideoPlayState and notifyDataChanged.
     */
    public int playingVideoPosition = -1;

    /**
     * Runs at the end of every notifyDataChanged, after a refresh or a load-more.
     */
    private void updateAfterRefresh(){
        updateDidAfterRefresh();
        // The AI button event is posted only when this fragment and its parent are both visible
        // and the channel uses AI refresh; the button shows only if new content was asked for and
        // the presenter has no title label at the end.
        if(getUserVisibleHint() && getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            if(WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(classId)) {
                RxBus.getDefault().post(
                        new AiRefreshButtonUpdateEvent(WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(classId), hasNewContent && !presenter.hasTitleLabelAtEnd()));
            }
        }
        // Stored read ids are cleared only after a refresh that asked for new content, so the next
        // batch of ids starts empty.
        if(hasNewContent) {
            AiRefreshReadDidUtil.clearReadDids();
            // With a title label at the end, setLoadMoreEnabled(false) finishes the refresh and
            // turns load more off without the no-more-data toast.
            if(presenter.hasTitleLabelAtEnd()){
                setLoadMoreEnabled(false);
            }
            // The refresh header shows the item count only if it is a MyCircleHeader.
            if(binding.smartRefreshLayout.getRefreshHeader() instanceof MyCircleHeader) {
                ((MyCircleHeader)binding.smartRefreshLayout.getRefreshHeader()).setShowResultSize(presenter.getItemCount());
            }
        }
    }

    /**
     * Work is delayed 1200 ms on the root view so the list can lay out the new data before visible
     * positions are read.
     */
    private void updateDidAfterRefresh() {
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("readdid", "updateDidAfterRefresh" + getArguments().getString(ARG_TITLE, ""));
                reportReadDid();
                // If new content arrived but the presenter cannot refresh AI any more, the last
                // item is scrolled to the top; with 20 items this is position 19 at offset 0.
                if(hasNewContent && !presenter.canRefreshAi()) {
                    ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset((presenter.getNewsList().size() -1), 0);
                }
            }
        }, 1200);
    }


    /**
     * Does nothing unless this fragment and its parent are both visible.
     */
    private void reportReadDid() {
        if(!getUserVisibleHint() || getParentFragment() == null || !getParentFragment().getUserVisibleHint()){
            return;
        }
        Log.d("readdid", "updateReaddid" + getArguments().getString(ARG_TITLE, ""));
        ArrayList<String> ids = new ArrayList<>();
        // Walks the visible range inclusively; with first 3 and last 7 it checks indices 3 to 7
        // and keeps only non-empty dids.
        for(int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
            if(!TextUtils.isEmpty(presenter.getDidByIndex(i))){
                ids.add(presenter.getDidByIndex(i));
            }
        }
        // The list is saved even when it is empty.
        AiRefreshReadDidUtil.saveReadDids(ids);
    }


    /**
     * Returns true, paired with setContentView returning 0, so the view comes from
     * getDataBindingView.
     */
    @Override
    public boolean isUserDataBinding() {
        return true;
    }

    @Override
    public View getDataBindingView(ViewGroup container) {
        // Inflated with attachToRoot false; the returned root is attached by the caller.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.fragment_mvp_news_list, container, false);
        // Only non-Xinhunan builds get a fixed white background; Xinhunan builds switch between
        // red and white in the second scroll listener.
        if (!BaseApplication.sIsXinhunan) {
            binding.smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // Load-more keeps the last refresh's flag, so pages after an AI refresh are fetched the
        // same way.
        binding.smartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            presenter.loadMore(hasNewContent);
        });
        binding.smartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // While a result from a previous AI pull is pending and no refresh is running, a pull
            // acts like tapping the AI button and stops here, so no second refresh starts.
            if (hasNewContent && !binding.smartRefreshLayout.isRefreshing()) {
                binding.aiRefreshButton.performClick();
                return;
            }
            binding.smartRefreshLayout.setEnableLoadMore(true);
            // Worked out again on every pull: true only for AI refresh channels, so refresh(true)
            // is sent only there.
            hasNewContent = WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(classId);
            if(binding.smartRefreshLayout.getRefreshHeader() instanceof MyCircleHeader) {
                ((MyCircleHeader)binding.smartRefreshLayout.getRefreshHeader()).setShowResult(hasNewContent);
            }
            presenter.refresh(hasNewContent);
            // 下拉刷新马上显示再刷新几条,而不是等到刷新完毕
            if (hasNewContent) {
                binding.aiRefreshButton.setVisibility(View.VISIBLE);
                binding.aiRefreshButton.setVisible(true);
            }
        });


        layoutManager = new LinearLayoutManager(getContext());
        // Starts with an empty list; createPresenter or notifyDataChanged later hand the adapter
        // the presenter's list.
        adapter = new NewsListRecyclerViewAdapter(new ArrayList());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The retry action reruns refresh with the current flag; the loading tip stays until
        // notifyDataChanged hides it.
        tipsHelper = new DefaultTipsHelper(mContext, binding.tipsContainer,
                () -> presenter.refresh(hasNewContent)
                , true);
        tipsHelper.setPaddingBottom(tipsPaddingBottom);
        tipsHelper.showLoading(true);
        setUmPageTitle("新闻-" + title);

        // Sends dy to a parent that implements INewsListScrollListener, and reports read ids each
        // time scrolling stops while AI refresh is enabled.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getParentFragment() instanceof INewsListScrollListener) {
                    ((INewsListScrollListener) getParentFragment()).onScrolled(dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(WelcomeInstance.getInstance(getContext()).isAiRefreshEnabled()){
                        Log.d("readdid", "scroll stopped.");
                        reportReadDid();
                    }
                }
            }
        });
        binding.aiRefreshButton.attachToRecyclerView(binding.recyclerView);
        // A click posts a hidden button state, turns load more back on and jumps to the top. It
        // does a plain refresh only when the presenter is not loading; otherwise it shows a wait
        // toast and leaves the flag and button as they are.
        binding.aiRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getDefault()
                        .post(new AiRefreshButtonUpdateEvent(
                                WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(classId), false));
                binding.smartRefreshLayout.setEnableLoadMore(true);
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                if (!presenter.isLoading()) {
                    hasNewContent = false;
                    presenter.refresh(false);
                    if (binding.smartRefreshLayout.getRefreshHeader() instanceof MyCircleHeader) {
                        ((MyCircleHeader)binding.smartRefreshLayout.getRefreshHeader()).setShowResult(false);
                    }
                    binding.aiRefreshButton.setVisibility(View.GONE);

                    Toast.makeText(getContext(), R.string.welcome_to_editor_mode, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), R.string.refreshing_please_wait, Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Marks the list as scrolled once any scroll state change finds the first visible item at
        // 1 or beyond; nothing here sets it back to false.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    presenter.setListScrolled(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (BaseApplication.sIsXinhunan) {
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        binding.smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.red));
                        isTopRed = false;
                    } else {
                        if (!isTopRed) {
                            binding.smartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                        isTopRed = true;
                    }
                }
                // Every scroll checks again whether the playing video is still on screen.
                updateVideoPlayState();

            }
        });
        // canAutoHide, and so presenter.canRefreshAi, now decides whether the button may hide
        // itself.
        binding.aiRefreshButton.setAutoHideCallback(this);

        return binding.getRoot();
    }


    @Override
    public void init() {
    }

    /**
     * Builds the presenter from the argument fields. If the view exists, the adapter is pointed at
     * the presenter's list so both use the same list.
     */
    @Override
    protected NewsListPresenter createPresenter() {
        presenter = new NewsListPresenter(what, classId, lbo, isLocal, toppic, isFromNewsTab, keyword, from);
        if (adapter != null) {
            adapter.setData(presenter.getNewsList());
        }
        return presenter;
    }

    @Override
    protected int setContentView() {
        return 0;
    }


    @Override
    public void showFullScreenError(String errorMessage) {
        // Stops the load-more spinner before the full-screen error, whose retry calls
        // presenter.refresh.
        binding.smartRefreshLayout.finishLoadMore();
        tipsHelper.showError(true, errorMessage);
    }

    @Override
    public void showLoadMoreError(String errorMessage) {
        binding.smartRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(errorMessage)) {
            MyToast.show(getContext(), errorMessage);
        }
    }

    @Override
    public void showRefreshError(String errorMessage) {
        // Ends the pull-down animation as failed; an empty message gives no toast.
        binding.smartRefreshLayout.finishRefresh(false);
        if (!TextUtils.isEmpty(errorMessage)) {
            MyToast.show(getContext(), errorMessage);
        }
    }


    @Override
    public boolean interceptBackPressed() {
        return presenter.onBackPressed();
    }

    @Override
    public void showEmptyView() {
        // Mode 2 shows the no_shoucang image; every other mode shows the default empty view.
        if (what == 2) {
            tipsHelper.showEmpty(R.mipmap.no_shoucang);
        } else {
            tipsHelper.showEmpty();
        }
    }

    @Override
    public boolean isVisibleToUser() {
        return hasNewContent;
    }

    /**
     * Requires arguments, since a null bundle throws here. Missing keys fall back to empty
     * strings, 0, or false, except isColumnActivity, which defaults to true.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        classId = bundle.getString(ARG_CLASS_ID, "");
        lbo = bundle.getString(ARG_LBO, "");
        title = bundle.getString(ARG_TITLE, "");
        what = bundle.getInt(ARG_WHAT, 0);
        toppic = bundle.getString(ARG_TOPPIC, "");
        isColumnActivity = bundle.getBoolean(ARG_IS_COLUMN_ACTIVITY, true);
        isLocal = bundle.getBoolean(ARG_IS_LOCAL, false);
        tipsPaddingBottom = bundle.getInt(ARG_TIPS_PADDING_BOTTOM, 0);
        isFromNewsTab = bundle.getBoolean(ARG_IS_FROM_NEWS_TAB);
        keyword = bundle.getString(ARG_KEYWORD,"");
        from = bundle.getString(ARG_FROM,"");
        // Paired with unBindRxBus in onDestroy, so the @Subscribe methods receive events between
        // those two calls.
        bindRxBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unBindRxBus();
        if (videoManagerService!= null)
            videoManagerService.release(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onFirstFragmentVisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoManagerService!= null)
            videoManagerService.pause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is redrawn only when this page is visible.
        if(getUserVisibleHint()) {
            adapter.notifyDataSetChanged();
        }
        if (videoManagerService!= null)
            videoManagerService.resume(getContext());
    }

    @Override
    public void notifyDataChanged() {
        // Hands the adapter the presenter's current list each time before redrawing, then ends the
        // loading tip, load-more and refresh.
        adapter.setData(presenter.getNewsList());
        adapter.notifyDataSetChanged();
        tipsHelper.hideLoading();
        binding.smartRefreshLayout.finishLoadMore();
        binding.smartRefreshLayout.finishRefresh(true);
        // If the presenter is still loading while a video plays on the visible page, playback is
        // stopped.
        if (presenter.isLoading() && playingVideoPosition >= 0 && getUserVisibleHint()) {
            RxBus.getDefault().post(new VideoPlayEvent(false));
        }
        if (getUserVisibleHint()) {
            presenter.resumeBanner();
        } else {
            presenter.pauseBanner();
        }

        updateAfterRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logcat.D(videoManagerService.getLogTag(), "setUserVisibleHint:" + getArguments().getString(ARG_TITLE, "") + "Visible:" + isVisibleToUser + this );

        // Video state is checked before the early return, so it runs even for fragments without a
        // title or class id.
        updateVideoPlayState();
        // Fragments missing a title or class id, such as keyword lists, skip analytics, banner,
        // read-id and AI button work.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(classId)) {
            return;
        }
        if(isVisibleToUser){
            HashMap<String,String> attr = new HashMap<>();
            attr.put("channel_title", title);
            attr.put("channel_id", classId);
            // isColumnActivity chooses between the two analytics events, and the hidden branch
            // ends the same event that the visible branch began.
            if (isColumnActivity) {
                Monitor.instance().beginEvent("news_channel_second", attr);
            } else {
                Monitor.instance().beginEvent("news_channel_listview", attr);
            }
            if (presenter != null) {
                presenter.resumeBanner();
            }
        }else{
            if (isColumnActivity) {
                Monitor.instance().endEvent("news_channel_second");
            } else {
                Monitor.instance().endEvent("news_channel_listview");
            }
            if (presenter != null) {
                presenter.pauseBanner();
            }
        }
        Log.d("readdid", "setUserVisibleHint" + isVisibleToUser);
        reportReadDid();
        if(getUserVisibleHint() && getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            // The button's show flag is whether the presenter can refresh AI; with no presenter
            // yet it is false.
            RxBus.getDefault().post(new AiRefreshButtonUpdateEvent(WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(classId),
                    (presenter != null && presenter.canRefreshAi())));
        }
    }

    @Override
    public boolean canAutoHide() {
        return presenter.canRefreshAi();
    }

    /**
     * Returns without action when no video is playing. A hidden page posts a stop event; a visible
     * one posts whether the video is off screen, for example true for position 5 when items 7 to
     * 12 are visible.
     */
    public synchronized void updateVideoPlayState() {
        if (playingVideoPosition >= 0) {
            if (!getUserVisibleHint()) {
                RxBus.getDefault().post(new VideoPlayEvent(false));
                return;
            }
            RxBus.getDefault()
                    .post(new VideoHideEvent(playingVideoPosition > layoutManager.findLastVisibleItemPosition() ||
                            playingVideoPosition < layoutManager.findFirstVisibleItemPosition()));
        }
    }

    @Subscribe
    public void onVideoViewPlay(VideoViewPlayEvent event) {
        // Only a fragment whose parent is also visible records the position; others reset to -1 so
        // their scrolling posts no video events.
        if (getUserVisibleHint() && getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            playingVideoPosition = event.position;
        } else {
            playingVideoPosition = -1;
        }
        Logcat.D(videoManagerService.getLogTag(), title + " - Visible:" + getUserVisibleHint()+ " - Received video view play event " + event.position + ":::" + this);
    }

    /**
     * Finishes the refresh and turns load more off in either case. The no-more-data toast is shown
     * only when enabled is true.
     */
    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        binding.smartRefreshLayout.finishRefresh(true);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        if (enabled) {
            MyToast.show(getContext(), getString(R.string.no_more_data));
        }
    }

    @Subscribe
    public void onRemoveItem(RemoveRecyclerviewItemEvent event) {
        presenter.removeItem(event.baseViewModel);
    }



    @Subscribe
    public void onAiRefresh (AiRefreshEvent event) {
        // Ignored unless this fragment and its parent are visible and the channel uses AI refresh.
        if(!getUserVisibleHint() || getParentFragment() == null || !getParentFragment().getUserVisibleHint()) {
            return;
        }
        if(!WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(classId)){
            return;
        }
        ((LinearLayoutManager)binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        // With pending new content the button's click path runs; otherwise autoRefresh starts a
        // pull-down, which calls the refresh listener.
        if (hasNewContent && !binding.smartRefreshLayout.isRefreshing()) {
            binding.aiRefreshButton.performClick();
        } else {
            binding.smartRefreshLayout.autoRefresh();
        }
    }
}
