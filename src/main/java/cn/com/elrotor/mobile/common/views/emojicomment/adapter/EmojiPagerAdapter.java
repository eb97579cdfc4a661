/*
 * Builds the pages of an emoji picker pager from the shared emoji config. When has_emoji is 1,
 * page 0 is a six-column grid of standard emojis and each animoji group follows. Otherwise each
 * page is one group shown as a four-column GIF grid with its name as a footer. Taps go to
 * EmojiCallBack with the emoji entry, or to GifClickCallBack with the item's small picture and
 * gif. Because getItemPosition returns POSITION_NONE, the pager rebuilds every page when the data
 * set changes.
 */
package cn.com.elrotor.mobile.common.views.emojicomment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.beans.EmojiConfigBean;
import cn.com.elrotor.mobile.common.views.EmojiCallBack;
import cn.com.elrotor.mobile.common.views.GifClickCallBack;
import cn.com.elrotor.mobile.common.views.emojicomment.EmojiConfigInstance;
import cn.com.elrotor.mobile.common.views.emojicomment.EmojiDecoration;
import cn.com.elrotor.mobile.common.views.emojicomment.GifEmojiDecoration;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiConversionUtilsV2;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiEntry;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 表情适配器
 */
public class EmojiPagerAdapter extends PagerAdapter {
    /**
     * Starts empty and is replaced in the constructor with the list from EmojiConversionUtilsV2.
     */
    private List<EmojiEntry> emojis= new ArrayList<>();
    private final Context context;
    /**
     * Captured once; getCount and instantiateItem both read it, so page count and page contents
     * agree only while it is unchanged.
     */
    private final EmojiConfigBean config;
    private final GifClickCallBack gifClickCallBack;
    private final EmojiCallBack emojiCallBack;
    private final LayoutInflater inflater;
    public EmojiPagerAdapter(Context context, GifClickCallBack gifClickCallBack, EmojiCallBack emojiClickCallBack) {
        this.context = context;
        this.config= EmojiConfigInstance.Companion.getInstance().getConfig();
        this.gifClickCallBack=gifClickCallBack;
        this.emojiCallBack=emojiClickCallBack;
        // The field was just initialised empty, so this branch always runs and the emoji list is
        // initialised on each construction.
        if(emojis.size()==0){
            EmojiConversionUtilsV2 emojiConversionUtils = EmojiConversionUtilsV2.INSTANCE;
            emojiConversionUtils.initEmojiList(context);
            emojis= emojiConversionUtils.emojiList;
        }
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * The grid's adapter is built from this same emojis list, so the tapped index i selects the
     * matching entry.
     */
    private void onEmojiClick(BaseQuickAdapter adapter, View view, int i) {
        emojiCallBack.onEmojiClick(emojis.get(i));
    }
    /**
     * Index i is the position in the group's gif_list; the small picture and the gif of that item
     * are passed on.
     */
    private void onGifItemClick(EmojiConfigBean.EmojiListBean emojiListBean, BaseQuickAdapter adapter, View view, int i) {
        gifClickCallBack.onGifClick(emojiListBean.getGif_list().get(i).getSmall_pic(),
                emojiListBean.getGif_list().get(i).getGif());
    }

    /**
     * Same lookup as onGifItemClick; it is wired to pages of the layout without standard emojis.
     */
    private void onGifItemTap(EmojiConfigBean.EmojiListBean emojiListBean, BaseQuickAdapter adapter, View view, int i) {
        gifClickCallBack.onGifClick(emojiListBean.getGif_list().get(i).getSmall_pic(),
                emojiListBean.getGif_list().get(i).getGif());
    }
    /**
     * 销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
     */
    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Removes the page view that instantiateItem added and returned as its key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The extra page is the standard emoji grid at index 0, so 3 groups give 4 pages.
        if (config.getData().getHas_emoji() == 1) {
            return config.getData().getAnimoji().size() + 1;
        } else {
            return config.getData().getAnimoji().size();
        }
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        // Inflated without attaching; it is added to the container explicitly before returning.
        View view = inflater.inflate(R.layout.pager_emoji_layout, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        // Inflated on every call but only used as the footer of GIF pages.
        TextView titleView = (TextView) View.inflate(context, R.layout.item_emoji_pager_title, null);
        // Throws if the config has no data.
        if (Objects.requireNonNull(config.getData()).getHas_emoji() == 1) {
            if (position == 0) { // 普通emoji表情
                recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
                recyclerView.addItemDecoration(new EmojiDecoration(context));
                EmojiAdapter emojiAdapter = new EmojiAdapter(this.emojis);
                emojiAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> onEmojiClick(baseQuickAdapter, view1, i));
                recyclerView.setAdapter(emojiAdapter);
            } else { // 动态表情
                // Offset by one because page 0 holds standard emojis, so page 2 shows group 1.
                EmojiConfigBean.EmojiListBean emojiListBean = config.getData().getAnimoji().get(position - 1);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                recyclerView.addItemDecoration(new GifEmojiDecoration(context));
                GifEmojiAdapter gifEmojiAdapter = new GifEmojiAdapter(emojiListBean.getGif_list());
                gifEmojiAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> onGifItemClick(emojiListBean, baseQuickAdapter, view1, i));
                titleView.setText(emojiListBean.getName());
                gifEmojiAdapter.addFooterView(titleView);
                recyclerView.setAdapter(gifEmojiAdapter);
            }
        } else {
            // No offset here: page n shows group n.
            EmojiConfigBean.EmojiListBean emojiListBean = config.getData().getAnimoji().get(position);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.addItemDecoration(new GifEmojiDecoration(context));
            BaseQuickAdapter gifEmojiAdapter = new GifEmojiAdapter(emojiListBean.getGif_list());
            gifEmojiAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> onGifItemTap(emojiListBean, baseQuickAdapter, view1, i));
            titleView.setText(emojiListBean.getName());
            gifEmojiAdapter.addFooterView(titleView);
            recyclerView.setAdapter(gifEmojiAdapter);
        }
        container.addView(view);
        // The page view itself is the key object that isViewFromObject compares against.
        return view;
    }

    /**
     * 判断instantiateItem(ViewGroup, int)函数所返回来的Item是否和view是否是同一个对象
     */
    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view.equals(object);
    }
    @Override
    public int getItemPosition(@NotNull final Object object) {
        return POSITION_NONE;
    }
}
