package cn.com.elrotor.mobile.xiangwen;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;


import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

/**
 * What the xiangwen tests share: logging the local server's user in (as the login screen leaves
 * it: the token in the user preferences), waiting for the network answers on the main looper,
 * and reading what lists and toasts show.
 */
public final class XwTestSupport {
    private XwTestSupport() {
    }

    public static void login() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseNetworkApi.localBaseUrl + "cloud/user/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("mobile=13800000001&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String token = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("oauth_token").getAsString();
            BaseApplication.INSTANCE.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit()
                    .putString("oauth_token", token).putString("uid", "1001").commit();
        }
    }


    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts of the list's rows, laid out as on a 1080x5000 screen. */
    public static String texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast (MyToast shows its text in a view of its own). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            List<String> out = new ArrayList<>();
            collect(toast.getView(), out);
            return String.join("|", out);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
