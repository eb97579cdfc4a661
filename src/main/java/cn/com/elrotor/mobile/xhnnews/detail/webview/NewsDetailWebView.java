/*
 * Renders a news article in an X5 WebView. setDataToView stores the News_detail, and loadContent
 * replaces image, audio and video markers in its Content with HTML, wraps it in the bundled
 * newsDetail.html template with the stored CSS and JS, and loads it. A JavaScript object named
 * jsCallback lets the page open the gallery, start audio through the routed player service and
 * report its height for resizing. Text zoom comes from saved preferences at construction and from
 * WordSizeEvent afterwards. The view registers with RxBus in its constructor and unregisters in
 * onDestroy, which also destroys the WebView.
 */
package cn.com.elrotor.mobile.xhnnews.detail.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.rxbus.RxBus;
import cn.com.elrotor.mobile.base.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.util.FileUtils;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;
import cn.com.elrotor.mobile.common.views.changesize.ChangeSizeFrameLayout;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemWebviewBindingImpl;
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel;
import cn.com.elrotor.mobile.xhnnews.detail.bean.Audio;
import cn.com.elrotor.mobile.xhnnews.detail.bean.ContentVideo;
import cn.com.elrotor.mobile.xhnnews.detail.bean.IMG;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Locale;

public class NewsDetailWebView extends BaseViewImpl<NewsDetailItemWebviewBindingImpl, NewsDetailWebViewModel> {
    private final String tag = "NewsDetailWebView";
    /**
     * Last loaded article; the gallery callback reads its title and Hits, and it is null until
     * setDataToView accepts a model.
     */
    private News_detail newsDetail;
    private List<IMG> imgs;
    /**
     * Filled by loadContent; list positions match the %d written into each audio box, which
     * onClickPlayAudio uses to look an entry up.
     */
    private List<Audio> audios;
    private NewsDetailModel model = new NewsDetailModel();
    /**
     * playAudio returns early if no service was provided here.
     */
    private IAudioPlayerService audioPlayer = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");

    public NewsDetailWebView(Context context) {
        super(context);
        webViewClient = new X5WebView.MyWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any absolute http or https link is opened through the /xhnnews/web route, and
                // returning true keeps this WebView on the article; other schemes go to the base
                // client.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    ARouter.getInstance().build("/xhnnews/web").withString("url", url).navigation();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        chromeClient = new X5WebView.MyWebChromeClient(dataBinding.webview, false) {

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logcat.D(tag, "onProgressChanged-" + newProgress);
            }
        };

        dataBinding.webview.setWebViewClient(webViewClient);
        dataBinding.webview.setWebChromeClient(chromeClient);
        //按保存的字号设置网页缩放
        String scale = ChangeSizeFrameLayout.getScaleText(SharedPreferencesTools.getTextSize(BaseApplication.INSTANCE));
        // The cast truncates: a scale text of 1.2 gives setTextZoom(120).
        dataBinding.webview.getSettings().setTextZoom((int) (Double.parseDouble(scale) * 100));
        addJsBridge();

        // createInstance must run before getInstance is used for the sync.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();
        // Registering enables onWordSizeChanged; it is paired with the unRegister in onDestroy.
        RxBus.getDefault().register(this);
    }


    /**
     * Image urls in article order, passed to the gallery; null until an article with images is
     * loaded.
     */
    private String[] imgUrls = null;

    /**
     * 设置js回调
     */
    private void addJsBridge() {
        // The page reaches these methods as jsCallback. JavascriptInterface calls arrive off the
        // UI thread, so UI work below is posted or moved to the main thread.
        dataBinding.webview.addJavascriptInterface(new Object() {
            /**
             * 点击图片回调
             */
            @JavascriptInterface
            public void onClickImage(final int point) {
                // point is the index written into the image tag by loadContent, so it also indexes
                // imgUrls.
                ARouter.getInstance().build("/xhnnews/gallery").withInt("point", point)
                        .withCharSequenceArray("imgs", imgUrls)
                        .withString("title", newsDetail.title).withInt("from", 1)
                        .withInt("hits", newsDetail.Hits).navigation();
            }

            @JavascriptInterface
            @SuppressLint("CheckResult")
            public void onClickPlayAudio(int position) {
                // Calls before any audio is parsed, or with a position past the list end, are
                // ignored.
                if (audios == null || audios.size() <= position) return;
                final Audio audio = audios.get(position);
                // A single placeholder item runs playAudio on the main thread, because the bridge
                // call arrives on another thread.
                Observable.just(new Object())
                        .subscribeOn(AndroidSchedulers.mainThread())                                // 发送数据的线程
                        .observeOn(AndroidSchedulers.mainThread())                                // 消费数据的线程
                        .subscribe(o -> playAudio(audio, o));
            }

            private void playAudio(Audio audio, Object o) throws Exception {
                if (audioPlayer == null) return;
                // The title may already have been filled from the article title in loadContent.
                AudioFloatBean audioFloatBean = new AudioFloatBean(2, "", audio.title, audio.url);
                audioPlayer.startAudio(getContext(), audioFloatBean);
            }

            @JavascriptInterface
            public void resize(final float height) {
                // Layout params must change on the UI thread, hence the post to the view.
                dataBinding.webview.post(new Runnable() {
                    @Override
                    public void run() {
                        // height comes from the page in CSS pixels and is scaled by density: 800
                        // at density 2.0 gives 1600 px, with width set to the full screen width.
                        dataBinding.webview.setLayoutParams(new LinearLayout.LayoutParams(dataBinding.webview.getContext().getResources().getDisplayMetrics().widthPixels, (int) (height * dataBinding.webview.getContext().getResources().getDisplayMetrics().density)));
                    }
                });
            }
        }, "jsCallback");

    }

    /**
     * 字体变化
     * 通知h5改变了字体大小
     */
    private void changeFontSize(String scale) {
        // A scale text that does not parse is caught and logged, and the previous zoom stays.
        try {
            dataBinding.webview.getSettings().setTextZoom((int) (Double.parseDouble(scale) * 100));
            Logcat.D("changeFontSize", "" + (int) (Double.parseDouble(scale) * 100));
            // After zooming, the page is asked for the scroller element's height and reports it
            // through resize, so the view height follows the new text size.
            dataBinding.webview.loadUrl("javascript:jsCallback.resize(document.getElementById('scroller').offsetHeight)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换内容中特殊标记
     */
    private void loadContent() {
        // Markers are replaced in order: images, then audio, then video. Each String.replace swaps
        // every occurrence of a ref, and Content is rewritten on the stored News_detail itself.
        imgs = model.parseImgs(newsDetail.img);
        int i = 0;
        if (imgs != null && !imgs.isEmpty()) {
            imgUrls = new String[imgs.size()];
            for (i = 0; i < imgs.size(); i++) {
                IMG img = imgs.get(i);
                // Example: the third image with url a.jpg becomes an img tag calling
                // jsCallback.onClickImage(2); the url is HTML-escaped in the tag but kept raw in
                // imgUrls.
                String refimg = String.format(Locale.getDefault(), "<img src=\"%s\" onclick=\"jsCallback.onClickImage(%d)\"/>", escapeHtml(img.url), i);
                Logcat.I("ref=" + img.ref);
                Logcat.I("refimg=" + refimg);
                if (newsDetail.Content.contains(img.ref)) {
                    Logcat.I("iscontains " + img.ref);
                }
                newsDetail.Content = newsDetail.Content.replace(img.ref, refimg);
                imgUrls[i] = img.url;
            }
        }
        if (!TextUtils.isEmpty(newsDetail.audio)) {
            audios = new Gson().fromJson(newsDetail.audio, new TypeToken<List<Audio>>() {
            }.getType());
            // A JSON "null" string makes fromJson return null, which this check skips.
            if (audios != null && audios.size() > 0) {
                for (i = 0; i < audios.size(); i++) {
                    Audio audio = audios.get(i);
                    // An empty audio title falls back to the article title; the change stays on
                    // the list item, so playAudio uses it too.
                    audio.title = TextUtils.isEmpty(audio.title) ? newsDetail.title : audio.title;
                    // Audio index i fills the %d, which is what onClickPlayAudio later receives.
                    String refAudio = String.format(NewsDetailHtml.audioTemplate, i, escapeHtml(audio.title));
                    newsDetail.Content = newsDetail.Content.replace(audio.ref, refAudio);
                }
            }
        }
        if (!TextUtils.isEmpty(newsDetail.contentvideo)) {
            List<ContentVideo> videos = new Gson().fromJson(newsDetail.contentvideo, new TypeToken<List<ContentVideo>>() {
            }.getType());
            if (videos != null && videos.size() > 0) {
                for (i = 0; i < videos.size(); i++) {
                    ContentVideo video = videos.get(i);
                    // Videos are not kept in a field; only their HTML is written into Content.
                    String refVideo = String.format(NewsDetailHtml.videoTemplate, escapeHtml(video.poster), escapeHtml(video.src));
                    newsDetail.Content = newsDetail.Content.replace(video.ref, refVideo);
                }
            }
        }
        // css_type selects which stored stylesheet and script are used for this article.
        String newsDetailCss = SharedPreferencesTools.getNewsDetailCss(newsDetail.css_type);
        String css = "<style type=\"text/css\">\n";
        if (BaseApplication.sIsXinhunan) {
            newsDetailCss = newsDetailCss.replace("/*font_face*/", NewsDetailHtml.fontFaceCss);
        }
        css += newsDetailCss + "\n</style>\n";
        String newsDetailJs = SharedPreferencesTools.getNewsDetailJs(newsDetail.css_type);
        String js = "";
        // With no stored script, the bundled newsDetailPlus.js asset is referenced; otherwise the
        // stored script is inlined.
        if (TextUtils.isEmpty(newsDetailJs)) {
            js = "<script type=\"text/javascript\" src=\"file:///android_asset/newsDetailPlus.js\"></script>\n";
        } else {
            js = "<script type=\"text/javascript\">\n" + newsDetailJs + "\n</script>\n";
        }

        // Content is substituted last, so text in the article that looks like [app] or
        // [newsDetailCss] is not touched by the earlier replacements.
        String content = FileUtils.getConfigFromAsserts(BaseApplication.INSTANCE, "newsDetail.html")
                .replace("[app]", getContext().getString(R.string.application_name))
                .replace("[newsDetailCss]", css)
                .replace("[newDetailPlusJs]", js)
                .replace("[content]", newsDetail.Content);
        dataBinding.webview.loadDataWithBaseURL("file:///android_asset", content,
                "text/html", "utf-8", null);

    }

    private static String escapeHtml(String value) {
        // htmlEncode escapes markup characters for use inside tags and attributes; null passes
        // through rather than throwing.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Subscribe
    public void onWordSizeChanged(WordSizeEvent event) {
        if (event != null) {
            changeFontSize(ChangeSizeFrameLayout.getScaleText(event.size));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before unregistering, so no font event can reach a destroyed
        // view afterwards.
        dataBinding.webview.destroy();
        RxBus.getDefault().unRegister(this);
        super.onDestroy();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    private X5WebView.MyWebViewClient webViewClient;
    private WebChromeClient chromeClient;


    @Override
    public void onPause() {
        // Forwards host pause and resume to the WebView.
        dataBinding.webview.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        dataBinding.webview.onResume();
        super.onResume();
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_detail_item_webview;
    }

    @Override
    public void setDataToView(NewsDetailWebViewModel viewModel) {
        // A model whose news serialises to the same JSON as the current article, ignoring case, is
        // skipped, so the page is not rebuilt.
        if (viewModel == null || viewModel.news == null || GsonUtils.toJson(viewModel.news).equalsIgnoreCase(GsonUtils.toJson(newsDetail))) {
            return;
        }
        newsDetail = viewModel.news;
        loadContent();
    }

    @Override
    public void onRootClick(View view) {

    }
}
