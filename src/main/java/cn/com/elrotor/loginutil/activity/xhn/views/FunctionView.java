/*
 * Binds one FunctionModel to a grid cell and handles its tap. setDataToView sets the binding
 * variable and also fills the views directly, hiding the subtitle when it is empty and the badge
 * when extraIcon is 0. onRootClick reads the model held by the base class at tap time.
 */
package cn.com.elrotor.loginutil.activity.xhn.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.xhn.views.models.FunctionModel;
import cn.com.elrotor.loginutil.databinding.ItemFunctionviewLayoutBinding;
import cn.com.elrotor.mobile.base.customview.BaseViewImpl;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 个人中心功能格子：图标、标题、副标题和角标；点击交给入口的监听，没有监听时打开入口的网页
 */
public class FunctionView extends BaseViewImpl<ItemFunctionviewLayoutBinding, FunctionModel> {

    public FunctionView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_functionview_layout;
    }

    @Override
    public void setDataToView(FunctionModel model) {
        dataBinding.setFunctionModel(model);
        dataBinding.nameTv.setText(model.title);
        dataBinding.descTv.setText(model.subtitle);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the subtitle.
        dataBinding.descTv.setVisibility(TextUtils.isEmpty(model.subtitle) ? View.GONE : View.VISIBLE);
        dataBinding.funcIm.setImageResource(model.icon);
        if (model.extraIcon != 0) {
            dataBinding.subImage.setImageResource(model.extraIcon);
            dataBinding.subImage.setVisibility(View.VISIBLE);
        } else {
            dataBinding.subImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRootClick(View view) {
        if (viewModel == null) {
            return;
        }
        // The listener wins: with both listener and url set, only the listener runs; with neither,
        // a tap does nothing.
        if (viewModel.listener != null) {
            viewModel.listener.onClick(view);
        } else if (!TextUtils.isEmpty(viewModel.url)) {
            ARouter.getInstance().build("/xhnnews/web").withString("url", viewModel.url).navigation();
        }
    }
}
