package cn.com.elrotor.mobile.xhnnews.newslist.views.editorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.ItemLeaderEditorBinding;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorbanner.EditorBannerItemViewModel;

import java.util.List;

/**
 * Created in code with the two-argument constructor only.
 */
@SuppressLint("ViewConstructor")
public class EditorView extends BaseNewsListItemView<ItemLeaderEditorBinding, EditorViewModel> implements View.OnClickListener, BaseCallbackInterface {
    EditorModel model;

    /**
     * Any tap on the more area loads the next page of editor items into the banner.
     */
    View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (model != null) {
                model.loadData();
            }
        }
    };

    public EditorView(Context context, boolean isAttachToWindow) {
        super(context, isAttachToWindow);
        // The layout and the button share one listener, so a tap on either area loads more.
        getDataBinding().moreLayout.setClickable(true);
        getDataBinding().moreLayout.setOnClickListener(moreClickListener);
        getDataBinding().moreButton.setOnClickListener(moreClickListener);
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.startActivity(view.getContext(), getViewModel().router, view);
    }

    @Override
    public int setViewLayoutId() {
        // item_leader_editor is the common module's editor block; the banner block has its own layout
        return R.layout.news_list_item_editor;
    }

    @Override
    public void setDataToView(EditorViewModel data) {
        getDataBinding().editorBanner.setData(data.bannerViewModel);
        // The request ID comes from the first banner item, so there is no model while the item list
        // is empty. A new model is built on every bind; it pages on from the page the block is given.
        if (getViewModel().bannerViewModel.getItemList().isEmpty()) {
            model = null;
            return;
        }
        model = new EditorModel(data.channelId, ((EditorBannerItemViewModel) getViewModel().bannerViewModel.getItemList().get(0)).newsId, this);
        model.page = data.page;

    }


    @Override
    public void onSuccess(Object data) {
        // Replaces the banner items in place rather than appending, so each load shows a single
        // page.
        if (data != null && data instanceof List) {
            getViewModel().bannerViewModel.getItemList().clear();
            // Unchecked cast; EditorModel only ever passes a list of EditorBannerItemViewModel.
            getViewModel().bannerViewModel.getItemList().addAll((List<EditorBannerItemViewModel>) data);
            getDataBinding().editorBanner.setData(getViewModel().bannerViewModel);
        }
    }

    @Override
    public void onFailure(Object data) {

    }

    @Override
    public void onFinish() {

    }
}
