/*
 * Maps the detail page's article header into final fields: the title, the channel entry with its
 * arrow, time, read count, the toutiao and huati blocks and the zbtj entry. mapBindings builds an
 * eleven-slot array from the root and the ten ids in the static table. The private constructor
 * casts each slot to the type its field needs. Several entries are plain View fields, so callers
 * get no narrower type for them. With no expressions, all update hooks are no-ops.
 */
package cn.com.elrotor.mobile.xhnnews.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * Binding of news_detail_item_info: title, channel, time, reads, topics and the editor entry, no expressions.
 */
public class NewsDetailItemInfoBinding extends ViewDataBinding {
    /**
     * Maps each id to a slot from 1 to 10; slot 0 stays the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.news_title_text, 1);
        sViewsWithIds.put(R.id.news_channel_layout, 2);
        sViewsWithIds.put(R.id.news_channel_text, 3);
        sViewsWithIds.put(R.id.channel_arrow, 4);
        sViewsWithIds.put(R.id.news_time_text, 5);
        sViewsWithIds.put(R.id.news_read_text, 6);
        sViewsWithIds.put(R.id.news_toutiao_layout, 7);
        sViewsWithIds.put(R.id.news_huati_layout, 8);
        sViewsWithIds.put(R.id.detail_zbtj_layout, 9);
        sViewsWithIds.put(R.id.detail_zbtj_text, 10);
    }

    @NonNull
    public final TextView newsTitleText;
    @NonNull
    public final View newsChannelLayout;
    @NonNull
    public final TextView newsChannelText;
    @NonNull
    public final View channelArrow;
    @NonNull
    public final TextView newsTimeText;
    @NonNull
    public final TextView newsReadText;
    @NonNull
    public final View newsToutiaoLayout;
    @NonNull
    public final LinearLayout newsHuatiLayout;
    @NonNull
    public final View detailZbtjLayout;
    @NonNull
    public final TextView detailZbtjText;

    public NewsDetailItemInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and ten ids at 1 to 10; for example, detail_zbtj_text lands
        // at slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private NewsDetailItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.newsTitleText = (TextView) bindings[1];
        this.newsChannelLayout = (View) bindings[2];
        this.newsChannelText = (TextView) bindings[3];
        this.channelArrow = (View) bindings[4];
        this.newsTimeText = (TextView) bindings[5];
        this.newsReadText = (TextView) bindings[6];
        this.newsToutiaoLayout = (View) bindings[7];
        // news_huati_layout is the one layout entry cast to LinearLayout, so it must inflate as
        // one; the other layouts keep the plain View type.
        this.newsHuatiLayout = (LinearLayout) bindings[8];
        this.detailZbtjLayout = (View) bindings[9];
        this.detailZbtjText = (TextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root once its marker tag is cleared.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no expression can go stale.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
