/*
 * Builds a horizontal action bar from a string array of seven item names, one per slot: three on
 * the left, one in the middle and three on the right. createViewForType maps each name to a new
 * item view, and setupViews inflates the slot layout, fills the non-empty slots and adds the
 * result as this bar's child. Params come either from the caller or from XML attributes, and only
 * the title is read from XML. The height is always forced to topBarWithoutNewsTabHeight.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.databinding.ActionBarBinding;

public class ActionBar extends LinearLayout {
    private ActionBarParams params;

    ActionBarBinding binding;

    /**
     * The items array is read first, but params is stored before setupViews runs, so title items
     * see the caller's title.
     */
    public ActionBar(Context context, ActionBarParams params) {
        super(context);
        String[] itemViews = getContext().getResources().getStringArray(params.itemsArrayId);
        this.params = params;
        setupViews(itemViews);
    }

    public ActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.XhnCloudActionBar);
        int itemsArrayId = a.getResourceId(R.styleable.XhnCloudActionBar_itemsArray, 0x00);
        String[] itemViews = a.getResources().getStringArray(itemsArrayId);
        // Only the title comes from XML; withTheme and backgroundResId keep their defaults.
        params = new ActionBarParams();
        params.title = a.getString(R.styleable.XhnCloudActionBar_title);
        setupViews(itemViews);
    }

    /**
     * Maps an item name to a new view for one slot. Returns null for an unknown name, and for
     * todaysign when AppInfoManager reports it disabled. Title items set their text on the view's
     * first child only when params.title is not empty. weather yields a plain, empty LinearLayout.
     */
    private LinearLayout createViewForType(String type) {
        switch (type) {
            case "title":
                LinearLayout titleView = new ActionBarTitle(getContext());
                if (!TextUtils.isEmpty(params.title)) {
                    ((AppCompatTextView)titleView.getChildAt(0)).setText(params.title);
                }
                return titleView;
            case "title_without_theme":
                LinearLayout titleViewWithoutTheme = new ActionBarTitleWithoutTheme(getContext());
                if (!TextUtils.isEmpty(params.title)) {
                    ((AppCompatTextView)titleViewWithoutTheme.getChildAt(0)).setText(params.title);
                }
                return titleViewWithoutTheme;
            case "search_without_theme": {
                return new ActionBarSearchWithoutTheme(getContext());
            }
            case "smart_layout":
                return new ActionBarSmartLayout(getContext());
            case "video":
                return new ActionBarVideo(getContext());
            case "newspaper":
                return new ActionBarNewspager(getContext());
            case "publish":
                return new ActionBarPublish(getContext());
            case "search":
                return new ActionBarSearch(getContext());
            case "search_xiang_wen":
                // Uses the same class as search, built with false and a different icon.
                return new ActionBarSearch(getContext(), false, R.mipmap.xiangwen_search);
            case "setting":
                return new ActionBarSetting(getContext());
            case "todaysign":
                if (AppInfoManager.instance.isTodaySignEnabled()) {
                    return new ActionBarTodaySign(getContext());
                } else {
                    return null;
                }
            case "avatar":
                return new ActionBarAvatar(getContext());
            case "avatar_without_theme":
                return new ActionBarAvatarWithoutTheme(getContext());
            case "image_logo":
                return new ActionBarImageLogo(getContext());
            case "weather":
                return new LinearLayout(getContext());
            case "search_layout":
                return new ActionBarSearchLayout(getContext());
            case "ar_scan":
                return new ActionBarAr(getContext());
            case "avator_xiang_wen":
                return new ActionBarAvatar(getContext(), false, R.mipmap.xiangwen_user_head);
            case "city_select":
                return new ActionBarCitySelect(getContext());
        }
        return null;
    }

    /**
     * The array needs at least seven entries, read by index: 0 to 2 fill left1 to left3, 3 fills
     * the middle, and 4 to 6 fill right0 to right2. An empty entry leaves its slot as inflated.
     * The binding is inflated unattached, so its root is added explicitly at the end.
     */
    private void setupViews(String[] itemViews) {
        binding = DataBindingUtil.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.action_bar,
                this,
                false);
        if (!TextUtils.isEmpty(itemViews[0])) {
            binding.left1Layout.setVisibility(View.VISIBLE);
            binding.left1Layout.addView(createViewForType(itemViews[0]));
        }
        if (!TextUtils.isEmpty(itemViews[1])) {
            binding.left2Layout.setVisibility(View.VISIBLE);
            binding.left2Layout.addView(createViewForType(itemViews[1]));
        }
        if (!TextUtils.isEmpty(itemViews[2])) {
            binding.left3Layout.setVisibility(View.VISIBLE);
            binding.left3Layout.addView(createViewForType(itemViews[2]));
        }
        if (!TextUtils.isEmpty(itemViews[3])) {
            // search_layout goes to restLayout instead of the middle slot. This comparison ignores
            // case, while createViewForType matches names exactly.
            if ("search_layout".equalsIgnoreCase(itemViews[3])){
                binding.restLayout.addView(createViewForType(itemViews[3]));
            } else {
                binding.middleViewLayout.addView(createViewForType(itemViews[3]));
            }
        }
        if (!TextUtils.isEmpty(itemViews[4])) {
            // The item is built once only to test for null, so a disabled todaysign leaves the
            // slot hidden. A second instance is then created, and that one is added.
            if (createViewForType(itemViews[4]) == null) {
                //sometime the right item should not exist(like todaysign icon)
            } else {
                binding.right0Layout.setVisibility(View.VISIBLE);
                binding.right0Layout.addView(createViewForType(itemViews[4]));
            }
        }
        if (!TextUtils.isEmpty(itemViews[5])) {
            if (createViewForType(itemViews[5]) == null) {
                //sometime the right item should not exist(like todaysign icon)
            } else {
                binding.right1Layout.setVisibility(View.VISIBLE);
                binding.right1Layout.addView(createViewForType(itemViews[5]));
            }
        }
        if (!TextUtils.isEmpty(itemViews[6])) {
            binding.right2Layout.setVisibility(View.VISIBLE);
            binding.right2Layout.addView(createViewForType(itemViews[6]));
        }
        addView(binding.getRoot());
    }

    /**
     * Sets background alpha on viewGroup and view alpha on each child, then repeats for each child
     * treated as a ViewGroup.
     */
    public void applyAlphaRecursively(ViewGroup viewGroup, int alpha) {
        viewGroup.getBackground().setAlpha(alpha);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
            applyAlphaRecursively((ViewGroup) viewGroup.getChildAt(i), alpha);
        }
    }

    /**
     * The background takes alpha in the range 0 to 255, while children take alpha / 255f, so 255
     * gives 1.0 and 0 makes them transparent.
     */
    public void setBackgroundAlpha(int alpha) {
        getBackground().setAlpha(alpha);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(alpha / 255f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the measured width but replaces the height with topBarWithoutNewsTabHeight,
        // whatever the parent allowed.
        setMeasuredDimension(getMeasuredWidth(), BaseApplication.topBarWithoutNewsTabHeight);
    }

    /**
     * By default the bar is themed and uses the head image as its background. itemsArrayId has no
     * default and must name a string-array resource.
     */
    public static class ActionBarParams {
        public int itemsArrayId;

        public String title;
        public boolean withTheme = true;
        public int backgroundResId = R.mipmap.app_news_head_bg;
    }
}
