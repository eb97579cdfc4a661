/*
 * Adds seven extra item kinds to the shared news list adapter. getItemViewType picks a type code
 * from the class of the item at each position, testing the classes in a fixed order.
 * onCreateViewHolder builds the matching view for that code, full width with wrap-content height,
 * and wraps it in a BaseViewHolder. Items of other classes, and codes not listed here, are passed
 * on to the base adapter. The two methods must stay in step: every code returned by one needs a
 * branch in the other.
 */
package cn.com.elrotor.mobile.xiangwen.xiangwenchannel.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelView;
import cn.com.elrotor.mobile.common.commonview.titlelableview.TitleLabelViewModel;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintView;
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint.GoToComplaintView;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.gotocomplaint.GoToComplaintViewModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.loadmore.XiangwenLoadMoreView;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.loadmore.XiangwenLoadMoreViewModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenreply.XiangwenReplyCardView;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenreply.XiangwenReplyItemViewModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao.XiangWenTouTiaoView;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwentoutiao.XiangWenTouTiaoViewModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview.XiangWenVideoViewModel;
import cn.com.elrotor.mobile.xiangwen.xiangwenchannel.views.xiangwenvideoview.XiangwenVideoView;

import com.evnedor.wxhn.newslist.basenewslist.BaseNewsListRecyclerViewAdapter;

import java.util.List;

public class XiangwenNewsListRecyclerViewAdapter extends BaseNewsListRecyclerViewAdapter implements NewsListAdapter {
    /**
     * Codes 22 to 28 share one number space with the base adapter's codes. A base code equal to
     * any of them would make onCreateViewHolder here build one of these views for a base item.
     */
    private final static int VIEW_TYPE_COMPLAINT = 22;
    private final static int VIEW_TYPE_REPLY = 23;
    private final static int VIEW_TYPE_TITLE_LABEL = 24;
    private final static int VIEW_TYPE_GO_TO_COMPLAINT = 25;
    private final static int VIEW_TYPE_TOUTIAO = 26;
    private final static int VIEW_TYPE_VIDEO = 27;
    private final static int VIEW_TYPE_LOAD_MORE = 28;
    public XiangwenNewsListRecyclerViewAdapter(List<BaseViewModel> dataList) {
        super(dataList);
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof tests run from top to bottom, so an item that is an instance of more than
        // one listed class gets the first match. For example, a subclass of ComplaintViewModel
        // always gets code 22.
        if (items.get(position) instanceof ComplaintViewModel) {
            return VIEW_TYPE_COMPLAINT;
        } else if (items.get(position) instanceof XiangwenReplyItemViewModel) {
            return VIEW_TYPE_REPLY;
        } else if (items.get(position) instanceof TitleLabelViewModel) {
            return VIEW_TYPE_TITLE_LABEL;
        } else if (items.get(position) instanceof GoToComplaintViewModel) {
            return VIEW_TYPE_GO_TO_COMPLAINT;
        } else if (items.get(position) instanceof XiangWenTouTiaoViewModel) {
            return VIEW_TYPE_TOUTIAO;
        } else if (items.get(position) instanceof XiangWenVideoViewModel) {
            return VIEW_TYPE_VIDEO;
        } else if (items.get(position) instanceof XiangwenLoadMoreViewModel) {
            return VIEW_TYPE_LOAD_MORE;
        }
        // Items that match none of the classes above use the base class's mapping.
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams params;
        // A new LayoutParams object is made on each call and is used only by the one view created
        // in this call.
        params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // When the item list is null or empty, none of the custom views are built and every code
        // goes to the base method.
        if (items != null && items.size() > 0) {
            // 不同的 ViewType 对应不同的 View 类型
            if (viewType == VIEW_TYPE_COMPLAINT) {
                // Each branch builds its view in code from the parent's context, with no layout
                // inflation, and sets the full-width parameters before wrapping the view.
                ComplaintView view = new ComplaintView(parent.getContext());
                view.setLayoutParams(params);
                return new BaseViewHolder(view);
            } else if (viewType == VIEW_TYPE_REPLY){
                XiangwenReplyCardView view = new XiangwenReplyCardView(parent.getContext());
                view.setLayoutParams(params);
                return new BaseViewHolder(view);
            } else if (viewType == VIEW_TYPE_TITLE_LABEL){
                TitleLabelView view = new TitleLabelView(parent.getContext());
                view.setLayoutParams(params);
                return new BaseViewHolder(view);
            } else if (viewType == VIEW_TYPE_GO_TO_COMPLAINT){
                final GoToComplaintView view = new GoToComplaintView(parent.getContext());
                view.setLayoutParams(params);
                return new BaseViewHolder(view);
            } else if (viewType == VIEW_TYPE_TOUTIAO){
                final XiangWenTouTiaoView view = new XiangWenTouTiaoView(parent.getContext());
                view.setLayoutParams(params);
                return new BaseViewHolder(view);
            } else if (viewType == VIEW_TYPE_VIDEO){
                final XiangwenVideoView view = new XiangwenVideoView(parent.getContext());
                view.setLayoutParams(params);
                return new BaseViewHolder(view);
            }else if (viewType == VIEW_TYPE_LOAD_MORE){
                final XiangwenLoadMoreView view = new XiangwenLoadMoreView(parent.getContext());
                view.setLayoutParams(params);
                return new BaseViewHolder(view);
            }
        }
        // This line is also reached for any code not handled by the branches above.
        return super.onCreateViewHolder(parent, viewType);
    }
}
