/*
 * Builds the row in the constructor by inflating the layout the subclass names and routing root
 * taps to onRootClick. setData then stores the view model, lets the subclass fill the views,
 * flushes pending bindings and calls onDataUpdated, in that order. updateViews lets a subclass add
 * one to a read count it shows. The lifecycle, style and onClick hooks do nothing here.
 */
package cn.com.elrotor.mobile.base.recyclerview.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

/**
 * One row of a news list, built from a data-binding layout: the subclass names the layout
 * (setViewLayoutId), fills it from its view model (setDataToView) and handles a tap on the row
 * (onRootClick). isAddEasySwipeMenuLayout is kept for subclasses; this base adds no swipe menu.
 */
public abstract class BaseNewsListItemView<B extends ViewDataBinding, VM extends BaseViewModel> extends FrameLayout
        implements IView<VM>, View.OnClickListener {
    protected B dataBinding;
    protected VM viewModel;
    protected IActionListener actionListener;
    protected boolean isAddEasySwipeMenuLayout;

    public BaseNewsListItemView(Context context) {
        this(context, false);
    }

    public BaseNewsListItemView(Context context, boolean isAddEasySwipeMenuLayout) {
        super(context);
        this.isAddEasySwipeMenuLayout = isAddEasySwipeMenuLayout;
        // This runs inside the superclass constructor, before the subclass's field initializers,
        // so setViewLayoutId must return a value that does not depend on subclass fields.
        int layoutId = setViewLayoutId();
        // A layout id of 0 inflates nothing and leaves dataBinding null. setData and
        // getDataBinding must cope with that.
        if (layoutId != 0) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, this, false);
            dataBinding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRootClick(v);
                }
            });
            addView(dataBinding.getRoot());
        }
    }

    public abstract int setViewLayoutId();

    public abstract void setDataToView(VM viewModel);

    public abstract void onRootClick(View view);

    /**
     * 数据绑定到界面之后调用
     */
    public void onDataUpdated() {
    }

    public void clear() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setData(VM data) {
        viewModel = data;
        setDataToView(data);
        if (dataBinding != null) {
            // Bindings are applied now, not on the next frame, so the row shows the new data
            // before onDataUpdated runs and before it is measured.
            dataBinding.executePendingBindings();
        }
        onDataUpdated();
    }

    public B getDataBinding() {
        return dataBinding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * 点击后阅读数加一并显示
     */
    protected void updateViews(CommonBottomViewModel bottomModel, TextView readCountText) {
        // Missing or empty counts are left as they are.
        if (bottomModel == null || TextUtils.isEmpty(bottomModel.readNumber)) {
            return;
        }
        try {
            // Example: " 99 " is trimmed and becomes "100". A non-numeric value such as "1.2万"
            // throws, so nothing is changed or shown.
            bottomModel.readNumber = String.valueOf(Integer.parseInt(bottomModel.readNumber.trim()) + 1);
        } catch (NumberFormatException e) {
            return;
        }
        if (readCountText != null) {
            readCountText.setText(bottomModel.readNumber);
        }
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
        actionListener = listener;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
