/*
 * Shows the editor items as an auto-scrolling, infinitely looping UltraViewPager backed by
 * ZbtjPagerAdapter, with a "more" button that opens the matching list screen through INewsService.
 * The pager is set up once in the constructor with an empty adapter. setDataToView copies the
 * model's items into that adapter and attaches it again. The pager's own setAutoScroll drives
 * paging, so unlike EditorView there is no timer to cancel here.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ItemListLeaderEditorBinding;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;

import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class EditorView2List extends BaseNewsListItemView<ItemListLeaderEditorBinding, EditorViewModel>
        implements View.OnClickListener {

    private INewsService newsService = VocServiceLoader.load(INewsService.class);
    /**
     * Created by setupViewPager and reused for every bind; replaceItems refills its list in place.
     */
    ZbtjPagerAdapter pagerAdapter;

    public EditorView2List(Context context, boolean isAddEasySwipeMenuLayout) {
        super(context, isAddEasySwipeMenuLayout);
        dataBinding.getMore.setClickable(true);
        dataBinding.getMore.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setupViewPager();
    }

    private void setupViewPager() {
        pagerAdapter = new ZbtjPagerAdapter(getContext(), new ArrayList<>());
        // The context is cast to Activity to read display metrics, so this view can only be built
        // with an Activity context.
        DisplayMetrics dm2 = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm2);
        // The page gap comes from the x4 dimension, already in pixels; applyDimension with
        // COMPLEX_UNIT_PX passes the value through unchanged.
        float f = getContext().getResources().getDimensionPixelOffset(R.dimen.x4);
        dataBinding.viewPager.getViewPager().setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, f, dm2));
        dataBinding.viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);//设置viewpager的方向
        dataBinding.viewPager.setAutoScroll((int) 5000);//设置自动滚动间隔
        dataBinding.viewPager.setInfiniteLoop(true);//设置循环模式
        dataBinding.viewPager.setOffscreenPageLimit(3);//设置缓存区
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_list_leader_editor;
    }

    @Override
    public void setDataToView(EditorViewModel data) {
        dataBinding.getMore.setVisibility(VISIBLE);
        dataBinding.getMore.setOnClickListener(this);

        // A null or empty item list skips the update, so the pager keeps whatever pages it showed
        // before.
        if (viewModel.items != null && viewModel.items.size() > 0) {
            pagerAdapter.replaceItems(viewModel.items);
            // Setting the adapter again and calling refresh makes the pager rebuild its pages from
            // the refilled list, since replaceItems itself does not notify the pager.
            dataBinding.viewPager.setAdapter(pagerAdapter);
            dataBinding.viewPager.refresh();
        }
    }

    @Override
    public void onRootClick(View view) {
        //no implements
    }

    @Override
    public void onClick(View v) {
        // Compared against the bound view's id rather than a fixed resource id.
        if (v.getId() == dataBinding.getMore.getId()) {
            int type = NewsListType.EDITOR_LIST.getValue();
            String title = dataBinding.labelTitle.getText().toString();
            String topicId = null;
            // Routing matches EditorView: a topic list opens a column with the topic id, a push
            // list opens a column with a null id, and anything else opens the editor news page.
            if (viewModel.topicRelated) {
                type = NewsListType.HuaTi.getValue();
                topicId = viewModel.topicId;
                newsService.openColumn(getContext(), title, type,topicId);
            }else if (viewModel.pushNews){
                type = NewsListType.PushList.getValue();
                newsService.openColumn(getContext(), title, type,topicId);
            }else {
                newsService.openNewsPage(getContext(), title, type);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


}
