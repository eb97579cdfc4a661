/*
 * Turns a list of view models into RecyclerView rows, choosing a row view for each model by its
 * runtime class. getItemViewType maps each model to an integer type, onCreateViewHolder builds the
 * matching view for that type, and onBindViewHolder hands the model at that position to the
 * holder. The model list is held by reference and shared with whoever passed it in, and
 * truncateToMaxCount trims that same list in place. Row views for most types are built with the
 * isShouCang flag read from the first item in the list.
 */
package cn.com.elrotor.mobile.xhnnews.newslist.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;
import cn.com.elrotor.mobile.common.views.banner.BannerView;
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.bigpicture.BigPictureView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.city.CityView;
import com.evnedor.wxhn.newslist.newslistfragment.views.city.CityViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorview.EditorView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.editorview.EditorViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu.FunctionMenuView;
import com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu.FunctionMenuViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.gcdt.GcdtView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.gcdt.GcdtViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.huati.HuatiView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.huati.HuatiViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.jingxuan.JingXuanView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.jingxuan.JingXuanViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderitemview.LocalLeaderItemView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.localleaderitemview.LocalLeaderItemViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.newsnormal.NewsNormalViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.poiitemview.PoiItemView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.titlelableview.TitleLabelView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.titlelableview.TitleLabelViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.toppic.TopPicView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.toppic.TopPicViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.tuji.TujiView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.tuji.TujiViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.video.VideoView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.video.VideoViewModel;
import cn.com.elrotor.mobile.xhnnews.newslist.views.witnessview.WitnessView;
import cn.com.elrotor.mobile.xhnnews.newslist.views.witnessview.WitnessViewModel;

import java.util.ArrayList;
import java.util.List;

public class NewsListRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up here and
     * truncateToMaxCount changes the caller's list too. Neither the constructors nor setData
     * notify RecyclerView.
     */
    private List<BaseViewModel> items;
    private boolean simpleMode;

    /**
     * Both PoiItemModel and any model matching no branch in getItemViewType map to this type.
     * onCreateViewHolder builds a PoiItemView for it, so an unrecognised model is shown as a
     * PoiItemView row.
     */
    private static final int TYPE_UNKNOWN = -1;
    private static final int TYPE_BIG_PICTURE = 1;
    private static final int TYPE_NEWS_NORMAL = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_BANNER = 4;
    private static final int TYPE_JINGXUAN = 5;
    private static final int TYPE_FUNCTION_MENU = 6;
    private static final int TYPE_TUJI = 7;
    private static final int TYPE_HUATI = 8;
    private static final int TYPE_CITY = 9;
    private static final int TYPE_TOP_PIC = 10;
    private static final int TYPE_EDITOR = 11;

    private static final int TYPE_GCDT = 13;

    private static final int TYPE_WITNESS = 14;
    private static final int TYPE_LOCAL_LEADER = 15;
    private static final int TYPE_TITLE_LABEL = 16;

    /**
     * The default of -1 means no limit. Only truncateToMaxCount reads this value.
     */
    private int maxCount = -1;

    public NewsListRecyclerViewAdapter(List<BaseViewModel> items) {
        this.items = items;
    }

    public void setData(List<BaseViewModel> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0. RecyclerView only asks for view types at
        // positions below this count, which is why getItemViewType reads items without a null
        // check.
        if(items!=null && items.size()>0){
            return items.size();
        }else{
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run top to bottom and the first instanceof match wins. If one model class here
        // ever extends another listed here, the earlier branch decides its type.
        if(items.get(position) instanceof BigPictureViewModel){
            return TYPE_BIG_PICTURE;
        }else if(items.get(position) instanceof NewsNormalViewModel){
            return TYPE_NEWS_NORMAL;
        }else if(items.get(position) instanceof BannerViewModel){
            return TYPE_BANNER;
        } else if (items.get(position) instanceof VideoViewModel) {
            return TYPE_VIDEO;
        } else if (items.get(position) instanceof JingXuanViewModel) {
            return TYPE_JINGXUAN;
        } else if (items.get(position) instanceof FunctionMenuViewModel) {
            return TYPE_FUNCTION_MENU;
        } else if (items.get(position) instanceof CityViewModel) {
            return TYPE_CITY;
        } else if (items.get(position) instanceof TujiViewModel) {
            return TYPE_TUJI;
        } else if (items.get(position) instanceof HuatiViewModel) {
            return TYPE_HUATI;
        } else if(items.get(position) instanceof TopPicViewModel){
            return TYPE_TOP_PIC;
        }else if(items.get(position) instanceof PoiItemModel){
            return TYPE_UNKNOWN;
        }else if(items.get(position) instanceof EditorViewModel){
            return TYPE_EDITOR;
        }else if(items.get(position) instanceof GcdtViewModel){
            return TYPE_GCDT;
        }else if(items.get(position) instanceof WitnessViewModel){//目击者
            return TYPE_WITNESS;
        }else if(items.get(position) instanceof LocalLeaderItemViewModel){
            return TYPE_LOCAL_LEADER;//当地领导
        }else if(items.get(position) instanceof TitleLabelViewModel){//标签
            return TYPE_TITLE_LABEL;
        }
        else{
            return TYPE_UNKNOWN;
        }
    }

    public void truncateToMaxCount(){
        // Does nothing when no limit is set (maxCount <= 0) or when the list is already short
        // enough. Example: with maxCount 3 and 5 items, items 0, 1 and 2 are kept.
        if(maxCount>0 && items.size()>maxCount){
            // The kept head is copied first because clearing items would otherwise lose it. The
            // list is then refilled in place, so every holder of this reference sees the shorter
            // list. No notify call is made, so the caller refreshes the adapter afterwards.
            List<BaseViewModel> truncated = new ArrayList<>();
            for (int i = 0; i < maxCount; i++) {
                truncated.add(items.get(i));
            }
            items.clear();
            items.addAll(truncated);
        }
    }

    /**
     * 限制新闻列表最大条数
     * @param max
     * <=0 不限制
     */
    public void setMaxCount(int max){
        // Only stores the limit. Nothing is trimmed until truncateToMaxCount runs.
        this.maxCount = max;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Skips binding when the list has been set to null or shortened after RecyclerView asked
        // for this position.
        if(this.items!=null&&position<this.items.size()){
            // A VideoView is given its adapter position before bind, so the position is already
            // set when the model is applied.
            if(holder.itemView instanceof VideoView){
                VideoView videoView = (VideoView) holder.itemView;
                videoView.setPositionInRecyclerView(position);
            }
            holder.bind(this.items.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new params object is made on each call, so each created view owns its own: full parent
        // width, and height from content.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty or null list yields no holder at all.
        if(items!=null && items.size()>0){
            // This one flag is used for every view created in this call. It comes from the first
            // item only, so isShouCang values on later models never reach view construction.
            boolean isShouCang = items.get(0).isShouCang;
            if (viewType == TYPE_TOP_PIC) {
                TopPicView view = new TopPicView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            } else if (viewType == TYPE_BANNER) {
                // This is the only branch that doesn't apply lp to the view it builds.
                BannerView view = new BannerView(parent.getContext(), null);
                return new BaseViewHolder(view);
            } else if (viewType == TYPE_FUNCTION_MENU) {
                FunctionMenuView view = new FunctionMenuView(parent.getContext());
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            } else if (viewType == TYPE_CITY) {
                CityView view = new CityView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            } else if (viewType == TYPE_JINGXUAN) {
                JingXuanView view = new JingXuanView(parent.getContext());
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            } else if (viewType == TYPE_NEWS_NORMAL) {
                NewsNormalView view = new NewsNormalView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            } else if (viewType == TYPE_BIG_PICTURE) {
                BigPictureView view = new BigPictureView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            } else if (viewType == TYPE_VIDEO) {
                VideoView view = new VideoView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            } else if (viewType == TYPE_TUJI) {
                TujiView view = new TujiView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            }else if (viewType == TYPE_HUATI) {
                HuatiView view = new HuatiView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            } else if (viewType == TYPE_UNKNOWN) {
                // This branch also serves every model that getItemViewType could not classify.
                PoiItemView view = new PoiItemView(parent.getContext());
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            }else if(viewType == TYPE_EDITOR){
                EditorView view = new EditorView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            }else if(viewType == TYPE_GCDT){
                GcdtView view = new GcdtView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            }else if(viewType == TYPE_WITNESS){
                //目击者
                WitnessView view = new WitnessView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            }else if(viewType == TYPE_LOCAL_LEADER){
                //当地领导
                LocalLeaderItemView view = new LocalLeaderItemView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            }else if(viewType == TYPE_TITLE_LABEL){
                //标题栏
                TitleLabelView view = new TitleLabelView(parent.getContext(),isShouCang);
                view.setLayoutParams(lp);
                return new BaseViewHolder(view);
            }


        }
        // Reached for an empty list or for a view type that has no branch above.
        return null;
    }

    public NewsListRecyclerViewAdapter(List<BaseViewModel> items, boolean simpleMode) {
        this.items = items;
        this.simpleMode = true;
    }

}
