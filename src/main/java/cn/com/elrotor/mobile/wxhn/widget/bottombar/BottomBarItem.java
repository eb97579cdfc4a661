/*
 * Builds a vertical tab in code: a 24dp icon above an 11sp title, both centred. The title colour
 * follows the view's selected state through a ColorStateList. The icon is picked again by showIcon
 * on every setSelected: a remote image loaded with Glide when the current state has a URL,
 * otherwise a StateListDrawable of two local marks.
 */
package cn.com.elrotor.mobile.wxhn.widget.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evnedor.wxhn.activity.R;

/**
 * One tab of the bottom bar: an icon over a title. Without icons of its own the tab shows the
 * bar's normal and selected marks; the selected state switches both icon and title colour.
 */
public class BottomBarItem extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    /**
     * Either URL may be null or empty; showIcon then falls back to the placeholder for that state
     * only.
     */
    private String iconNormal;
    private String iconSelected;

    public BottomBarItem(Context context, String title, String iconNormal, String iconSelected) {
        super(context);
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 24dp to pixels for the current screen; at a density of 2.0 the icon box is 48
        // by 48 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Sets default colours from resources; callers may replace them later through
        // setTextColors.
        setTextColors(ContextCompat.getColor(context, R.color.bottom_bar_text_normal),
                ContextCompat.getColor(context, R.color.bottom_bar_text_selected));
        // Must run after iconView exists. At construction the view is not selected, so the normal
        // icon is shown.
        showIcon();
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTextColors(int normal, int selected) {
        // States are matched in order, so the selected entry comes before the empty set. The empty
        // set matches every state and would hide the selected colour if it came first.
        titleView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}}, new int[]{selected, normal}));
    }

    @Override
    public void setSelected(boolean selected) {
        // super runs first so that isSelected() inside showIcon already returns the new state.
        super.setSelected(selected);
        showIcon();
    }

    private void showIcon() {
        String url = isSelected() ? iconSelected : iconNormal;
        if (!TextUtils.isEmpty(url)) {
            // A loaded image does not change with the state, which is why showIcon loads again on
            // every selection change.
            Glide.with(getContext()).load(url).into(iconView);
        } else {
            // A new StateListDrawable is built on each call, and it tracks the view's selected
            // state by itself.
            iconView.setImageDrawable(placeholder());
        }
    }

    private Drawable placeholder() {
        StateListDrawable drawable = new StateListDrawable();
        // Same ordering rule as the title colours: the selected state is added before the
        // catch-all empty state.
        drawable.addState(new int[]{android.R.attr.state_selected},
                ContextCompat.getDrawable(getContext(), R.drawable.bottom_bar_icon_selected));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(getContext(), R.drawable.bottom_bar_icon_normal));
        return drawable;
    }
}
