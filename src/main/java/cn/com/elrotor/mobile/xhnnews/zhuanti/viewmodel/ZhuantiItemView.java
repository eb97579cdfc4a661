/*
 * Shows one Zhuanti_tag in a news list row by binding it to the zhuanti_expandable_parent_item
 * layout, and opens its router target when the row's root is tapped.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_tag;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.ZhuantiExpandableParentItemBinding;

@SuppressLint("ViewConstructor")
public class ZhuantiItemView extends BaseNewsListItemView<ZhuantiExpandableParentItemBinding, Zhuanti_tag> {

    public ZhuantiItemView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View v) {
        // Uses the router value of the inherited viewModel field and the tapped view's own context
        // to start the route.
        IntentUtil.routeModel(v.getContext(), viewModel.router);
    }
    @Override
    public int setViewLayoutId() {
        // The layout matches the ZhuantiExpandableParentItemBinding type parameter under data
        // binding naming rules.
        return R.layout.zhuanti_expandable_parent_item;
    }

    @Override
    public void setDataToView(Zhuanti_tag data) {
        // Only sets the layout's viewModel variable; the layout's own binding expressions fill its
        // views.
        dataBinding.setViewModel(data);
    }

}
