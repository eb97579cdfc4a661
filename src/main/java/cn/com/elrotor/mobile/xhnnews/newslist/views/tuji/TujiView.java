/*
 * A gallery row showing a title, three pictures, the source class and the read and comment counts.
 * setData keeps the bound view model. The root's single click listener uses it to open the gallery
 * and record the read. Rows in the history list skip the read colouring and the mark-as-read step.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.tuji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;

import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

/**
 * 图集列表项：标题、三张图和来源、阅读数、评论数；点击打开图集并记为已读
 */
@SuppressLint("ViewConstructor")
public class TujiView extends LinearLayout implements IView<BaseViewModel>, View.OnClickListener {
    private TujiViewModel viewModel;

    public TujiView(Context context, boolean isShouCang) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.news_list_item_tuji, this, true);
        // Registered once; each click uses whichever view model the last setData stored.
        findViewById(R.id.list_item_atlas_root).setOnClickListener(this);
    }

    @Override
    public void setData(BaseViewModel data) {
        viewModel = (TujiViewModel) data;
        TextView titleView = findViewById(R.id.list_item_atlas_title);
        titleView.setText(viewModel.title);
        // Outside the history list the title turns gray once the news id is recorded as read. In
        // the history list the colour is left as the layout or an earlier bind set it.
        if (!viewModel.isHistory) {
            titleView.setTextColor(ContextCompat.getColor(getContext(),
                    SharedPreferencesTools.getNewsReadHistory(viewModel.newsId) ? R.color.gray : R.color.list_item_title_color));
        }
        CommonTools.loadImageWithPlaceholder(getContext(), viewModel.imageUrl1, (ImageView) findViewById(R.id.list_item_atlas_image1), R.drawable.default_pic, R.drawable.default_pic);
        CommonTools.loadImageWithPlaceholder(getContext(), viewModel.imageUrl2, (ImageView) findViewById(R.id.list_item_atlas_image2), R.drawable.default_pic, R.drawable.default_pic);
        CommonTools.loadImageWithPlaceholder(getContext(), viewModel.imageUrl3, (ImageView) findViewById(R.id.list_item_atlas_image3), R.drawable.default_pic, R.drawable.default_pic);
        ((TextView) findViewById(R.id.list_item_atlas_class)).setText(viewModel.className);
        TextView readView = findViewById(R.id.list_item_atlas_read);
        // Both counts keep their text even when hidden; the comment count hides when it is null or
        // empty.
        readView.setVisibility(viewModel.hideReadNumber ? GONE : VISIBLE);
        readView.setText(viewModel.readNumber);
        TextView commentView = findViewById(R.id.list_item_atlas_comment);
        commentView.setVisibility(TextUtils.isEmpty(viewModel.commentNumber) ? GONE : VISIBLE);
        commentView.setText(viewModel.commentNumber);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is passed along with the router.
        IntentUtil.openRouterWithView(v.getContext(), viewModel.router, v);
        // Records the read from the stored JSON of the list entry; this happens in the history
        // list too.
        UpdateNewsListReadHistory.Companion.recordRead(GsonUtils.fromLocalJson(viewModel.newsListString, News_list.class));
        // Only rows outside the history list are marked as read, passing the atlas view type and
        // the tapped view.
        if (!viewModel.isHistory()) {
            UpdateNewsListReadHistory.Companion.markAsRead(getContext(), viewModel.newsId,
                    UpdateNewsListReadHistory.Companion.getAtlasViewType(), v);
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
