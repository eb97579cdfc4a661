/*
 * Gathers the static helpers the Robolectric tests share. Anything that waits goes through
 * waitUntil, which advances the main looper in 50 ms steps; nextStartedActivity, register, login,
 * submitComplaint, witnessDetail and smsCode all build on it. The text readers walk view trees
 * depth first. The server helpers reach the local server either over HTTP at localBaseUrl or by
 * reflection on TestXApplication's static server field.
 */
package cn.com.elrotor.loginutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.model.SMSCodeModel;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.loginutil.model.UserRegisterModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.wxhn.application.TestXApplication;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessVideoListModelV2;
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.compositefragment.CompositeSearchFragment;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenAddComplaintModel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * What the tests share: waiting for the server's answers on the main looper, the activity the app
 * started, reading what screens, lists and toasts show, the local server's user logged in, and the
 * SMS code the local server "sent" (it prints it, as an SMS gateway would deliver it).
 */
public final class AccountTestSupport {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private AccountTestSupport() {
    }

    /**
     * Runs the main looper until the condition holds (10 s at most); the looper's clock goes on
     * with the time waited, so what the app posts with a delay runs too.
     */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s budget. Each round first advances 50 ms of looper time
        // and runs what is due, then checks the condition. The real 50 ms sleep gives other
        // threads, such as the local server, time to answer. Example: a condition that turns true
        // after the second idle returns true with the looper clock 100 ms further on.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        // Timing out is not an error here; callers that need the condition check the result
        // themselves.
        return false;
    }

    /** The next activity the app started, waited for (null when none comes within 10 s). */
    public static Intent nextStartedActivity() throws InterruptedException {
        // A one-element array is used because the lambda can only assign through an effectively
        // final reference.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each call yields a later start.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Adds the texts of the view and of the views inside it to out: all, or only those that show
     * (none inside a view that is not visible).
     */
    public static void collectTexts(View view, boolean visibleOnly, List<String> out) {
        // Both INVISIBLE and GONE stop the walk, including all children.
        if (visibleOnly && view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // String.valueOf turns the CharSequence, styled or not, into plain text.
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), visibleOnly, out);
            }
        }
    }

    /** The texts that show under the view, laid out as on a 1080x5000 screen when it is a list. */
    public static String texts(View view) {
        // Only a list needs the layout pass, because rows are created by layout; items below 5000
        // px never appear in the result.
        if (view instanceof RecyclerView) {
            layout(view, 5000);
        }
        List<String> out = new ArrayList<>();
        collectTexts(view, true, out);
        // Empty texts are dropped before joining, so an empty text between A and B gives A|B.
        out.removeIf(String::isEmpty);
        return String.join("|", out);
    }

    /** Lays the view out on a 1080 wide screen of the given height. */
    public static void layout(View view, int height) {
        // EXACTLY specs fix the size, whatever the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    public static int count(RecyclerView list) {
        // Counts the adapter's items, whether bound or not, and gives 0 while no adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first view of the type under the view whose text is the given one (any text when null). */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        // A text may only be given with a TextView type, because the cast fails for other views.
        // The view is tested before its children, so the first match in depth-first order wins.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list of the search's composite tab (news, services, leaders...), or null before it shows. */
    public static RecyclerView compositeSearchList(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first such fragment whose view exists; a fragment whose view is not
            // created yet is skipped.
            if (f instanceof CompositeSearchFragment && f.getView() != null) {
                return f.getView().findViewById(cn.com.elrotor.mobile.xhnsearch.R.id.recyclerView);
            }
        }
        return null;
    }

    /** The points popup (under the view) whose message is the given one, or null. */
    public static View popupOf(View view, String message) {
        // The view with the toast_text id must be a TextView. The popup is its parent, or the text
        // view itself when it is the root of its window.
        if (view.getId() == R.id.toast_text && message.equals(((TextView) view).getText().toString())) {
            return view.getRootView() == view ? view : (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = popupOf(((ViewGroup) view).getChildAt(i), message);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Puts the device on Wi-Fi, where videos play at once: once the agreed init of an earlier test
     * has set DKPlayer up (once a process), a mobile network asks first.
     */
    public static void onWifi() {
        // Subtype 0 and isAvailable true; from then on the app sees a connected Wi-Fi network.
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The text of the latest toast (MyToast may show its text in a view of its own). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A custom view is read whole with visibility ignored; a plain toast gives its text
        // directly.
        if (toast.getView() != null) {
            List<String> out = new ArrayList<>();
            collectTexts(toast.getView(), false, out);
            out.removeIf(String::isEmpty);
            return String.join("|", out);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** A callback that keeps the last answer (success or failure) the model gave. */
    public static final class Answer<T> implements BaseCallbackInterface<T> {
        /**
         * Each answer overwrites the last one; volatile, so the test thread sees a value set on
         * another thread.
         */
        public volatile T value;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onFailure(T t) {
            value = t;
        }

        @Override
        public void onFinish() {
        }
    }

    /** Registers a new user as the register screen does (SMS code, then register); it is logged in. */
    public static void register(String phone, String password) throws Exception {
        // The code request is not waited for. smsCode polls the server until a code for this phone
        // exists, and register then uses it.
        new SMSCodeModel(BaseApplication.INSTANCE).sendSmsCode(phone, "1", new Answer<>());
        new UserRegisterModel(BaseApplication.INSTANCE).register(phone, "", password, smsCode(phone), new Answer<>());
        // If isLogin is already true from an earlier login, the wait passes at once, so register
        // expects no user to be logged in.
        if (!waitUntil(SharedPreferencesTools::isLogin)) {
            throw new AssertionError("registering " + phone + " failed");
        }
    }

    /** Logs the user in as the login screen does (the model keeps the session in "USERINFO"). */
    public static void login(String phone, String password) throws Exception {
        new UserLoginModel(BaseApplication.INSTANCE).login(phone, password, new Answer<>());
        if (!waitUntil(SharedPreferencesTools::isLogin)) {
            throw new AssertionError("login of " + phone + " failed");
        }
    }

    /** Logs the local server's own user (13800000001) in. */
    public static void login() throws Exception {
        login("13800000001", "123456");
    }

    /** Asks the local server as the app would; its answer. */
    public static JsonObject call(String method, String path, String form) throws Exception {
        // path is appended as it is, so localBaseUrl must end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(BaseNetworkApi.localBaseUrl + path).openConnection();
        c.setRequestMethod(method);
        // A null form sends no body, as for GET; a form that is given must already be URL-encoded.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // An HTTP error status makes getInputStream throw IOException, and an answer that is not a
        // JSON object makes Gson throw IllegalStateException.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Posts a comment on the news item as the local server's user (logged in for it); its id. */
    public static String postComment(String newsId, String content) throws Exception {
        if (!SharedPreferencesTools.isLogin()) {
            login();
        }
        // Only content is URL-encoded, so a content of a b is sent as a+b. newsId goes in as it is
        // and must need no encoding. The comment id is read from data.ID.
        return call("POST", "cloud/comment/save", "id=" + newsId + "&type=0&content=" + URLEncoder.encode(content, "UTF-8")
                + "&authToken=" + SharedPreferencesTools.getUserInfo("oauth_token")).getAsJsonObject("data").get("ID").getAsString();
    }

    /** Files a complaint through the app's model: "ok:" or "fail:" with the server's message. */
    public static String submitComplaint(String title, String content) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        // The contact and category values are fixed; only title and content vary.
        new XiangWenAddComplaintModel().addComplaint("1", title, content, "王先生", "13800000001", "2", "1", "1", "",
                "", "", new BaseCallbackInterface<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        result.set("ok:" + bean.message);
                    }

                    @Override
                    public void onFailure(BaseBean bean) {
                        result.set("fail:" + bean.message);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
        // A timeout leaves result null, and that null is what the caller gets.
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * The witness detail as the witness list opens it at one of the server's first page of videos
     * (the device's media player knowing them all); the videos are its "videoList".
     */
    public static Intent witnessDetail(int index) throws InterruptedException {
        WitnessVideoListModelV2 model = new WitnessVideoListModelV2("0");
        model.load();
        // Expects exactly 3 videos on the first page. With any other count the wait runs its full
        // 10 s and the list is used as it is.
        waitUntil(() -> model.getWitnesses().size() == 3);
        ArrayList<Witness> videos = model.getWitnesses();
        for (Witness video : videos) {
            // Each URL is registered with a 10000 ms duration and no preparation delay, so the
            // shadow player can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.video), new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
        // index and page go as strings; rTime is the description the model kept from the load.
        return new Intent(RuntimeEnvironment.getApplication(), WitnessDetailActivity.class)
                .putExtra("index", String.valueOf(index)).putExtra("classId", "0").putExtra("order", "0")
                .putExtra("page", "1").putExtra("rTime", model.getDescription()).putExtra("videoList", videos);
    }

    /** A field of the in-process local server's store (its seed, news, files...), for data a test needs. */
    public static Object serverStore(String name) throws ReflectiveOperationException {
        // server is a static field, read with get(null); a wrong field name throws
        // NoSuchFieldException.
        Field server = TestXApplication.class.getDeclaredField("server");
        server.setAccessible(true);
        Field store = LocalServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object st = store.get(server.get(null));
        Field field = st.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(st);
    }

    /** The last SMS code the local server sent to the phone, waited for (null when none comes within 10 s). */
    public static String smsCode(String phone) throws Exception {
        Field field = TestXApplication.class.getDeclaredField("server");
        field.setAccessible(true);
        LocalServer server = (LocalServer) field.get(null);
        String[] code = new String[1];
        // Returns the last code the server holds for the phone, so a code sent earlier for the
        // same phone comes back at once.
        waitUntil(() -> (code[0] = server.smsCode(phone)) != null);
        return code[0];
    }
}
