/*
 * Section header row for a news list. setDataToView copies a TitleLabelViewModel onto the
 * view_title_label layout: the title text, whether the top divider shows, and whether extra top
 * padding is added. Tapping the header does nothing.
 */
package cn.com.elrotor.mobile.common.commonview.titlelableview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ViewTitleLabelBinding;

public class TitleLabelView extends BaseNewsListItemView<ViewTitleLabelBinding, TitleLabelViewModel> {

    public TitleLabelView(Context context) {
        super(context, false);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.view_title_label;
    }

    @Override
    public void setDataToView(TitleLabelViewModel data) {
        // A null or empty title leaves the label's current text as it is.
        if (!TextUtils.isEmpty(data.labelTitle)) {
            dataBinding.tvLabelTitle.setText(data.labelTitle);
        }
        // Visibility is set in both branches, so the divider state from an earlier binding does
        // not carry over.
        if (data.needTopLine) {
            dataBinding.lineTop.setVisibility(VISIBLE);
        } else {
            dataBinding.lineTop.setVisibility(GONE);
        }

        // Sets side padding from news_list_left_right_margin and top padding from x15, with no
        // bottom padding; when the flag is false, padding is not touched.
        if (data.moreMarginTop){
            int startAndEnd = getResources().getDimensionPixelOffset(R.dimen.news_list_left_right_margin);
            int top = getResources().getDimensionPixelOffset(R.dimen.x15);
            dataBinding.llTitleLabel.setPadding(startAndEnd,top,startAndEnd,0);
        }
    }

    @Override
    public void onRootClick(View view) {

    }
}
