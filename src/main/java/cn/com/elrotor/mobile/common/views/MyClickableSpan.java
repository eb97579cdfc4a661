/*
 * Each span keeps its title and url and, when clicked, routes through ARouter to /xhnnews/web with
 * both as string extras.
 */
package cn.com.elrotor.mobile.common.views;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * A link in a text (e.g. 《用户协议》) that opens its page, titled, in the app's web page.
 */
public class MyClickableSpan extends ClickableSpan {
    private final String title;

    private final String url;

    public MyClickableSpan(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ARouter.getInstance().build("/xhnnews/web")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Draws in the paint's link colour and turns off the underline that ClickableSpan draws by
        // default.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
