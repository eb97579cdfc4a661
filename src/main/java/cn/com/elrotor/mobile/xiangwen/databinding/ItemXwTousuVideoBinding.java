/*
 * Declares the abstract binding for the complaint-video item. It exposes the two card views and
 * holds the view model that a concrete subclass reads. The subclass passes the cards in through
 * the constructor and implements setViewModel.
 */
package cn.com.elrotor.mobile.xiangwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview.XiangWenVideoViewModel;

/**
 * Binding of the channel's two complaint videos: each card's picture and title.
 */
public abstract class ItemXwTousuVideoBinding extends ViewDataBinding {
    @NonNull
    public final CardView video1Cardview;

    @NonNull
    public final CardView video2Cardview;

    /**
     * Read by the subclass's binding pass. It stays null until setViewModel stores a model, and
     * getViewModel returns whatever was stored.
     */
    @Bindable
    protected XiangWenVideoViewModel mViewModel;

    protected ItemXwTousuVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      CardView video1Cardview, CardView video2Cardview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.video1Cardview = video1Cardview;
        this.video2Cardview = video2Cardview;
    }

    public abstract void setViewModel(@Nullable XiangWenVideoViewModel viewModel);

    @Nullable
    public XiangWenVideoViewModel getViewModel() {
        return mViewModel;
    }
}
