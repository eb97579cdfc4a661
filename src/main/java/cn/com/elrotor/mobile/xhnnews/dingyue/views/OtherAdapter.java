/*
 * Feeds a grid with subscription items: each cell is inflated fresh, shows the item's title and a
 * new-marker icon, and takes a text size from the length of the title it shows. The list is held
 * by reference from whoever passes it in. Callers change it through addItem, removeSelectedItem
 * and setSelectedPosition, and each of these redraws the grid. The selected cell shows an empty
 * title, and so does the last cell when lastItemVisible is false.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.xhnnews.R;

import java.util.List;

public class OtherAdapter extends BaseAdapter {
    private Context context;
    public List<Dingyue_list> dingyueList;

    /**
     * Index of the cell whose title is blanked; -1 means none.
     */
    public int selectedPosition = -1;

    private TextView titleView;
    private ImageView newIcon;
    boolean lastItemVisible=true;

    public OtherAdapter(Context context, List<Dingyue_list> list) {
        this.context = context;
        this.dingyueList = list;
    }
    public void addItem(Dingyue_list channel) {
        dingyueList.add(channel);
        notifyDataSetChanged();
    }

    public List<Dingyue_list> getDingyueList() {
        return dingyueList;
    }

    @Override
    public int getCount() {
        return dingyueList == null ? 0 : dingyueList.size();
    }

    @Override
    public Dingyue_list getItem(int position) {
        // Returns null for a null or empty list; otherwise get throws for an index outside the
        // list.
        if (dingyueList != null && dingyueList.size() != 0) {
            return dingyueList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean isLastItemVisible() {
        return lastItemVisible;
    }

    /**
     * Needs a selection from setSelectedPosition first; after that index is removed, the selection
     * goes back to -1 and the grid is redrawn.
     */
    public void removeSelectedItem() {
        dingyueList.remove(selectedPosition);
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setDingyueList(List<Dingyue_list> list) {
        this.dingyueList = list;
    }

    public void setLastItemVisible(boolean lastItemVisible) {
        this.lastItemVisible = lastItemVisible;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so the titleView and newIcon fields point at the
        // cell built last.
        View view = LayoutInflater.from(context).inflate(R.layout.subscribe_category_item,null);
        titleView = (TextView)view.findViewById(R.id.text_item);
        newIcon = (ImageView)view.findViewById(R.id.iv_new);

        Dingyue_list channel = getItem(position);
        titleView.setText(channel.getTitle());
        // Both blanking checks run after the title is set, so they override it; the icon still
        // follows getIsNew.
        if(!lastItemVisible && position == dingyueList.size()-1){
            titleView.setText("");
        }
        if(selectedPosition == position){
            titleView.setText("");
        }
        if (channel.getIsNew() == 1) {
            newIcon.setVisibility(View.VISIBLE);
        } else {
            newIcon.setVisibility(View.GONE);
        }
        // Sizes by the length of the text now shown, so a blanked cell (length 0) takes the first
        // branch; e.g. 2 characters get dingyue_item_title_text_size, 3 or 4 get the normal size,
        // and 5 or more get the small size. The pixel dimension goes through Tools.px2sp because
        // setTextSize(float) takes sp.
        if(titleView.getText().toString().length() <= 2){
            titleView.setTextSize(Tools.px2sp(context,
                    context.getResources().getDimensionPixelOffset(R.dimen.dingyue_item_title_text_size)));
        }else if(titleView.getText().toString().length() >2 && titleView.getText().toString().length() <= 4){
            titleView.setTextSize(Tools.px2sp(context,
                    context.getResources().getDimensionPixelOffset(R.dimen.dingyue_item_title_text_size_normal)));
        }else if(titleView.getText().toString().length() > 4){
            titleView.setTextSize(Tools.px2sp(context,
                    context.getResources().getDimensionPixelOffset(R.dimen.dingyue_item_title_text_size_small)));
        }
        return view;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
