/*
 * Renders the header of a news detail page: title, channel line, publish time, read count,
 * headline marker, topic chips and an editor's recommendation strip. setDataToView stores the
 * bound News_detail in a field and attaches the click listeners, and the channel handler later
 * reads that stored record to choose where to navigate. The channel click opens a first-level
 * column page, a topic chip routes through the router built by Huati, and the recommendation strip
 * opens the editor list screen. Sections with no data are hidden with GONE rather than left empty.
 */
package cn.com.elrotor.mobile.xhnnews.detail.newsinfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemInfoBinding;
import cn.com.elrotor.mobile.xhnnews.detail.bean.Huati;
import cn.com.elrotor.mobile.xhnnews.editor.EditorListActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 新闻详情  时间、标题、来源、阅读 相关布局
 */
public class NewsDetailInfoView extends BaseViewImpl<NewsDetailItemInfoBinding, NewsDetailInfoViewModel> {

    /**
     * Set only by setDataToView; onChannelClick reads it, and that listener is attached only after
     * this field is assigned.
     */
    private News_detail newsDetail;

    public NewsDetailInfoView(Context context) {
        super(context);

    }

    /**
     * Besides building the text, this hides the channel layout when both names are empty.
     * Examples: ("News", "News") gives "News"; ("News", "Local") gives "News•Local"; ("", "Local")
     * gives "Local"; both empty gives "" and hides the layout.
     */
    private String formatSubtitle(String parentName, String classCn) {
        if (TextUtils.isEmpty(parentName) && TextUtils.isEmpty(classCn)) {
            dataBinding.newsChannelLayout.setVisibility(GONE);
            return "";
        } else {
            dataBinding.newsChannelLayout.setVisibility(VISIBLE);
        }

        if (TextUtils.isEmpty(parentName) || TextUtils.isEmpty(classCn)) {
            return TextUtils.isEmpty(parentName) ? classCn : parentName;
        } else {
            if (parentName.equals(classCn)) {
                return classCn;
            } else {
                return parentName + "•" + classCn;
            }
        }
    }

    /**
     * Navigates only when ParentID is positive, but records the tracking event on every click.
     */
    private void onChannelClick(View view) {
        //跳转到一级栏目
        if (newsDetail.ParentID > 0) {
            // This one parent id goes to a separate column route; every other positive id uses the
            // first-level column route.
            if (newsDetail.ParentID == 2736) {
                ARouter.getInstance().build("/xhnnews/xiangying/cloumn")
                        .withString("ParentName", newsDetail.ParentName)
                        .withString("ParentID", "" + newsDetail.ParentID)
                        .navigation();
            } else {
                ARouter.getInstance().build("/xhnnews/cloumn/first")
                        .withString("ParentName", newsDetail.ParentName)
                        .withString("ParentID", "" + newsDetail.ParentID)
                        .navigation();
            }

        }
        Monitor.getManager().trackEvent("detail_secondchannel_entrance");
    }


    /**
     * Routing details come entirely from Huati.getRouter.
     */
    private void onTopicClick(Huati huati, View view) {
        IntentUtil.routeModel(getContext(), huati.getRouter());
    }


    /**
     * Starts the editor list screen and tells it which list type to load.
     */
    private void onEditorClick(View view) {
        Intent intent = new Intent(getContext(), EditorListActivity.class);
        intent.putExtra("what", NewsListType.EDITOR_LIST.getValue());
        getContext().startActivity(intent);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_detail_item_info;
    }

    @Override
    public void setDataToView(NewsDetailInfoViewModel item) {
        // A null item or a null record returns early and leaves the previous contents on screen.
        if (item == null)
            return;

        News_detail detail = item.newsDetail;

        if (detail == null) {
            return;
        }
        newsDetail = detail;

        dataBinding.newsTitleText.setText(newsDetail.title);
        // This call also sets the channel layout's visibility as a side effect.
        dataBinding.newsChannelText.setText(formatSubtitle(newsDetail.ParentName, newsDetail.ClassCn));
        // The arrow is shown only when a channel click would actually navigate.
        if (newsDetail.ParentID > 0) {
            dataBinding.channelArrow.setVisibility(VISIBLE);
        } else {
            dataBinding.channelArrow.setVisibility(GONE);
        }
        dataBinding.newsChannelText.setOnClickListener(v -> {
            onChannelClick(v);
        });
        // PublishTime is a number; DateUtil turns it into "yyyy-MM-dd HH:mm" text.
        dataBinding.newsTimeText.setText(DateUtil.formatWithPattern(newsDetail.PublishTime, "yyyy-MM-dd HH:mm"));
        // Zero or negative hit counts show no read text at all.
        if (newsDetail.Hits > 0) {
            dataBinding.newsReadText.setText("阅读" + CommonTools.formatCount(newsDetail.Hits));
        } else {
            dataBinding.newsReadText.setText("");
        }
        // Only isindex == 1 shows the headline marker; any other value hides it.
        dataBinding.newsToutiaoLayout.setVisibility(newsDetail.isindex == 1 ? VISIBLE : GONE);
        // huati is a JSON string here; an empty string or an empty JSON array hides the topic row.
        if (TextUtils.isEmpty(newsDetail.huati) || "[]".equals(newsDetail.huati)) {
            dataBinding.newsHuatiLayout.setVisibility(GONE);
        } else {
            dataBinding.newsHuatiLayout.setVisibility(VISIBLE);
            // Clears the old chips first, because a reused view would otherwise keep the previous
            // article's topics and add new ones after them.
            dataBinding.newsHuatiLayout.removeAllViews();
            List<Huati> tempList = GsonUtils.fromLocalJson(newsDetail.huati, new TypeToken<List<Huati>>() {
            }.getType());

            // If parsing yields null, the row stays visible but empty.
            if (null != tempList) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < tempList.size(); i++) {
                    Huati entity = tempList.get(i);
                    // Inflated with a null parent, so layout_* attributes on the chip's root
                    // element are not applied.
                    View childView = inflater.inflate(R.layout.news_detail_item_huati, null);
                    TextView textView = childView.findViewById(R.id.tv_news_huati);
                    textView.setText(entity.title);
                    // entity is a new variable on each loop pass, so every chip's lambda routes
                    // its own topic.
                    childView.setOnClickListener(v -> {

                        onTopicClick(entity, v);
                    });
                    dataBinding.newsHuatiLayout.addView(childView);
                }
            }


        }


        // The listener is attached every time, even when the strip is about to be hidden.
        dataBinding.detailZbtjLayout.setOnClickListener(v -> {
            onEditorClick(v);
        });
        // An empty editor_text hides the recommendation strip; otherwise its text is shown.
        if (TextUtils.isEmpty(newsDetail.editor_text)) {
            dataBinding.detailZbtjLayout.setVisibility(GONE);
        } else {
            dataBinding.detailZbtjLayout.setVisibility(VISIBLE);
            dataBinding.detailZbtjText.setText(newsDetail.editor_text);
        }

    }

    /**
     * Clicks on the root view do nothing; only the channel text, topic chips and recommendation
     * strip respond.
     */
    @Override
    public void onRootClick(View view) {

    }
}
