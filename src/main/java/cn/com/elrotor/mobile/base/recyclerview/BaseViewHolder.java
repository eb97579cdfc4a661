/*
 * Holder that wraps one IView, which must also be an Android View, passes each bound model to it
 * through setData, and can drop the view so later binds do nothing.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    IView view;
    public BaseViewHolder(IView view) {
        // The cast fails with ClassCastException if the IView is not a View.
        super((View) view);
        this.view=view;
    }

    public void bind(@NonNull BaseViewModel viewModel) {
        if(view!=null) {
            view.setData(viewModel);
        }
    }

    public IView getView(){
        return  view;
    }

    /**
     * After this, bind and the adapter's lifecycle forwarding skip this holder.
     */
    public void onDestroy() {
        view = null;
    }
}
