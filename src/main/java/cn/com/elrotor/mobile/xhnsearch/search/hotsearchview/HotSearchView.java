/*
 * Shows one hot-search entry as a clickable row and posts that entry's name when the row is
 * tapped. Each constructor calls init, which inflates the data-bound layout and adds it as this
 * layout's only child. setData then binds a HotSearchViewModel. The click handler reads the view
 * model only when a tap happens, so it posts the name from the latest setData call as a
 * HotSearchEvent on the shared RxBus. The IView lifecycle, style and action-listener hooks do
 * nothing here.
 */
package cn.com.elrotor.mobile.xhnsearch.search.hotsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.HotSearchViewBinding;

public class HotSearchView extends LinearLayout implements IView<BaseViewModel>, View.OnClickListener {

    HotSearchViewBinding binding;
    HotSearchViewModel viewModel;
    public HotSearchView(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void setStyle(int i) {

    }

    public void init(Context context){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is false, so the root comes back unattached; the addView below is what
        // puts it into this layout, exactly once.
        binding =  DataBindingUtil.inflate(inflater, R.layout.hot_search_view, this, false);
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs setData to have run first, since viewModel and its hotSearch are read here
                // with no null check.
                RxBus.getDefault().post(new HotSearchEvent(viewModel.hotSearch.hotSearchName));
            }
        });
        addView(binding.getRoot());
    }

    @Override
    public void setData(BaseViewModel data) {
        // The cast requires a HotSearchViewModel; any other BaseViewModel subtype throws
        // ClassCastException.
        viewModel = (HotSearchViewModel) data;
        binding.setViewModel(viewModel);
        // Applies the binding now rather than on the next frame, so the row shows the new entry at
        // once.
        binding.executePendingBindings();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setActionListener(IActionListener actionListener) {

    }

    @Override
    public void onClick(View v) {

    }

    public HotSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HotSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
