/*
 * Feeds the news detail page's RecyclerView: each view model in items is mapped to an integer view
 * type by its class, a matching custom view is built for that type, and binding hands the model at
 * that position to its holder. The web-content row is special: its holder is created once and
 * handed back for every later request of that type, so a single web view serves the whole adapter.
 * Every new holder is also recorded in the inherited viewHolders collection. setItems replaces the
 * whole list and redraws all rows.
 */
package cn.com.elrotor.mobile.xhnnews.detail;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseRecyclerViewAdapter;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment;
import cn.com.elrotor.mobile.common.commonview.comment.view.CommentItemView;
import cn.com.elrotor.mobile.common.commonview.editorview.EditorView;
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel;
import cn.com.elrotor.mobile.common.commonview.endview.EndView;
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelView;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelViewModel;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xhnnews.detail.newsinfo.NewsDetailInfoView;
import cn.com.elrotor.mobile.xhnnews.detail.newsinfo.NewsDetailInfoViewModel;
import cn.com.elrotor.mobile.xhnnews.detail.nocomment.NoCommentView;
import cn.com.elrotor.mobile.xhnnews.detail.nocomment.NoCommentViewModel;
import cn.com.elrotor.mobile.xhnnews.detail.share.NewsDetailShareView;
import cn.com.elrotor.mobile.xhnnews.detail.share.NewsDetailShareViewModel;
import cn.com.elrotor.mobile.xhnnews.detail.webview.NewsDetailWebView;
import cn.com.elrotor.mobile.xhnnews.detail.webview.NewsDetailWebViewModel;

import cn.com.elrotor.mobile.common.views.banner.BannerView;
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalViewModel;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailAdapter extends BaseRecyclerViewAdapter implements NewsListAdapter {
    /**
     * 传给评论条目视图的类型
     */
    public int commentType = 1;
    /**
     * Each constant is returned by getItemViewType and matched in onCreateViewHolder, so the
     * values must stay distinct and non-zero; zero means "no matching model".
     */
    public static final int TYPE_NEWS_INFO = 1;
    public static final int TYPE_NEWS_WEB = 2;
    public static final int TYPE_NEWS_SHARE = 3;
    public static final int TYPE_BANNER = 4;
    public static final int TYPE_EDITOR = 5;
    public static final int TYPE_NEWS_NORMAL = 6;
    public static final int TYPE_COMMENT = 7;
    public static final int TYPE_NO_COMMENT = 8;
    public static final int TYPE_TITLE_LABEL = 9;

    /**
     * Same scheme as the public constants, but used only inside this adapter.
     */
    private static final int TYPE_END = 10;

    /**
     * Created lazily on the first TYPE_NEWS_WEB request and reused afterwards, so at most one web
     * view exists per adapter.
     */
    private BaseViewHolder webHolder;


    /**
     * Public and replaceable through setItems; getItemCount and onBindViewHolder both tolerate it
     * being null.
     */
    public List<BaseViewModel> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows rather than throwing.
        if (null != items && items.size() > 0) {
            return items.size();
        } else {
            return 0;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins, so a model that is an instance of two
        // listed classes gets the earlier type.
        if (items.get(position) instanceof NewsDetailInfoViewModel) {
            return TYPE_NEWS_INFO;
        } else if (items.get(position) instanceof NewsDetailWebViewModel) {
            return TYPE_NEWS_WEB;
        } else if (items.get(position) instanceof NewsDetailShareViewModel) {
            return TYPE_NEWS_SHARE;
        } else if (items.get(position) instanceof BannerViewModel) {
            return TYPE_BANNER;
        } else if (items.get(position) instanceof EditorViewModel) {
            return TYPE_EDITOR;
        } else if (items.get(position) instanceof NewsNormalViewModel) {
            return TYPE_NEWS_NORMAL;
        } else if (items.get(position) instanceof Comment) {
            return TYPE_COMMENT;
        } else if (items.get(position) instanceof NoCommentViewModel) {
            return TYPE_NO_COMMENT;
        } else if (items.get(position) instanceof TitleLabelViewModel) {
            return TYPE_TITLE_LABEL;
        } else if (items.get(position) instanceof EndViewModel) {
            return TYPE_END;
        }
        // Reached when no class matches; onCreateViewHolder has no case for 0 and leaves its
        // holder null.
        return 0;
    }

    @Override
    public void setItems(List<BaseViewModel> items) {
        // Keeps the caller's list reference, so later changes to that list show up in this adapter
        // too.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // One MATCH_PARENT width / WRAP_CONTENT height params object per call, applied only to the
        // share, no-comment and end views.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        BaseViewHolder  holder = null;
        switch (viewType) {
            case TYPE_NEWS_INFO:
                holder = new BaseViewHolder(new NewsDetailInfoView(parent.getContext()));
                break;
            case TYPE_NEWS_WEB:
                // A second web row asks for this type again and receives the same holder instance
                // instead of a new view.
                if (webHolder == null) {
                    webHolder = new BaseViewHolder(new NewsDetailWebView(parent.getContext()));
                }

                holder = webHolder;
                break;
            case TYPE_NEWS_SHARE:
                NewsDetailShareView shareView = new NewsDetailShareView(parent.getContext());
                shareView.setLayoutParams(layoutParams);
                holder = new BaseViewHolder(shareView);
                break;
            case TYPE_BANNER:
                holder = new BaseViewHolder(new BannerView(parent.getContext(), 83));
                break;
            case TYPE_EDITOR:
                holder = new BaseViewHolder(new EditorView(parent.getContext(), false));
                break;
            case TYPE_NEWS_NORMAL:
                holder = new BaseViewHolder(new NewsNormalView(parent.getContext(), true));
                break;
            case TYPE_COMMENT:
                // commentType is read at creation time, so changing it affects only comment
                // holders created afterwards.
                holder = new BaseViewHolder(new CommentItemView(parent.getContext(), commentType));
                break;
            case TYPE_NO_COMMENT:
                NoCommentView noCommentView = new NoCommentView(parent.getContext());
                noCommentView.setLayoutParams(layoutParams);
                holder = new BaseViewHolder(noCommentView);
                break;
            case TYPE_TITLE_LABEL:
                holder = new BaseViewHolder(new TitleLabelView(parent.getContext()));
                break;
            case TYPE_END:
                EndView endView = new EndView(parent.getContext());
                endView.setLayoutParams(layoutParams);
                holder = new BaseViewHolder(endView);
                break;
        }
        // The contains check keeps the reused web holder from being added to viewHolders more than
        // once.
        if (null != holder && !viewHolders.contains(holder)) {
            viewHolders.add(holder);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Skips binding when the list is null, when the position is past the end after a list
        // swap, or when the holder is null.
        if (items != null && position < items.size() && holder != null) {
            holder.bind(items.get(position));

        }

    }
}
