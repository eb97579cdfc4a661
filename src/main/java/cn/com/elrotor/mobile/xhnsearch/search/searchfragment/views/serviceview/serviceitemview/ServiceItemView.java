/*
 * One cell for a service entry. Data binding supplies the view model, and a binding adapter paints
 * the matching part of the channel name red. A tap opens the entry's url through the web route via
 * ARouter.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview.serviceitemview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchServiceItemViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

public class ServiceItemView extends BaseNewsListItemView<SearchServiceItemViewBinding,ServiceItemViewViewModel>{
    public ServiceItemView(Context context) {
        super(context, false);
    }

    /**
     * With requireAll, the adapter runs only when the layout sets both attributes. An empty text
     * leaves the TextView's current text untouched.
     */
    @BindingAdapter(requireAll = true, value = {"setChannelName", "highlightText"})
    public static void bindChannelName(TextView textView, String text, String highlightText) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            applyHighlight(textView, text, highlightText, Color.RED);
        }

    }

    private static void applyHighlight(TextView textView, String text, String highlightText, int cssColor) {
        // The SPANNABLE buffer type makes getText return a Spannable, which the cast below relies
        // on.
        textView.setText(text, TextView.BufferType.SPANNABLE);
        Spannable mSpannableText = (Spannable) textView.getText();

        // Only the first match is colored. An empty highlightText matches at index 0 and yields a
        // zero-length span with no visible effect.
        int start = text.indexOf(highlightText);
        if (start >= 0) {
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(cssColor);
            mSpannableText.setSpan(highlightSpan, start, start + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void onRootClick(View view) {
        ARouter.getInstance().build("/xhnnews/web")
                .withString("url", viewModel.url)
                .navigation();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.search_service_item_view;
    }

    @Override
    public void setDataToView(ServiceItemViewViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }

}
