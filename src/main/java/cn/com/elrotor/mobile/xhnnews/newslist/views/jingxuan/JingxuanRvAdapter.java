/*
 * Binds news items into cards where every position but the last shows the item's channel, tagged
 * title and picture, and the last position becomes a fixed "more" tile.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.views.jingxuan;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.common.views.RoundedBackgroundSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JingxuanRvAdapter extends BaseQuickAdapter<News_list, BaseViewHolder> {

    public JingxuanRvAdapter(int layoutResId, List<News_list> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, News_list item) {
        // The last layout position is treated as the load-more tile, so with five items positions
        // 0 to 3 show news and the fifth item's own content is never drawn.
        if (helper.getLayoutPosition() != mData.size() - 1) {
            // In this adapter library setGone with true makes the view visible, so the info block
            // shows on news cards and is hidden on the more tile.
            helper.setGone(R.id.jingxuan_info_ll, true);
            TextView channelNameTv = helper.getView(R.id.channel_name_tv);
            channelNameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            channelNameTv.getPaint().setAntiAlias(true);
            helper.setText(R.id.channel_name_tv, item.ClassCn);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if(!TextUtils.isEmpty(item.titleTag)){
                builder.append(item.titleTag);
                // The tag covers indexes 0 up to its length, so with a two-character tag the title
                // appended next starts at index 2. The exclusive-exclusive flag keeps the span
                // from growing over it.
                builder.setSpan(new RoundedBackgroundSpan(item.titleTagColor, item.titleTagBackgroundColor), 0, item.titleTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            builder.append(item.title);
            helper.setText(R.id.jingxuan_title_tv,builder);
            helper.addOnClickListener(R.id.jingxuan_column_ll);
            CommonTools.loadImageWithoutCenterCrop(mContext, item.pic, (ImageView) helper.getView(R.id.jingxuan_bg), R.drawable.default_pic, R.drawable.default_pic);

        } else {
            //加载更多场景
            helper.setGone(R.id.jingxuan_info_ll, false);
            helper.setImageResource(R.id.jingxuan_bg, R.mipmap.bg_jingxuan_more);
        }
    }
}
