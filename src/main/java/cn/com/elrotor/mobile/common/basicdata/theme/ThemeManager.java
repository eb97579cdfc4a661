package cn.com.elrotor.mobile.common.basicdata.theme;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsBottom;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;
import cn.com.elrotor.mobile.common.model.NewsModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The theme of the news top bar (NewsTopBg from the app config / welcome data): views bound here
 * follow it for as long as their owner lives. What the theme leaves empty keeps the look the
 * layout gives.
 */
public class ThemeManager {
    private static volatile ThemeManager instance;

    private final MutableLiveData<NewsTopBg> newsTopBg;

    private NewsBottom newsBottom;

    private ThemeManager() {
        newsTopBg = new MutableLiveData<>(new NewsModel(BaseApplication.INSTANCE).getNewsTopBg());
    }

    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    public void setNewsTopBg(NewsTopBg newsTopBg) {
        if (newsTopBg != null) {
            newsTopBg.isUsed = true;
            this.newsTopBg.postValue(newsTopBg);
        }
    }

    public void setNewsBottom(NewsBottom newsBottom) {
        this.newsBottom = newsBottom;
    }

    /**
     * Applies the current theme to the bound views again (e.g. after the sign-in state changed).
     */
    public void refreshTheme() {
        newsTopBg.postValue(newsTopBg.getValue());
    }

    public void bindTitleColor(LifecycleOwner owner, TextView titleView) {
        newsTopBg.observe(owner, theme -> setTextColor(titleView, theme == null ? null : theme.colorColumnTextSelected));
    }

    public void bindActionBarBackground(LifecycleOwner owner, View actionBar) {
        newsTopBg.observe(owner, theme -> setBackground(actionBar, theme == null ? null : theme.bg_android_nav));
    }

    public void bindActionBarWithoutTabBackground(LifecycleOwner owner, View actionBar) {
        bindActionBarBackground(owner, actionBar);
    }

    public void bindTopLayoutBackground(LifecycleOwner owner, View topLayout) {
        newsTopBg.observe(owner, theme -> setBackground(topLayout, theme == null ? null : theme.bgAndroid));
    }

    public void bindDingyueButton(LifecycleOwner owner, ImageView dingyueButton) {
        newsTopBg.observe(owner, theme -> setImage(dingyueButton, theme == null ? null : theme.iconHeadColumn));
    }

    /**
     * The shadow under the subscribe button shows only on the layout's own background.
     */
    public void bindDingyueShadow(LifecycleOwner owner, View shadow) {
        newsTopBg.observe(owner, theme -> shadow.setVisibility(
                theme == null || TextUtils.isEmpty(theme.bgAndroid) ? View.VISIBLE : View.GONE));
    }

    public void bindNewspaperIcon(LifecycleOwner owner, ImageView newspaperIcon) {
        newsTopBg.observe(owner, theme -> setImage(newspaperIcon, theme == null ? null : theme.icon_head_news_paper));
    }

    public void bindAvatarIcon(LifecycleOwner owner, ImageView avatarIcon) {
        newsTopBg.observe(owner, theme -> setImage(avatarIcon, theme == null ? null : theme.iconHeadUser));
    }

    public void registerView(LifecycleOwner owner, View view) {
        bindActionBarBackground(owner, view);
    }

    /**
     * The tab titles take the theme's normal and selected colours, and (withUnderline) the
     * indicator its underline colour.
     */
    public void initTabLayoutTheme(LifecycleOwner owner, @Nullable SmartTabLayout tabLayout, PagerAdapter adapter,
                                   ViewPager viewPager, boolean withUnderline) {
        if (tabLayout == null) {
            return;
        }
        newsTopBg.observe(owner, theme -> {
            if (theme == null) {
                return;
            }
            if (isColor(theme.colorColumnTextNormal) && isColor(theme.colorColumnTextSelected)) {
                ColorStateList colors = new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                        new int[]{Color.parseColor(theme.colorColumnTextSelected), Color.parseColor(theme.colorColumnTextNormal)});
                tabLayout.setDefaultTabTextColor(colors);
                ViewGroup tabStrip = tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof ViewGroup
                        ? (ViewGroup) tabLayout.getChildAt(0) : null;
                for (int i = 0; tabStrip != null && i < tabStrip.getChildCount(); i++) {
                    setTabTextColors(tabStrip.getChildAt(i), colors);
                }
            }
            if (withUnderline && isColor(theme.colorColumnTextUnderline)) {
                tabLayout.setSelectedIndicatorColors(Color.parseColor(theme.colorColumnTextUnderline));
            }
        });
    }

    public void applyTabLayoutTheme(LifecycleOwner owner, @Nullable SmartTabLayout tabLayout, PagerAdapter adapter,
                                    ViewPager viewPager) {
        initTabLayoutTheme(owner, tabLayout, adapter, viewPager, true);
    }

    private static void setTabTextColors(View tab, ColorStateList colors) {
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(colors);
        } else if (tab instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) tab).getChildCount(); i++) {
                setTabTextColors(((ViewGroup) tab).getChildAt(i), colors);
            }
        }
    }

    private static boolean isColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static void setTextColor(TextView textView, String color) {
        if (isColor(color)) {
            textView.setTextColor(Color.parseColor(color));
        }
    }

    private static void setImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    private static void setBackground(View view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view).load(url).into(new CustomViewTarget<View, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
