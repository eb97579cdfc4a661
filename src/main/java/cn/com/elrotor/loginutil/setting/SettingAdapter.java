/*
 * RecyclerView adapter that binds a list of plain Setting_item records to one row layout. Each
 * record's flags decide which parts of the row show and whether the row or its switch gets the
 * listener. The list passed in replaces the default empty list and is read by position on every
 * bind.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    private List<Setting_item> items = new ArrayList<>();
    private Context context;

    public SettingAdapter(Context context, List<Setting_item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Setting_item setting_item = items.get(position);

        holder.titleView.setText(setting_item.title);


        // Shows the cache text only when it is non-empty; both null and "" hide it.
        if (!TextUtils.isEmpty(setting_item.cache)) {
            holder.cacheView.setText(setting_item.cache);
            holder.cacheView.setVisibility(View.VISIBLE);
        } else {
            holder.cacheView.setVisibility(View.GONE);
        }


        if (setting_item.isShowArrow) {
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }

        // Switch rows respond through the switch, not the row, so the row click is cleared. The
        // old listener is removed before setChecked, so restoring a recycled row's state does not
        // fire the previous item's listener.
        if (setting_item.isShowSwitchBtn) {
            holder.switchButton.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.switchButton.setOnCheckedChangeListener(null);
            holder.switchButton.setChecked(setting_item.switchBtnStates);
            holder.switchButton.setOnCheckedChangeListener(setting_item.onCheckedChangeListener);
        } else {
            holder.switchButton.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(setting_item.onClickListener);
        }

        // Auto play rows get the row click and show the check mark only when checkBoxStates is
        // true.
        if (setting_item.isShowAutoPlayCheck) {
            holder.checkBoxView.setVisibility(View.VISIBLE);
            holder.checkBoxView.setVisibility(setting_item.checkBoxStates ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(setting_item.onClickListener);
        }

        holder.underView.setVisibility(setting_item.isShowUnderView ? View.VISIBLE : View.GONE);

    }


    @NotProguard
    public static class Setting_item {

        public String title;
        public boolean isShowArrow = false;
        public String cache;

        public boolean isShowAutoPlayCheck = false;
        public boolean checkBoxStates = false;

        public boolean isShowSwitchBtn = false;
        public boolean switchBtnStates = false;

        public boolean isShowUnderView = false;

        public View.OnClickListener onClickListener = null;

        public CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.setting_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView cacheView;
        private ImageView arrowView;
        private ImageView checkBoxView;
        private SwitchButton switchButton;
        private View underView;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.setting_item_title);
            cacheView = itemView.findViewById(R.id.setting_item_cache);
            arrowView = itemView.findViewById(R.id.im_right_arrow);
            checkBoxView = itemView.findViewById(R.id.item_checkbox);
            switchButton = itemView.findViewById(R.id.push_switch_btn);
            underView = itemView.findViewById(R.id.under_view);

        }
    }

}
