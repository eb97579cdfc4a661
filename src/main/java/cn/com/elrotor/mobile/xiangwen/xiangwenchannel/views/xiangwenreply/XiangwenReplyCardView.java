/*
 * Wraps a ComplaintView in a CardView and forwards setData to it unchanged. The other IView calls
 * are ignored, so the inner row gets no style, listener or lifecycle events from here.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenreply;

import android.content.Context;

import androidx.cardview.widget.CardView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintView;

/**
 * A replied complaint on a card: the complaint row inside a card.
 */
public class XiangwenReplyCardView extends CardView implements IView<XiangwenReplyItemViewModel> {
    private final ComplaintView complaintView;

    public XiangwenReplyCardView(Context context) {
        super(context);
        // Created once per card and added as its only child, so every later setData reuses the
        // same row.
        complaintView = new ComplaintView(context);
        addView(complaintView);
    }

    @Override
    public void setData(XiangwenReplyItemViewModel data) {
        complaintView.setData(data);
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
