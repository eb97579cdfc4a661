/*
 * Builds the detail screen from its intent extras. It shows the title and loads the page into a
 * WebView. When the comment button is tapped, it hands id, title and the resolved type on to the
 * comment screen.
 */
package cn.com.elrotor.mobile.xiangwen.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.comment.XiangWenCommentActivity;

/**
 * One complaint (or xiangwen article): its page (extra "url") under its title, and the way to its
 * comments. Complaints (extra "is_complaint") are commented as questions (type "0").
 */
public class XiangWenDetailActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiang_wen_detail);
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A complaint forces type "0" whatever the "type" extra holds. Otherwise the extra is
        // passed through as it is, possibly null.
        String type = getIntent().getBooleanExtra("is_complaint", false) ? "0" : getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnComment).setOnClickListener(v -> {
            Intent intent = new Intent(this, XiangWenCommentActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            intent.putExtra("type", type);
            startActivity(intent);
        });
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps links that are followed inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // A missing or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
