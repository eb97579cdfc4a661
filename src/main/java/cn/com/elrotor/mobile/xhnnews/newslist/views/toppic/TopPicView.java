/*
 * The full-width picture at the top of a column list, drawn by an ImageView configured once in the
 * constructor.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.toppic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * 栏目列表顶部的题图，宽度铺满
 */
@SuppressLint("ViewConstructor")
public class TopPicView extends ImageView implements IView<BaseViewModel> {

    public TopPicView(Context context, boolean isShouCang) {
        super(context);
        setAdjustViewBounds(true);
        // FIT_XY stretches the picture to the view's bounds, and adjustViewBounds lets the view
        // resize to keep the picture's aspect ratio.
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    public void setData(BaseViewModel data) {
        // Reads the inherited imageUrl, so any view model that sets it can be bound here, not only
        // TopPicViewModel.
        CommonTools.loadImageWithPlaceholder(getContext(), data.imageUrl, this, R.drawable.default_pic, R.drawable.default_pic);
    }

    @Override
    public void setStyle(int style) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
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
