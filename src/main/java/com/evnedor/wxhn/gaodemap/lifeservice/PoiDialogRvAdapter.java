/*
 * Shows a list of strings in a RecyclerView through BaseQuickAdapter, putting each string into the
 * tv_tell view of the given item layout.
 */
package com.evnedor.wxhn.gaodemap.lifeservice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnedor.wxhn.gaodemap.R;

import java.util.List;

public class PoiDialogRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PoiDialogRvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //绑定数据与TextView
        helper.setText(R.id.tv_tell, item);
        // the divider is hidden on the last item only
        if (helper.getLayoutPosition() == mData.size() - 1) {
            // Passing false hides the divider. In a one-item list, position 0 is also the last
            // position, so its divider is hidden.
            helper.setGone(R.id.view_line, false);
        } else {
            helper.setGone(R.id.view_line, true);
        }
    }
}
