/*
 * A label row in the news list with an optional icon before the title. The layout is inflated once
 * in the constructor; setData fills in the title and shows or hides the icon based on picUrl.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.titlelableview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * 新闻列表的标签行：图标加标题，没有图标时隐藏图标
 */
@SuppressLint("ViewConstructor")
public class TitleLabelView extends LinearLayout implements IView<BaseViewModel> {

    public TitleLabelView(Context context, boolean isShouCang) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.news_list_item_title_label, this, true);
    }

    @Override
    public void setData(BaseViewModel data) {
        TitleLabelViewModel viewModel = (TitleLabelViewModel) data;
        ((TextView) findViewById(R.id.title_text)).setText(viewModel.title);
        ImageView icon = findViewById(R.id.icon_image);
        // Null and empty both count as no icon. Visibility is set in both branches so a reused row
        // keeps neither an icon nor a hidden state from an earlier bind.
        if (TextUtils.isEmpty(viewModel.picUrl)) {
            icon.setVisibility(GONE);
        } else {
            icon.setVisibility(VISIBLE);
            CommonTools.loadImage(getContext(), viewModel.picUrl, icon);
        }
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
