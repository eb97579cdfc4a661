package cn.com.elrotor.loginutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.elrotor.loginutil.model.SMSCodeModel;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.loginutil.model.UserRegisterModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.wxhn.application.TestXApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account tests share: waiting for the server's answers on the main looper, the latest
 * toast, and the SMS code the local server "sent" (it prints it, as an SMS gateway would deliver it).
 */
public final class AccountTestSupport {
    private AccountTestSupport() {
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Adds the texts of the view and of the views inside it to out: all, or only those not set invisible. */
    public static void collectTexts(View view, boolean visibleOnly, List<String> out) {
        if (view instanceof TextView && (!visibleOnly || view.getVisibility() == View.VISIBLE)) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), visibleOnly, out);
            }
        }
    }

    /**
     * Puts the device on Wi-Fi, where videos play at once: once the agreed init of an earlier test
     * has set DKPlayer up (once a process), a mobile network asks first.
     */
    public static void onWifi() {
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
        if (toast.getView() != null) {
            List<String> out = new ArrayList<>();
            collect(toast.getView(), out);
            return String.join("|", out);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A callback that keeps the last answer (success or failure) the model gave. */
    public static final class Answer<T> implements BaseCallbackInterface<T> {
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
        Answer<Object> sms = new Answer<>();
        new SMSCodeModel(BaseApplication.INSTANCE).sendSmsCode(phone, "1", sms);
        waitUntil(() -> sms.value != null);
        new UserRegisterModel(BaseApplication.INSTANCE).register(phone, "", password, smsCode(phone), new Answer<>());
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

    /** The last SMS code the local server sent to the phone. */
    public static String smsCode(String phone) throws Exception {
        Field field = TestXApplication.class.getDeclaredField("server");
        field.setAccessible(true);
        return ((LocalServer) field.get(null)).smsCode(phone);
    }
}
