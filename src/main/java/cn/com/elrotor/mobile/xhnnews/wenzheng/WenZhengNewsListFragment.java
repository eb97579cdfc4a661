/*
 * Shows a paged news list in a pull-to-refresh RecyclerView and acts as the view for
 * NewsListPresenter. The arguments written by newInstance are read back in onAttach, and
 * createPresenter builds the presenter from them. The presenter then reports back through
 * notifyDataChanged, showEmptyView and the show...Error methods. Pull-to-refresh, load-more and
 * tip retry all call the presenter's refresh or loadMore. Video playback is tracked over RxBus:
 * VideoViewPlayEvent records the playing row, and scrolling or a visibility change posts
 * VideoHideEvent or VideoPlayEvent(false) for that row. Scrolling to a row can take two steps,
 * with pendingScroll and targetPosition letting the scroll listener finish the offset once the
 * target row is laid out.
 */
package cn.com.elrotor.mobile.xhnnews.wenzheng;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.animation.ViewVisibleGoneAnimation;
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
import cn.com.elrotor.mobile.common.router.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent;
import cn.com.elrotor.mobile.common.rxbusevent.XZZRefreshEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoHideEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.XzzFragmentMvpNewsListBinding;
import cn.com.elrotor.mobile.xhnnews.newslist.adapter.NewsListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnnews.newslist.presenter.NewsListPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WenZhengNewsListFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListPresenter.INewsListView, View.OnClickListener {
    /**
     * Bundle keys shared by newInstance and onAttach; TOPIC's value is spelled "toppic", so other
     * readers of these arguments should use the constant, not a typed literal.
     */
    public static final String TOPIC = "toppic";
    public static final String IS_COLUMN_ACTIVITY = "isColumnActivity";
    public static final String IS_LOCAL = "isLocal";
    public static final String TIPS_PADDING_BOTTOM = "tipsPaddingBottom";
    public static final String KEYWORD = "keyword";
    public static final String FROM = "from";
    public static final String IS_FROM_NEWS_TAB = "is_from_news_tab";
    public static final String CLASS_ID = "classId";
    public static final String LBO = "lbo";
    public static final String TITLE = "title";
    public static final String WHAT = "what";

    private XzzFragmentMvpNewsListBinding binding;
    private NewsListRecyclerViewAdapter adapter;
    private TipsHelper tipsHelper;
    private String classId;
    private String lbo;
    private String title;
    /**
     * Filled from the WHAT argument; a value of 2 makes showEmptyView use the no_shoucang image.
     */
    private int listType;
    private String topic;
    private boolean isColumnActivity;
    private boolean isLocal;
    private int tipsPaddingBottom;
    private boolean isFromNewsTab = false;
    private String keyword;
    private String from;
    /**
     * Removed from the find-new view's message queue in onClick before the list scrolls to the
     * top.
     */
    private Runnable scrollRunnable;
    private LinearLayoutManager layoutManager;
    /**
     * Resolved once per instance by route path; the lifecycle methods null-check it before pause,
     * resume and release.
     */
    private IVideoManagerService videoManagerService = RouteServiceManager.provide(IVideoManagerService.class, "/video_manager/service");
    /**
     * Packs every parameter into the arguments Bundle so the values survive fragment recreation;
     * onAttach reads them back with defaults, e.g. a missing WHAT gives listType 0 and a missing
     * IS_COLUMN_ACTIVITY gives true.
     */
    public static WenZhengNewsListFragment newInstance(String title, String classId, String lbo, int type, String toppic, boolean isColumnActivity, boolean isLocal, int tipsPaddingBottom, boolean isFromNewsTab, String keyword, String from) {

        WenZhengNewsListFragment fragment = new WenZhengNewsListFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CLASS_ID, classId);
        args.putString(LBO, lbo);
        args.putInt(WHAT, type);
        args.putString(TOPIC, toppic);
        args.putBoolean(IS_COLUMN_ACTIVITY, isColumnActivity);//若该fragment来自于栏目页
        args.putBoolean(IS_LOCAL, isLocal);
        args.putInt(TIPS_PADDING_BOTTOM, tipsPaddingBottom);
        args.putBoolean(IS_FROM_NEWS_TAB, isFromNewsTab);
        args.putString(KEYWORD,keyword);
        args.putString(FROM,from);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public boolean isVisibleToUser(){
        // Always returns false, independent of getUserVisibleHint, which is what the rest of this
        // class uses for its visibility decisions.
        return false;
    }

    /**
     * Runs on every scroll of the list: it finishes a pending jump once the target row is on
     * screen, tells the presenter the list was scrolled, recolours the refresh layout when
     * sIsXinhunan is set, and rechecks whether the playing video row is still visible.
     */
    public class RecyclerViewListener extends RecyclerView.OnScrollListener {
        /**
         * Becomes true once the first row has left the top, so the white background is set only on
         * the first frame away rather than on every frame.
         */
        boolean isScrolledAway = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Copied to the fragment's public scrollState; 0 is SCROLL_STATE_IDLE.
            scrollState = newState;
            // When the scroll that brought an off-screen target into view stops, the target's
            // child index is its adapter position minus the first visible position; e.g. target 12
            // with first visible 9 gives child 3, and smoothScrollBy that child's top aligns it
            // with the list top.
            if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingScroll = false;
                int firstVisibleItem = targetPosition - layoutManager.findFirstVisibleItemPosition();
                // The bounds check skips the correction while the target is not an attached child,
                // since getChildAt would return null.
                if (firstVisibleItem >= 0 && firstVisibleItem < binding.recyclerView.getChildCount()) {
                    int top = binding.recyclerView.getChildAt(firstVisibleItem).getTop();
                    binding.recyclerView.smoothScrollBy(0, top);
                }
            }
            // The presenter is told the list has been scrolled once the first visible row is 1 or
            // more; nothing here sets it back to false.
            if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                presenter.setListScrolled(true);
            }

        }

        // 滚动时根据播放位置是否可见更新视频状态
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // 补齐跳转到可见范围外位置后剩余的偏移
            if (pendingScroll) {
                pendingScroll = false;
                // Same child-index arithmetic as the idle case, but scrollBy applies the remaining
                // offset at once; pendingScroll is cleared first so the scroll this causes does
                // not repeat the correction.
                int itemIndex = targetPosition - layoutManager.findFirstVisibleItemPosition();
                if (itemIndex >= 0 && itemIndex < binding.recyclerView.getChildCount()) {
                    int top = binding.recyclerView.getChildAt(itemIndex).getTop();
                    binding.recyclerView.scrollBy(0, top);
                }
            }

            if (BaseApplication.sIsXinhunan) {
                // With the first row at the top the background is red; once the list scrolls past
                // it, the background turns white.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    binding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.red));
                    isScrolledAway = false;
                } else {
                    if (!isScrolledAway) {
                        //防止来回滚动
                        binding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    isScrolledAway = true;
                }
            }
            // Runs on every scrolled callback, so a playing video row gets a fresh VideoHideEvent
            // whenever it enters or leaves the visible range.
            updateVideoPlayState();
        }
    }

    @Override
    protected NewsListPresenter createPresenter() {
        // Built from the fields filled in onAttach, so it must run after onAttach; if the adapter
        // already exists it is handed the presenter's news list.
        presenter = new NewsListPresenter(listType, classId, lbo, isLocal, topic, isFromNewsTab, keyword, from);

        if (adapter != null) {
            adapter.setData(presenter.getNewsList());
        }
        return presenter;
    }



    @Override
    public View getDataBindingView(ViewGroup container) {
        // Inflates the data-binding layout without attaching it to the container; the returned
        // root becomes the fragment's view.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.xzz_fragment_mvp_news_list, container, false);
        if (!BaseApplication.sIsXinhunan) {

            // Without sIsXinhunan the background is white from the start, and the scroll listener
            // never changes it.
            binding.refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore(false);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The find-new bar is hidden before the pull refresh starts.
                ViewVisibleGoneAnimation.gone(binding.linearFindNew);
                presenter.refresh(false);
            }
        });

        binding.linearFindNew.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        // The adapter starts empty; the presenter's list arrives through createPresenter and
        // notifyDataChanged.
        adapter = new NewsListRecyclerViewAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new WenZhengNewsListFragment.RecyclerViewListener());

        // The tips overlay covers the list; its retry calls the same refresh as a pull, and
        // loading stays shown until notifyDataChanged hides it.
        tipsHelper = new DefaultTipsHelper(mContext, binding.tipsContainer, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                presenter.refresh(false);
            }
        }, true);
        tipsHelper.setPaddingBottom(tipsPaddingBottom);
        tipsHelper.showLoading(true);

        setUmPageTitle("新闻-" + title);

        return binding.getRoot();
    }


    @Override
    public void showEmptyView() {
        // A list type of 2 shows the no_shoucang empty image; every other type uses the default
        // empty view.
        if (listType == 2) {
            tipsHelper.showEmpty(R.mipmap.no_shoucang);
        } else {
            tipsHelper.showEmpty();
        }

    }

    @Override
    public void showFullScreenError(String message) {
        // Ends any load-more animation before the full-screen error takes over the list area.
        binding.refreshLayout.finishLoadMore();
        tipsHelper.showError(true, message);
    }

    @Override
    public void showRefreshError(String message) {
        // finishRefresh(false) marks the pull as failed; an empty or null message closes the
        // header without a toast.
        binding.refreshLayout.finishRefresh(false);
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(getContext(), message);
        }
    }

    @Override
    public void showLoadMoreError(String message) {
        // Load-more ends the same way whatever the message; only a non-empty message produces a
        // toast.
        binding.refreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(getContext(), message);
        }
    }

    @Override
    public void init() {
        // Registers the @Subscribe methods on the bus; onDestroy unregisters them.
        RxBus.getDefault().register(this);
    }

    @Override
    public boolean interceptBackPressed() {
        // Back is consumed exactly when the presenter reports a video playing.
        return presenter.isVideoPlaying();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance or be given an arguments Bundle.
        Bundle args = getArguments();
        classId = args.getString(CLASS_ID, "");
        lbo = args.getString(LBO, "");
        title = args.getString(TITLE, "");
        listType = args.getInt(WHAT, 0);
        topic = args.getString(TOPIC, "");
        // Defaults to true when absent, so such a fragment uses the news_channel_second event
        // names.
        isColumnActivity = args.getBoolean(IS_COLUMN_ACTIVITY, true);
        isLocal = args.getBoolean(IS_LOCAL, false);
        tipsPaddingBottom = args.getInt(TIPS_PADDING_BOTTOM, 0);
        isFromNewsTab = args.getBoolean(IS_FROM_NEWS_TAB, false);
        keyword=args.getString(KEYWORD,"");
        from=args.getString(FROM,"");
        // Paired with unBindRxBus in onDestroy.
        bindRxBus();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_find_new) {
            // A queued scrollRunnable is dropped before scrolling to the top and starting an
            // automatic refresh.
            binding.linearFindNew.removeCallbacks(scrollRunnable);
            scrollToTop();
            if (binding.refreshLayout != null) {
                binding.refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unBindRxBus();
        if (videoManagerService != null) {
            // Releases the video manager for this context when the fragment is destroyed.
            videoManagerService.release(getContext());
        }
        RxBus.getDefault().unRegister(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();

        if (videoManagerService != null) {
            // The video is paused with the fragment and resumed in onResume.
            videoManagerService.pause(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When visible, the adapter is capped at 5 items and trimmed before redrawing, the same
        // cap notifyDataChanged applies.
        if (getUserVisibleHint()){
            adapter.setMaxCount(5);
            adapter.truncateToMaxCount();
            adapter.notifyDataSetChanged();
        }
        if (videoManagerService != null) {
            videoManagerService.resume(getContext());
        }
    }

    @Override
    public void notifyDataChanged() {
        // Every data change caps the adapter at 5 rows before redrawing, then hides the loading
        // tip and closes both refresh animations.
        adapter.setMaxCount(5);
        adapter.truncateToMaxCount();
        adapter.notifyDataSetChanged();
        tipsHelper.hideLoading();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh(true);
        // If the presenter is still loading while a video row is recorded and the page is visible,
        // playback is stopped with VideoPlayEvent(false).
        if (presenter.isLoading()) {
            if (playingPosition >= 0 && getUserVisibleHint()){
                RxBus.getDefault().post(new VideoPlayEvent(false));
            }
        }
        // The banner runs only while the page is visible.
        if (getUserVisibleHint()) {
            presenter.resumeBanner();
        } else {
            presenter.pauseBanner();
        }
    }

    /**
     * @param visible 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        Logcat.D(videoManagerService.getTag(),"setUserVisibleHint:" + getArguments().getString(TITLE, "") + "Visible:" + visible +this);
        // Rechecks video state first, so becoming hidden while a video plays posts a stop event.
        updateVideoPlayState();
        // Channel timing events need both title and classId. The event name depends on
        // isColumnActivity, which is fixed after onAttach, so each begin has an end with the same
        // name.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(classId)) {
            if (visible) {
                Map<String, String> map = new HashMap<>();
                map.put("channel_title", title);
                map.put("channel_id", classId);
                if (isColumnActivity) {
                    Monitor.instance().beginEvent("news_channel_second", map);
                } else {
                    Monitor.instance().beginEvent("news_channel_listview", map);
                }
                presenter.resumeBanner();
            } else {
                if (isColumnActivity) {
                    Monitor.instance().endEvent("news_channel_second");
                } else {
                    Monitor.instance().endEvent("news_channel_listview");
                }
                presenter.pauseBanner();
            }
        }

    }

    /**
     * Does nothing while no row is playing (playingPosition -1). Otherwise a hidden page stops
     * playback, and a visible one posts VideoHideEvent, true when the playing row lies outside the
     * first..last visible range; e.g. playing row 7 with rows 2..6 visible gives true.
     */
    public synchronized void updateVideoPlayState() {
        if (playingPosition >= 0){
            // 说明已经处于播放状态了
            if (!getUserVisibleHint()){
                // 不可见时尝试取消播放
                RxBus.getDefault().post(new VideoPlayEvent(false));
                return;
            }
            boolean outOfShow = false;
            if (playingPosition > layoutManager.findLastVisibleItemPosition() || playingPosition < layoutManager.findFirstVisibleItemPosition()) {
                outOfShow = true;
            }
            RxBus.getDefault().post(new VideoHideEvent(outOfShow));
        }
    }


    public int scrollState = 0;

    /**
     * Adapter position of the playing video row, or -1 for none; set only from VideoViewPlayEvent.
     */
    public int playingPosition = -1;

    @Subscribe
    public void onVideoViewPlayEvent(VideoViewPlayEvent event) {
        if (getUserVisibleHint()){
            playingPosition = event.position;
        } else {
            playingPosition = -1;
        }
        Logcat.D(videoManagerService.getTag(),title + " - Visible:" + getUserVisibleHint() + " - Received video view play event " + event.position+":::"+this);
    }


    /**
     * 找到新闻  置顶
     */
    public void scrollToTop() {
        if (binding.recyclerView != null) {
            scrollTo(0);
        }
    }

    private void scrollTo(int position) {
        // Out-of-range positions are ignored, so an empty adapter makes this a no-op. From 30 or
        // more rows down, smoothScrollToPosition moves without animation; closer in,
        // jumpToPosition animates. targetPosition is kept for the listener's follow-up correction.
        if (position < 0 || position >= adapter.getItemCount()) return;
        targetPosition = position;
        binding.recyclerView.stopScroll();
        if (layoutManager.findFirstVisibleItemPosition() >= 30) {
            smoothScrollToPosition(position);
        } else {
            jumpToPosition(position);
        }
    }

    /**
     * @param position 跳转位置
     */
    private void jumpToPosition(int position) {
        final int firstPosition = layoutManager.findFirstVisibleItemPosition();
        final int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstPosition) {
            // 跳转位置在第一个可见位置之前
            binding.recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastPosition) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            int movePosition = position - firstPosition;
            // The child index is position minus firstPosition; e.g. position 5 with rows 3..8
            // visible uses child 2, and scrolling by its top brings it to the top edge.
            int top = binding.recyclerView.getChildAt(movePosition).getTop();
            binding.recyclerView.smoothScrollBy(0, top);
        } else {
            // 跳转位置在最后可见项之后，先滚动过去，再在滚动回调里补齐偏移
            binding.recyclerView.smoothScrollToPosition(position);
            // Set after the scroll starts; the scroll listener then applies the remaining offset.
            pendingScroll = true;
        }

    }

    /**
     * Shared with RecyclerViewListener: set when the target lay beyond the last visible row, and
     * cleared by the first scroll callback that handles it.
     */
    private boolean pendingScroll = false;
    private int targetPosition = 0;

    /**
     * @param position 滑动位置
     */
    private void smoothScrollToPosition(int position) {
        // Same three cases as jumpToPosition, but scrollToPosition and scrollBy move the list
        // instantly.
        final int firstPosition = layoutManager.findFirstVisibleItemPosition();
        final int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstPosition) {
            // 跳转位置在第一个可见位置之前
            binding.recyclerView.scrollToPosition(position);
        } else if (position <= lastPosition) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            int movePosition = position - firstPosition;
            int top = binding.recyclerView.getChildAt(movePosition).getTop();
            binding.recyclerView.scrollBy(0, top);
        } else {
            // 跳转位置在最后可见项之后，先滚动过去，再在滚动回调里补齐偏移
            binding.recyclerView.scrollToPosition(position);
            pendingScroll = true;
        }
    }

    @Subscribe
    public void onRemoveItemEvent(RemoveRecyclerviewItemEvent event) {
        // The presenter removes the event's view model from its list.
        presenter.removeItem(event.baseViewModel);
    }

    @Subscribe
    public void onRefreshEvent(XZZRefreshEvent event) {
        // Any XZZRefreshEvent on the bus reloads this list like a pull refresh, visible or not.
        presenter.refresh(false);
    }

    @Override
    public boolean isUserDataBinding() {
        return true;
    }

    @Override
    protected void onFirstFragmentVisible() {
    }

    @Override
    public void setLoadMoreEnabled(boolean isEnable) {
        // Ends the refresh and shows the no-more-data toast; isEnable does not change what
        // happens.
        binding.refreshLayout.finishRefresh(true);
        //已经到全剧终
        MyToast.show(getContext(), getString(R.string.no_more_data));
    }

    @Override
    protected int setContentView() { return 0;}

}
