package cn.com.elrotor.mobile.common.commonview.comment;

import static cn.com.elrotor.loginutil.AccountTestSupport.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

/**
 * What the comment tests share: the local server's user logged in as the login screen leaves it
 * (token and uid in the user preferences), comments put on the server through its API, waiting
 * for answers on the main looper, and reading what lists and toasts show.
 */
public final class CommentTestSupport {
    private static String token;

    private CommentTestSupport() {
    }

    public static void login() throws Exception {
        if (token == null) {
            token = call("POST", "cloud/user/login", "mobile=13800000001&password=123456")
                    .getAsJsonObject("data").get("oauth_token").getAsString();
        }
        BaseApplication.INSTANCE.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit()
                .putString("oauth_token", token).putString("uid", "1001").putString("nickname", "本地用户").commit();
    }

    /** Posts a comment on the news item as the logged-in user; its id. */
    public static String postComment(String newsId, String content) throws Exception {
        login();
        return call("POST", "cloud/comment/save", "id=" + newsId + "&type=0&content="
                + URLEncoder.encode(content, "UTF-8") + "&authToken=" + token).getAsJsonObject("data").get("ID").getAsString();
    }

    public static JsonObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseNetworkApi.localBaseUrl + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }


    /** Lets pending answers arrive (half a second of the main looper). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out on a 1080 wide screen of the given height. */
    public static void layout(View list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** The visible texts under the view, laid out as on a 1080x5000 screen when it is a list. */
    public static String texts(View v) {
        if (v instanceof RecyclerView) {
            layout(v, 5000);
        }
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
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
