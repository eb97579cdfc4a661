/*
 * Shows a leader's introduction as HTML in an X5 web view. onCreateView inflates the layout once
 * and calls init, which reads the leader JSON from the arguments and moves on to initViews; that
 * adds the web view, switches the flipper to its first child and starts loadData. The shared
 * callback stores the returned News_detail, or on failure the copy from the local database, and
 * showContent wraps its Content between the fixed HTML head, style and script strings and the
 * closing tags before loading it. Web links tapped in the page open through a separate route, and
 * onDestroy tears the web view down before releasing the model.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 领导详情
 */

public class LLJSFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Child 0 is shown while a request is running and child 1 once showContent has content to
     * display.
     */
    private ViewFlipper viewFlipper;
    private ViewGroup webViewContainer;
    private X5WebView webView;
    private ImageView reloadButton;
    private ImageView emptyIcon;
    private XZ_leader leader;
    /**
     * Filled from the activity's screen size in init.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Embedded by the changeDingyue script inside htmlHeadEnd, so it must stay declared above
     * htmlHeadEnd: instance initializers run in textual order and a forward reference there would
     * not compile.
     */
    private String labelOpenTag = "<div style='float:left;width:86px;height:60px;line-height:60px;font-size:16px;color:#666666;text-align:center;'>";
    private String labelCloseTag = "</div>";
    //html头和尾
    private String htmlHead = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><meta id=\"viewport\" name=\"viewport\" content=\"width=device-width, maximum-scale_in=2.0,minimum-scale_in=1.1,initial-scale_in=";
    /**
     * Closes the viewport meta tag and adds the fonts, the CSS for the share and reading blocks,
     * and page scripts that call a JavaScript object named onimage. It ends by opening the body
     * and content divs that newsDetail.Content is placed into.
     */
    private String htmlHeadEnd = "\" /><title></title><style type=\"text/css\">\n@font-face\n{\n    font-family: 'FZYS';\n    src: url('file:///android_res/font/fzbiaoysk.ttf');\n}@font-face\n{\n    font-family: 'FZYS';\n    src: url('file:///android_asset/font/fzcysk.ttf');\n    font-weight: bold;" +
            "}html {\n    color: #000;\n    -webkit-tap-highlight-color: transparent;\n    tap-highlight-color: transparent;\n    font-family: 'FZYS', 'PingFang SC', sans-serif;\n    margin: 0;\n    padding: 0;\n}" +
            ".share_sub{ width:36px; height:auto; margin:20px auto 30px auto;}\n" +
            ".share_sub_img_no a{ float:left; width:36px; height:36px;}\n " +
            ".share_sub_img a { float:left; width:36px; height:36px;}\n" +
            ".share_sub_word{ float:left; width:36px; height:32px;}\n" +
            ".share_sub_word a{ float:left; width:36px; height:32px; line-height:32px; font-size:16px; color:#333; text-align:center;}\n" +
            "/*--阅读--*/\n" +
            "#read { width:100%; height:auto; overflow:hidden;}\n" +
            ".read_content { width:auto; height:auto; overflow:hidden;}\n" +
            ".read_top { float:left; width:100%; height:30px; line-height:30px; font-size:14px; color:#000; background:#f8f8f8; border-bottom:1px solid #e9e9e9;}\n" +
            ".read_top span { float:left; width:14px; height:14px; margin:8px 6px 8px 12px; background:url(file:///android_asset/read.png) no-repeat; background-size:14px 14px;}\n" +
            ".read_plate { width:auto; height:auto; padding:0 10px; border-bottom:1px solid #e9e9e9; overflow:hidden;}\n" +
            ".read_article { width:auto; height:57px; margin:10px 0;}\n" +
            ".read_photo { float:left; width:78px; height:58px; margin-right:10px;}\n" +
            ".read_word { width:auto; height:57px;}\n" +
            ".read_word_top { width:auto; height:40px; line-height:20px; font-size:16px; font-weight:bold; color:#333;}" +
            ".read_word_class { float:right; width:auto; height:18px; line-height:18px; font-size:12px;color:#999;}</style>\n" +
            "<script language=\"javascript\" type=\"text/javascript\">\n" +
            "\tfunction onclickimage(index)\n" +
            "\t{\n " +
            "\t\tonimage.onclick(index);\n " +
            "\t}\n " +
            "\tfunction onclickxiangguan(id)\n" +
            "\t{ \n" +
            "\t\tonimage.onclickxiangguan(id);\n" +
            "\t}\n " +
            "\tfunction changeDingyue()\n" +
            "\t{\n" +
            "\t\tvar o=document.getElementById(\"dingyue\");\n" +
            "\t\to.innerHTML=\"" + labelOpenTag + "已订阅" + labelCloseTag + "\";\n" +
            "\t}\n" +
            "\tfunction changeZan(num)\n" +
            "\t{\n" +
            "\t\tvar o=document.getElementById(\"addzan\");\n" +
            "\t\to.className = \"share_sub_img\";\n" +
            "\t\tvar x=document.getElementById(\"zannum\");\n" +
            "\t\tx.innerHTML = num;\n" +
            "\t}\n" +
            "</script>\n" +
            "</head><body style=\"width:100%; height:auto; margin:0 auto;\"><div>"
            + "<div style=\"margin:0 8px 0 8px;padding:0px 2px\">" + "<div style=\"font-size:18px; color:#555; line-height:24px; padding-bottom:10px; text-indent:2em;\">";
    /**
     * Closes the two content divs opened at the end of htmlHeadEnd; htmlTail then closes the outer
     * div, the body and the html element.
     */
    private String contentTail = "</div></div>";
    private String htmlTail = "</div></body></html>";

    private String leaderId = "";
    private String emptyText = "";

    private News_detail newsDetail;
    /**
     * One model instance serves both the network load and the database fallback, and it is
     * destroyed in onDestroy.
     */
    private NewsDetailModel newsDetailModel = new NewsDetailModel();

    /**
     * Needs arguments holding leader_info, the JSON written by
     * LeaderDetailActivity.createIntroFragment; the parsed leader's id keys both the network
     * request and the database lookup.
     */
    private void init() {
        String leaderJson = getArguments().getString("leader_info");
        leader = GsonUtils.fromLocalJson(leaderJson, XZ_leader.class);
        leaderId = leader.getId();

        screenWidth = Tools.get_screenWidth(getActivity());
        screenHeight = Tools.get_screenHeight(getActivity());

        initViews();
    }

    private void loadData() {
        // The flavour flag chooses the request: the topic-style call with fixed extra arguments,
        // or a plain lookup by id. Both report to the same callback.
        if (BaseApplication.sIsXinhunan) {
            newsDetailModel.loadNewsDetailByZt(leaderId, "0", 1, callback, "0");
        } else {
            newsDetailModel.loadNewsDetailById(leaderId, callback);
        }
    }

    private void initWebView() {
        // The layout's webView id is only a container; the X5WebView is created in code and added
        // so that it fills the container.
        webViewContainer = contentView.findViewById(R.id.webView);
        webView = new X5WebView(getContext(), null);
        webViewContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(webViewClient);
        // createInstance has to run before getInstance is used, both here and in onDestroy.
        CookieSyncManager.createInstance(getContext());
        CookieSyncManager.getInstance().sync();
    }

    private void initViews() {
        viewFlipper = (ViewFlipper) contentView.findViewById(R.id.vf_load);
        reloadButton = (ImageView) contentView.findViewById(R.id.tv_reload);
        reloadButton.setOnClickListener(this);

        initWebView();
        // The loading child stays visible until a callback reaches showContent.
        viewFlipper.setDisplayedChild(0);
        loadData();
    }

    private void showContent() {
        viewFlipper.setDisplayedChild(1);
        //拼字符串
        Logcat.I("newsContent=" + newsDetail.Content);
        // htmlHead stops inside the open viewport content value, so the number spliced in here
        // completes it. The final page is htmlHead + "1.2" + htmlHeadEnd + Content + contentTail +
        // htmlTail.
        String headString = htmlHead + "1.2" + htmlHeadEnd;
        String newsContent = headString + newsDetail.Content + contentTail;
        String html = newsContent + htmlTail;
        // The base URL points at the app's assets, so relative references in Content resolve
        // there; the encoding matches the charset declared in the head.
        webView.loadDataWithBaseURL("file:///android_asset", html, "text/html", "utf-8", null);
    }

    BaseCallbackInterface callback = new BaseCallbackInterface() {
        @Override
        public void onFailure(Object errorResponse) {
            // Treats the error object as a NewsDetailPackage. Its message is toasted before
            // falling back to the cached detail for leaderId.
            NewsDetailPackage newsDetailPackage = (NewsDetailPackage) errorResponse;
            MyToast.show(mContext, newsDetailPackage.message);
            newsDetail = newsDetailModel.getNewsDetailFromDb(leaderId);
            // Content is shown only when a detail exists and mContext is set; otherwise the
            // flipper stays on the loading child.
            if (newsDetail != null && mContext != null) {
                showContent();
            }
        }

        @Override
        public void onSuccess(Object response) {
            newsDetail = (News_detail) response;
            if (newsDetail != null && mContext != null) {
                showContent();
            }
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    public void onClick(View view) {
        // Reload returns to the loading child and repeats the same request through the same
        // callback.
        if (view.getId() == R.id.tv_reload) {
            viewFlipper.setDisplayedChild(0);
            loadData();
        }
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView is kept across view recreation, so inflation and init, and with them the
        // first load, happen once per fragment instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_lljs, container, false);
            init();
        }
        // A reused view may still be attached to its previous container. It is detached because
        // returning a view that already has a parent makes the framework throw.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links go to the in-app web route, and returning true stops the X5
            // view from loading them itself; other schemes load in place.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                ARouter.getInstance().build("/xhnnews/web")
                        .withString("url", url)
                        .navigation();
                return true;
            }
            return false;
        }
    };

    @Override
    public void onDestroy() {
        // Stops loading, clears child views and detaches the client before destroy; setting the
        // field to null marks the view as torn down.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.setWebViewClient(null);
            // Guarded so that a failure while stopping cookie sync does not skip destroying the
            // web view.
            try {
                CookieSyncManager.getInstance().stopSync();
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // Runs after super.onDestroy and releases the model shared by loadData and the callback.
        newsDetailModel.destroy();
    }
}
