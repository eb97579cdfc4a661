/*
 * A search box that fills its slot: when it is built it reads the hot search words, scrolls them
 * in a marquee or shows the placeholder text when there are none. Taps on the box and on a
 * scrolling word both lead to the same search page.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchListBean;
import cn.com.elrotor.mobile.common.databinding.ActionBarSearchLayoutBinding;
import cn.com.elrotor.mobile.common.router.xhnnews.NewsRouter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * The search box of the action bar: the hot search words scroll in it (or "搜索" when there are
 * none); a tap opens the search page.
 */
public class ActionBarSearchLayout extends LinearLayout implements View.OnClickListener {
    ActionBarSearchLayoutBinding binding;

    public ActionBarSearchLayout(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.action_bar_search_layout, this, false);
        // The words are read once, when the view is built.
        List<HotSearchListBean.HotSearch> hotSearches = HotSearchInstance.getInstance().getHotSearches();
        // The placeholder shows only when the list is empty; with, say, three words it is hidden
        // and the marquee shows them instead.
        binding.searchText.setVisibility(hotSearches.isEmpty() ? VISIBLE : GONE);
        binding.marqueeView.startWithList(hotSearches);
        // A tap on a scrolling word goes to the same onClick, so it opens the search page rather
        // than searching for that word.
        binding.marqueeView.setOnItemClickListener((position, textView) -> onClick(textView));
        setOnClickListener(this);
        // Full width, so the box stretches across the space the action bar gives it.
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build(NewsRouter.XHNSEARCH_SEARCH_V2).navigation();
    }
}
