/*
 * Looks up the system input method manager and sets two of its view fields to null by reflection,
 * so a finished activity is no longer reachable through them. Each field is tried on its own, so a
 * field that is absent or refused leaves the other one still cleared.
 */
package cn.com.elrotor.mobile.wxhn.utils;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * The input method manager keeps the last focused view, and with it a destroyed activity, alive:
 * its references are cleared when the main activity goes away.
 */
public final class IMMLeaks {
    private IMMLeaks() {
    }

    public static void fixLeaks(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String name : new String[]{"mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                // Lets set() write a field that is not public.
                field.setAccessible(true);
                field.set(imm, null);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // not on this platform version
            }
        }
    }
}
