/*
 * Shows a titled, horizontally scrolling row of items bound from an EditorViewModel, with a "more"
 * button that opens a matching list screen through INewsService. setDataToView fills the
 * RecyclerView adapter, picks one of three title layouts and starts a three-second RxJava interval
 * that advances the list on the main thread. The interval's Disposable is kept in
 * scrollDisposable. It is disposed before each restart and when the view is detached or destroyed.
 * onAttachedToWindow starts it again, so a view put back on screen resumes scrolling.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.MainEditorRecyclerViewAdapter;
import cn.com.elrotor.mobile.common.databinding.ItemLeaderEditorBinding;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@SuppressLint("ViewConstructor")
public class EditorView extends BaseNewsListItemView<ItemLeaderEditorBinding, EditorViewModel>
        implements View.OnClickListener {

    MainEditorRecyclerViewAdapter adapter;

    private final String topicTitle = "相关文章";
    private final String pushTitle = "要闻推送";
    private final String editorTitle = "主编推荐";

    /**
     * Obtained from VocServiceLoader in the constructor and used by onClick to open the full list.
     */
    private INewsService newsService;

    public EditorView(Context context, boolean isAddEasySwipeMenuLayout) {
        super(context, isAddEasySwipeMenuLayout);
        newsService = VocServiceLoader.load(INewsService.class);
        adapter = new MainEditorRecyclerViewAdapter();
        dataBinding.titleLabel.getMore2.setClickable(true);
        dataBinding.titleLabel.getMore2.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal orientation makes the list a single row; startAutoScroll casts the layout
        // manager back to LinearLayoutManager, so it must stay one.
        dataBinding.recyclerView.setLayoutManager(manager);
        dataBinding.recyclerView.setAdapter(adapter);

    }

    /**
     * Handle of the running auto-scroll interval, set in onSubscribe and only ever disposed, never
     * reset to null.
     */
    private Disposable scrollDisposable;

    /**
     * Scrolls the horizontal list one item forward every three seconds.
     */
    private void startAutoScroll() {
        // Cancels any earlier timer so that repeated calls from setDataToView and
        // onAttachedToWindow do not leave two intervals running.
        if (scrollDisposable != null) {
            scrollDisposable.dispose();
        }

        // A list of zero or one item has nothing to scroll to; this also keeps size - 1 at least 1
        // for the modulo in onNext when the timer starts.
        if (viewModel.items.size() < 2) return;

        // First tick comes after three seconds, then every three seconds, delivered on the main
        // thread so the RecyclerView can be touched directly.
        Observable.interval(3, 3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored here because subscribe(Observer) returns nothing, so this
                        // callback is the only place to keep the handle.
                        scrollDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (viewModel == null || viewModel.items == null) return;

                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) dataBinding.recyclerView.getLayoutManager();
                        int position = linearLayoutManager.findFirstVisibleItemPosition();
                        position += 1;
                        int size = viewModel.items.size();
                        // Targets the item after the first visible one, but jumps back to 0 when
                        // that index is a multiple of size - 1. For size 4, first visible 0 gives
                        // 1, so it smooth scrolls to 1; first visible 2 gives 3, and 3 % 3 == 0,
                        // so it jumps to 0. For size 2 every index is a multiple of 1, so each
                        // tick jumps to 0.
                        if (position % (size - 1) == 0) {
                            dataBinding.recyclerView.scrollToPosition(0);
                        } else {
                            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                                @Override
                                protected int getHorizontalSnapPreference() {
                                    // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the
                                    // target item's start edge with the list's start edge.
                                    return -1;
                                }
                            };
                            smoothScroller.setTargetPosition(position % viewModel.items.size());
                            dataBinding.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_leader_editor;
    }

    @Override
    public void setDataToView(EditorViewModel data) {

        adapter.setItems(viewModel.items);
        dataBinding.titleLabel.getMore2.setVisibility(VISIBLE);
        dataBinding.titleLabel.getMore2.setOnClickListener(this);
        // topicRelated is checked before pushNews, so a model with both set shows the topic
        // layout.
        if (data.topicRelated) {
            dataBinding.titleLabel.tvLabelTitle.setText(topicTitle);
            dataBinding.titleLabel.tvSecondTitle.setVisibility(GONE);
            dataBinding.titleLabel.lineTop.setVisibility(View.GONE);
            dataBinding.listSubLine.setVisibility(VISIBLE);
        }else if (data.pushNews) {
            dataBinding.titleLabel.tvLabelTitle.setText(pushTitle);
            dataBinding.titleLabel.tvSecondTitle.setVisibility(VISIBLE);
            dataBinding.titleLabel.lineTop.setVisibility(View.VISIBLE);
            dataBinding.listSubLine.setVisibility(View.GONE);
        }else {
            dataBinding.titleLabel.tvSecondTitle.setVisibility(GONE);
            dataBinding.titleLabel.tvLabelTitle.setText(editorTitle);
            dataBinding.titleLabel.lineTop.setVisibility(GONE);
            dataBinding.listSubLine.setVisibility(VISIBLE);
        }
        // Restarts the timer so it checks the newly bound item count.
        startAutoScroll();
    }

    @Override
    public void onRootClick(View view) {
        //no implements
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.get_more2) {
            int type = NewsListType.EDITOR_LIST.getValue();
            // The title passed on is whatever setDataToView put in the label.
            String title = dataBinding.titleLabel.tvLabelTitle.getText().toString();
            String topicId = null;
            if (viewModel.topicRelated) {
                type = NewsListType.HuaTi.getValue();
                topicId = viewModel.topicId;
                newsService.openColumn(getContext(), title, type,topicId);
            }else if (viewModel.pushNews){
                type = NewsListType.PushList.getValue();
                newsService.openColumn(getContext(), title, type,topicId);
            }else {
                // With neither flag set, the editor list opens through openNewsPage with no topic
                // id.
                newsService.openNewsPage(getContext(), title, type);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (scrollDisposable != null) {
            scrollDisposable.dispose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer while off screen; onAttachedToWindow restarts it.
        super.onDetachedFromWindow();

        if (scrollDisposable != null) {
            scrollDisposable.dispose();
        }
    }
}
