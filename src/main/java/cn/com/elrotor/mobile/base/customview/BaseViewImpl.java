/*
 * Base for item views. Construction inflates the subclass's layout into this FrameLayout and
 * routes taps on its root to onRootClick. setData stores the model, lets the subclass fill the
 * views, then flushes the bindings. The lifecycle hooks, setStyle and onClick are empty, so
 * subclasses override only what they need.
 */
package cn.com.elrotor.mobile.base.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A custom view built from a data-binding layout: the subclass names the layout
 * (setViewLayoutId), fills it from its data (setDataToView) and handles a tap on it (onRootClick).
 * isAddEasySwipeMenuLayout is kept for subclasses; this base adds no swipe menu.
 */
public abstract class BaseViewImpl<B extends ViewDataBinding, VM> extends FrameLayout implements IView<VM>, View.OnClickListener {
    /**
     * Stays null when setViewLayoutId returns 0, so subclasses using such a layout must check it.
     */
    protected B dataBinding;
    protected VM viewModel;
    /**
     * Only stored here and never called; subclasses decide when to report an action through it.
     */
    protected IActionListener actionListener;
    /**
     * Only the two-argument constructor sets it; the AttributeSet constructors leave it false.
     */
    protected boolean isAddEasySwipeMenuLayout;

    public BaseViewImpl(Context context) {
        this(context, false);
    }

    public BaseViewImpl(Context context, boolean isAddEasySwipeMenuLayout) {
        super(context);
        this.isAddEasySwipeMenuLayout = isAddEasySwipeMenuLayout;
        init();
    }

    public BaseViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs inside the constructor, before a subclass's own field initializers, so setViewLayoutId
     * must not depend on subclass fields. Inflating with attachToRoot false and then calling
     * addView makes the binding's root this view's single child.
     */
    private void init() {
        int layoutId = setViewLayoutId();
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

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setData(VM data) {
        viewModel = data;
        // executePendingBindings applies what setDataToView changed right away instead of on the
        // next frame, so the view is current when setData returns.
        setDataToView(data);
        if (dataBinding != null) {
            dataBinding.executePendingBindings();
        }
    }

    public B getDataBinding() {
        return dataBinding;
    }

    public VM getViewModel() {
        return viewModel;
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
