/*
 * Channel entry in search results. A data-binding adapter draws the channel name with the first
 * match of the search text coloured. Tapping the item opens that channel's column page, passing
 * its id and name.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview.channelitemview;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchChannelItemViewBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChannelItemView extends BaseNewsListItemView<SearchChannelItemViewBinding,ChannelItemViewViewModel> {

    public ChannelItemView(Context context) {
        super(context,false);
    }

    @BindingAdapter(requireAll = true, value = {
            "setChannelName",
            "highlightText"})
    public static void bindChannelName(TextView textView, String channelName, String hightlightText) {
        // Both attributes are required. A null or empty name leaves the TextView's current text
        // untouched.
        if (!TextUtils.isEmpty(channelName)) {
            textView.setText(channelName);
            highlightText(textView, channelName, hightlightText, 0xffff0000);
        }
    }   

    private static void highlightText(TextView textView, String originText, String hightlightText, int color) {
        // The SPANNABLE buffer type makes getText return a Spannable, so the cast and setSpan
        // work. Only the first match is coloured: name "newsroom" with highlight "room" gives
        // start 4 and a span from 4 to 8. An empty highlight gives a zero-length span, and a null
        // one makes indexOf throw.
        textView.setText(originText, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) textView.getText();
        int start = originText.indexOf(hightlightText);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + hightlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void onRootClick(View view) {
        Postcard postcard = ARouter.getInstance().build("/xhnnews/cloumn/first");
        postcard.withString("ParentID", viewModel.parentId);
        postcard.withString("ParentName", viewModel.parentName);
        postcard.navigation();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.search_channel_item_view;
    }

    @Override
    public void setDataToView(ChannelItemViewViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }
}
