/*
 * Shows the saved activity in two ways: a small floating icon on a given ImageView, and a one-off
 * dialog with the big picture. Each entry point reads the saved activity again through NewsModel,
 * so it reflects the latest saved config. A tap on either routes only when isAlert is "1". After
 * release() clears the view and context, every entry point returns without effect.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;
import cn.com.elrotor.mobile.common.model.NewsModel;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;

/**
 * 活动（huodong）入口：首页的小图浮标（small）和主页弹出的大图（big），
 * 数据是AppConfig/Welcome保存下来的活动配置。点击后isAlert为"1"时打开活动对应的内容。
 */
public class HotspotManager {
    private Context context;
    private ImageView hotspotView;
    /**
     * 已弹出过的大图，同一张图不重复弹出
     */
    private String shownBigPic;

    /**
     * For callers that only need the big-picture dialog; with no view, the small-icon methods only
     * hide or skip.
     */
    public HotspotManager(Context context) {
        this(context, null);
    }

    public HotspotManager(Context context, ImageView hotspotView) {
        this.context = context;
        this.hotspotView = hotspotView;
    }

    /**
     * 读取保存的活动，有小图时显示浮标，否则隐藏
     */
    public void requestHuodong() {
        // Also true after release(), so a late call does nothing.
        if (context == null) {
            return;
        }
        Huodong huodong = new NewsModel(context).getHuodong();
        if (huodong != null) {
            showHuodong(huodong);
        } else {
            hideHuodong();
        }
    }

    public void showHuodong(Huodong huodong) {
        final Huodong.HuodongBean small = huodong.getSmall();
        // Any missing piece (no view, no small entry, empty picture) falls back to hiding, so an
        // icon from an earlier activity does not stay up.
        if (hotspotView == null || small == null || TextUtils.isEmpty(small.getPic())) {
            hideHuodong();
            return;
        }
        hotspotView.setVisibility(View.VISIBLE);
        CommonTools.loadImage(context, small.getPic(), hotspotView);
        // The listener captures this small entry; a later showHuodong call replaces it with a
        // listener for the new one.
        hotspotView.setOnClickListener(v -> open(small));
    }

    public void hideHuodong() {
        if (hotspotView != null) {
            hotspotView.setVisibility(View.GONE);
        }
    }

    /**
     * 主页：有大图活动时弹出一次
     */
    public void loadData() {
        if (context == null) {
            return;
        }
        Huodong huodong = new NewsModel(context).getHuodong();
        final Huodong.HuodongBean big = huodong == null ? null : huodong.getBig();
        // shownBigPic lives only in this instance, so a picture pops up once per manager; a new
        // HotspotManager shows the same picture again.
        if (big == null || TextUtils.isEmpty(big.getPic()) || big.getPic().equals(shownBigPic)) {
            return;
        }
        shownBigPic = big.getPic();
        final Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        CommonTools.loadImage(context, big.getPic(), imageView);
        imageView.setOnClickListener(v -> {
            // The dialog closes first, before any routing; when isAlert is not "1" the tap only
            // closes it.
            dialog.dismiss();
            open(big);
        });
        dialog.setContentView(imageView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void open(Huodong.HuodongBean bean) {
        // The constant comes first, so a null isAlert counts as no alert instead of throwing.
        if ("1".equals(bean.getIsAlert())) {
            IntentUtil.routeModel(context, bean.getRouter());
        }
    }

    public void release() {
        if (hotspotView != null) {
            // Dropping the listener stops the view from holding the lambda that refers back to
            // this manager.
            hotspotView.setOnClickListener(null);
        }
        hotspotView = null;
        context = null;
    }
}
