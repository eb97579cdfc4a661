/*
 * Extends the news list adapter so that LiveListViewModel items in the shared item list are drawn
 * as LiveNoticeListView rows. Every other item keeps the view type and holder that the superclass
 * chooses. getItemViewType tags live items with a private type code, and onCreateViewHolder checks
 * for that code to build the row; both methods read the inherited items list.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.living;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel;
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeListView;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;

import java.util.List;

public class LiveRvAdapter extends BaseNewsListRecyclerViewAdapter implements NewsListAdapter {
    /**
     * If the superclass ever returned 101 for another kind of item, that item would also be built
     * as a LiveNoticeListView.
     */
    private final static int LIVE_VIEW_TYPE = 101;

    public LiveRvAdapter(List<BaseViewModel> items) {
        super(items);
    }

    @Override
    public int getItemViewType(int position) {
        BaseViewModel item = items.get(position);
        if (item instanceof LiveListViewModel) {
            return LIVE_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The live row takes the full parent width, and its height follows its content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A live row is only built while the list is non-null and non-empty. In any other case,
        // even type 101 falls through to the superclass.
        if (null != items && items.size() > 0 && viewType == LIVE_VIEW_TYPE) {
            LiveNoticeListView liveView = new LiveNoticeListView(parent.getContext());
            liveView.setLayoutParams(params);
            return new BaseViewHolder(liveView);
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
