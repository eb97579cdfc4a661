/*
 * Builds one sub-channel tab: a RadioButton inflated from item_tag_channel, with its checked
 * state, trimmed label, position-based id and tag, click listener, and fixed size and margins
 * taken from dimension resources.
 */
package com.evnedor.wxhn.newslist.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.evnedor.wxhn.newslist.R;

public final class SecondChannelViewUtil {
    private SecondChannelViewUtil() {
    }

    public static View createChannelView(Context context, int position, String classId, String text, boolean checked, View.OnClickListener onClickListener) {
        // The layout's root must be a RadioButton, or the casts below throw.
        View rb = View.inflate(context, R.layout.item_tag_channel, null);
        ((RadioButton) rb).setChecked(checked);

        ((RadioButton) rb).setText(text.trim());
        rb.setTag(classId);
        rb.setId(position);
        // Replaces the classId tag set just above, so the tag ends up as the Integer position that
        // click handlers cast back.
        rb.setTag(position);
        rb.setOnClickListener(onClickListener);
        // Height x25, right margin x4 and minimum width x59, all read from the application's
        // resources.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BaseApplication.INSTANCE.getResources().getDimensionPixelSize(R.dimen.x25));
        params.setMargins(0, 0, BaseApplication.INSTANCE.getResources().getDimensionPixelSize(R.dimen.x4), 0);
        rb.setMinimumWidth(BaseApplication.INSTANCE.getResources().getDimensionPixelSize(R.dimen.x59));
        rb.setLayoutParams(params);
        return rb;
    }

}
