/*
 * Shows a fixed loading skeleton: the constructor stacks six inflated placeholder rows vertically,
 * and the view never changes after that.
 */
package cn.com.elrotor.mobile.base.tips.skelton;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.R;

/**
 * 新闻列表加载中的骨架图：几行左图、右图交替的灰色占位条目。
 */
public class SkeltonView extends LinearLayout {
    private static final int ROW_COUNT = 6;

    public SkeltonView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < ROW_COUNT; i++) {
            // Even indexes take the left layout and odd indexes the right, so rows 0, 2 and 4 are
            // left; attaching to this adds each row directly.
            DataBindingUtil.inflate(inflater, i % 2 == 0 ? R.layout.fragment_news_list_skelton_left
                    : R.layout.fragment_news_list_skelton_right, this, true);
        }
    }
}
