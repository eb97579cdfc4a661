/*
 * Wires the four share buttons of a news detail item to one share method. That method checks the
 * view model and loads its title, summary, image and url into a ShareNewPopupView. It then either
 * posts a poster event on the RxBus or shares to the WEIXIN, WEIXIN_CIRCLE or SINA target. Each
 * case records a tracking event tagged from=newsdetail. The Sina row is shown or hidden by a
 * boolean resource.
 */
package cn.com.elrotor.mobile.xhnnews.detail.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemShareBinding;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrotor.xhn.social_sdk_library.ShareNewPopupView;

/**
 * 分享布局view
 */
public class NewsDetailShareView extends BaseViewImpl<NewsDetailItemShareBinding, NewsDetailShareViewModel> {
    public NewsDetailShareView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_detail_item_share;
    }

    @Override
    public void setDataToView(final NewsDetailShareViewModel viewModel) {
        // The Sina row is set on each bind from the isShowSina boolean resource; its click
        // listener is still attached below either way.
        if (getContext().getResources().getBoolean(R.bool.isShowSina)) {
            dataBinding.sinaLayout.setVisibility(View.VISIBLE);
        } else {
            dataBinding.sinaLayout.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind and capture this viewModel, so a later
        // setDataToView replaces them and later taps share the newer model.
        dataBinding.btnPoster.setOnClickListener(view -> shareToPoster(viewModel, view));
        dataBinding.btnWeixin.setOnClickListener(view -> shareToWeixin(viewModel, view));
        dataBinding.btnWeixinCircle.setOnClickListener(view -> shareToWeixinCircle(viewModel, view));
        dataBinding.btnSina.setOnClickListener(view -> shareToSina(viewModel, view));
    }

    @Override
    public void onRootClick(View view) {

    }

    /**
     * Each shareTo helper maps its button to the type code read by share: 0 poster, 1 WEIXIN, 2
     * WEIXIN_CIRCLE, 3 SINA.
     */
    private void shareToPoster(NewsDetailShareViewModel viewModel, View view) {
        share(viewModel, 0);
    }

    private void shareToWeixin(NewsDetailShareViewModel viewModel, View view) {
        share(viewModel, 1);
    }

    private void shareToWeixinCircle(NewsDetailShareViewModel viewModel, View view) {
        share(viewModel, 2);
    }

    private void shareToSina(NewsDetailShareViewModel viewModel, View view) {
        share(viewModel, 3);
    }

    /**
     * A null model or empty url stops with a toast before any popup is built, so every tracked
     * event carries a non-empty url; a type outside 0 to 3 builds the popup but neither shares nor
     * tracks.
     */
    private void share(NewsDetailShareViewModel viewModel, int type) {
        if (viewModel == null || TextUtils.isEmpty(viewModel.url)) {
            MyToast.show(getContext(), "无数据分享");
            return;
        }
        // A fresh popup is built on every tap and filled with content. The poster case never calls
        // shareTo on it and leaves the work to whatever handles SharePosterEvent.
        final ShareNewPopupView shareNewPopupView = new ShareNewPopupView(getContext(), true, true, true, false, true, 0, null);
        // summary is trimmed when present; a null summary is passed on as an empty string.
        shareNewPopupView.setShareContent(viewModel.title, viewModel.summary == null ? "" : viewModel.summary.trim(), viewModel.imageUrl, viewModel.url);
        switch (type) {
            case 0:
                // Example: tapping btnPoster gives type 0, so only the event is posted and
                // share_dialog_haibao is tracked with url, title and from=newsdetail.
                RxBus.getDefault().post(new SharePosterEvent());
                Monitor.getManager().trackEvent("share_dialog_haibao",
                        Monitor.buildParams(new Pair<>("url", viewModel.url),
                                new Pair<>("title", viewModel.title),
                                new Pair<>("from", "newsdetail")));
                break;
            case 1:
                shareNewPopupView.shareTo(SHARE_MEDIA.WEIXIN);
                Monitor.getManager().trackEvent("share_dialog_weixin",
                        Monitor.buildParams(new Pair<>("url", viewModel.url),
                                new Pair<>("title", viewModel.title),
                                new Pair<>("from", "newsdetail")));
                break;
            case 2:
                shareNewPopupView.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                Monitor.getManager().trackEvent("share_dialog_weixin_circle",
                        Monitor.buildParams(new Pair<>("url", viewModel.url),
                                new Pair<>("title", viewModel.title),
                                new Pair<>("from", "newsdetail")));
                break;
            case 3:
                shareNewPopupView.shareTo(SHARE_MEDIA.SINA);
                Monitor.getManager().trackEvent("share_dialog_sina",
                        Monitor.buildParams(new Pair<>("url", viewModel.url),
                                new Pair<>("title", viewModel.title),
                                new Pair<>("from", "newsdetail")));
                break;
            default:
                break;
        }
    }
}
