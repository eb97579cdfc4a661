/*
 * Shows a bottom popup panel for one piece of content. Its first row lists the platforms that
 * ShareConfig enables; a tap shares title, content and url as one text through ShareAction and
 * then closes the panel. Its second row holds only the extra actions the caller switched on, which
 * post RxBus events, hand the tap to the page, or copy the link. Every public entry point funnels
 * into show, and the static shareTo lets other classes share without the panel.
 */
package com.elrotor.xhn.social_sdk_library;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.LongPicEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent;

import com.elrotor.xhn.social_sdk_library.databinding.SharePopLayoutBinding;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板：第一行是可分享的平台（经友盟 ShareAction 分享标题、摘要和链接），第二行是调用方要求的操作
 * （生成长图、复制链接）。
 */
public class CustomShare extends PopupWindow {

    private final Activity activity;
    /**
     * Kept for the share and copy actions, which run after the constructor has returned.
     */
    private final String title, content, url;

    /**
     * Fills both rows at once. The lists built here are never changed afterwards, so the favourite
     * label shows the state at the moment the panel opened.
     */
    private CustomShare(final Activity activity, String title, String content, String url, String imageUrl,
                        boolean showLongPic, boolean showCopyLink, boolean showPoster, SharePopupViewInterface favorite) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.url = url;

        SharePopLayoutBinding binding = SharePopLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 透明背景使弹窗可响应外部点击和返回键
        setBackgroundDrawable(new ColorDrawable(0x0));

        // 平台：0、1 微信，2、3 QQ，4 新浪
        final List<SHARE_MEDIA> medias = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        // Walks the three parallel ShareAdapter arrays together, so medias, names and icons keep
        // matching indices. For example, with only QQ enabled, indices 2 and 3 survive and become
        // positions 0 and 1 of this row.
        for (int i = 0; i < ShareAdapter.shareMedias.length; i++) {
            boolean enabled = i < 2 ? ShareConfig.wechatEnabled : i < 4 ? ShareConfig.qqEnabled : ShareConfig.sinaEnabled;
            if (enabled) {
                medias.add(ShareAdapter.shareMedias[i]);
                names.add(ShareAdapter.shareNames[i]);
                icons.add(ShareAdapter.shareIcons[i]);
            }
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new ShareAdapter(names, icons, new ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes medias, which lines up with the adapter's names because
                // both lists were filled in the same loop.
                shareTo(medias.get(position));
                dismiss();
            }
        }));

        // actions, actionNames and actionIcons grow together, so a tapped position runs the
        // Runnable built for that label. On screen the order is long picture, poster, favourite,
        // copy link.
        final List<Runnable> actions = new ArrayList<>();
        List<String> actionNames = new ArrayList<>();
        List<Integer> actionIcons = new ArrayList<>();
        if (showLongPic) {
            actionNames.add("生成长图");
            actionIcons.add(R.mipmap.share_icon_long_pic);
            actions.add(new Runnable() {
                @Override
                public void run() {
                    // The panel does not build the picture itself; it only posts LongPicEvent for
                    // an RxBus subscriber.
                    RxBus.getDefault().post(new LongPicEvent());
                }
            });
        }
        if (showPoster) {
            actionNames.add("生成海报");
            actionIcons.add(R.mipmap.icon_share_w);
            actions.add(new Runnable() {
                @Override
                public void run() {
                    RxBus.getDefault().post(new SharePosterEvent());
                }
            });
        }
        if (favorite != null) {
            // The label is read once from the page's LiveData: TRUE gives 取消收藏, while false or a
            // null value gives 收藏. The icon is the same either way.
            actionNames.add(Boolean.TRUE.equals(favorite.getShoucangStatusLiveData().getValue()) ? "取消收藏" : "收藏");
            actionIcons.add(R.mipmap.btn_shoucang_no);
            actions.add(new Runnable() {
                @Override
                public void run() {
                    // The tap is handed to the page, and the panel has already been dismissed by
                    // the time this runs.
                    favorite.onShoucangClick();
                }
            });
        }
        if (showCopyLink) {
            actionNames.add("复制链接");
            actionIcons.add(R.mipmap.share_icon_copy_link);
            actions.add(new Runnable() {
                @Override
                public void run() {
                    copyLink();
                }
            });
        }
        binding.secRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.secRecyclerView.setAdapter(new ShareAdapter(actionNames, actionIcons, new ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike the platform row, this row closes the panel first and then runs the
                // action.
                dismiss();
                actions.get(position).run();
            }
        }));

        binding.btnCancel.setOnClickListener(v -> dismiss());
    }

    private void shareTo(SHARE_MEDIA platform) {
        shareTo(activity, platform, title, content, url);
    }

    /**
     * Shares title, summary and link as text to one platform, without the panel.
     */
    static void shareTo(Activity activity, SHARE_MEDIA platform, String title, String content, String url) {
        // Joins the non-empty parts in order with newlines and skips null or empty ones. For
        // example, title "A", empty content and url "u" give "A\nu"; if all three are empty, the
        // text is empty.
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, content, url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        // 分享图为应用图标（imageUrl 指向的网络图片不在此下载）
        new ShareAction(activity).withText(text.toString())
                .withMedia(new UMImage(activity, R.drawable.wxhn_logo))
                .setPlatform(platform)
                .setCallback(new ShareCallback(activity))
                .share();
    }

    /**
     * Shows a toast and copies nothing when url is null or empty. Otherwise it puts url on the
     * clipboard, labelled with the title, or with an empty label when the title is null.
     */
    private void copyLink() {
        if (TextUtils.isEmpty(url)) {
            MyToast.show(activity, "无链接可复制");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(title == null ? "" : title, url));
        MyToast.show(activity, "链接已复制");
    }

    private static void show(Activity activity, String title, String content, String url, String imageUrl,
                             boolean showLongPic, boolean showCopyLink, boolean showPoster, SharePopupViewInterface favorite) {
        // Returns silently for a null or finishing activity, so no popup is attached to a window
        // that is gone or closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new CustomShare(activity, title, content, url, imageUrl, showLongPic, showCopyLink, showPoster, favorite)
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static void share(Context context, String title, String content, String url, String imageUrl) {
        // Resolves the activity from any context through CommonTools.findActivity; if that yields
        // null, show does nothing. Every action switch is off, so the second row is empty.
        show(CommonTools.findActivity(context), title, content, url, imageUrl, false, false, false, null);
    }

    /**
     * The panel with a favourite action for the page.
     */
    public static void share(Activity activity, String title, String content, String url, String imageUrl,
                             SharePopupViewInterface favorite) {
        // Favourite is the only action in the second row.
        show(activity, title, content, url, imageUrl, false, false, false, favorite);
    }

    /**
     * The panel with the actions asked for: favourite (through the page), copy link, long picture,
     * poster.
     */
    public static void showShare(Activity activity, String title, String content, String url, String imageUrl,
                                 boolean showFavorite, boolean showCopyLink, boolean showLongPic, boolean showPoster,
                                 SharePopupViewInterface page) {
        // When showFavorite is false a null page is passed, which drops the favourite action even
        // when a page is given.
        show(activity, title, content, url, imageUrl, showLongPic, showCopyLink, showPoster, showFavorite ? page : null);
    }

    public static void showSharePopup(Activity activity, String title, String content, String url, String imageUrl,
                                      boolean showFavorite, boolean showCopyLink, boolean showLongPic, boolean showPoster,
                                      SharePopupViewInterface page) {
        showShare(activity, title, content, url, imageUrl, showFavorite, showCopyLink, showLongPic, showPoster, page);
    }

    public static void share(Activity activity, String title, String content, String url, String imageUrl,
                             boolean showLongPic, boolean showCopyLink) {
        show(activity, title, content, url, imageUrl, showLongPic, showCopyLink, false, null);
    }

    public static void shareExtended(Activity activity, String title, String content, String url, String imageUrl,
                                     boolean showLongPic, boolean showCopyLink, boolean showPoster) {
        show(activity, title, content, url, imageUrl, showLongPic, showCopyLink, showPoster, null);
    }
}
