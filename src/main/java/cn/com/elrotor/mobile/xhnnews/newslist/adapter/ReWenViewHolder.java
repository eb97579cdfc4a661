/*
 * Holder that keeps its row view as an IView, so bind can push a model into the view through
 * setData.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

import com.chad.library.adapter.base.BaseViewHolder;

public class ReWenViewHolder extends BaseViewHolder {

    IView view;

    public ReWenViewHolder(IView view) {
        // The IView passed in must also be an Android View, or this cast throws
        // ClassCastException.
        super((View)view);
        this.view = view;
    }

    public void bind(@NonNull BaseViewModel item) {
        view.setData(item);
    }

    public IView getView() {
        return view;
    }
}
