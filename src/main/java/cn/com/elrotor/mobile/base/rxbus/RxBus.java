/*
 * Keeps a map, in registration order, from each subscriber to its @Subscribe methods. These are
 * found once, at register time, across the class and its superclasses. post only queues a runnable
 * on the main looper, even when called on the main thread, so delivery always happens after the
 * posting code returns. Delivery works on a snapshot of the map, so objects registered during a
 * delivery miss that event.
 */
package cn.com.elrotor.mobile.base.rxbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus: register(obj) subscribes the object's @Subscribe methods, post(event) calls every
 * subscribed method whose parameter type accepts the event, on the main thread once the poster's
 * own step has run (a poster may store what the subscribers read after posting).
 */
public class RxBus {
    private static final String TAG = "RxBus";
    /**
     * volatile makes the double-checked locking in getDefault publish a fully built instance.
     */
    private static volatile RxBus defaultInstance;

    /**
     * Keys are compared with equals and hashCode, so two subscribers that are equal count as one
     * registration.
     */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        // A second register of the same object is ignored, so its methods are scanned only once.
        if (subscriber == null || subscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Methods with zero or several parameters are skipped even if annotated.
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    // Lets private subscriber methods be called.
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unRegister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(event);
            }
        });
    }

    private void deliver(Object event) {
        List<Map.Entry<Object, List<Method>>> entries;
        synchronized (this) {
            entries = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : entries) {
            synchronized (this) {
                // 分发过程中被注销的订阅者不再收到事件
                if (!subscribers.containsKey(entry.getKey())) {
                    continue;
                }
            }
            for (Method method : entry.getValue()) {
                // An event also reaches methods whose parameter is a supertype or interface of it.
                // A primitive parameter type never matches.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (Exception e) {
                        // A subscriber that throws is logged, and the remaining methods and
                        // subscribers still receive the event.
                        Log.e(TAG, "deliver " + event.getClass().getName() + " to " + method, e);
                    }
                }
            }
        }
    }
}
