/*
 * Forwards analytics calls to an IUmengAutoService found by VocServiceLoader, skipping each call
 * when no service was loaded. Timed events live in a static map keyed by event id: onEventBegin
 * stores the params and start time, and onEventEnd reports the elapsed milliseconds and drops the
 * entry. createInstance builds the single instance under a class lock and registers it with
 * Monitor.Ext so that Monitor.getManager can return it.
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.router.umeng.IUmengAutoService;

import java.util.HashMap;
import java.util.Map;

public class MonitorManagerImpl implements MonitorManager {

    private static MonitorManagerImpl instance;

    /**
     * Description: 多次页面产生事件，使用此集合保存事件
     */
    private static final Map<String, UmengEvent> events = new HashMap<>();

    /**
     * Description: 1. 创建类对象 2. 设置拓展类管理类的管理类
     */
    static void createInstance() {
        if (instance == null) {
            synchronized (MonitorManagerImpl.class) {
                if (instance == null) {
                    instance = new MonitorManagerImpl();

                    Monitor.Ext.setManager(instance);
                }
            }
        }
    }

    private final IUmengAutoService umengService;

    public MonitorManagerImpl() {
        umengService = VocServiceLoader.load(IUmengAutoService.class);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onEvent(String eventId, Map<String, String> params) {
        // Events with an empty map are not sent; a null map throws NullPointerException.
        if (params.size() > 0) {
            if (umengService != null) {
                umengService.onEvent(eventId, params);
            }
        }
    }


    @Override
    public void onPageStart(String pageName) {
        if (umengService != null) {
            umengService.onPageStart(pageName);
        }
    }

    @Override
    public void onEventEnd(String eventId) {
        // An end with no matching begin is ignored. Example: a begin at 1000 ms and an end at 3500
        // ms report 2500, the long difference cast to int. The entry is removed even when no
        // service exists.
        if (!TextUtils.isEmpty(eventId) && events.containsKey(eventId)) {
            UmengEvent event = events.get(eventId);
            if (event.startTime > 0) {
                if (umengService != null) {
                    umengService.onEventDuration(eventId, event.params,
                            (int) (System.currentTimeMillis() - event.startTime));
                }
            }
            events.remove(eventId);
        }

    }

    @Override
    public void onEventBegin(String eventId, Map<String, String> params) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // A repeated begin for the same id restarts its timer. Null params become an empty map, so
        // onEventEnd always has a map to pass on.
        events.remove(eventId);
        if (params == null) {
            params = new HashMap<>();
        }
        UmengEvent event = new UmengEvent();
        event.eventId = eventId;
        event.params = params;
        event.startTime = System.currentTimeMillis();
        events.put(eventId, event);
    }

    @Override
    public void onPause(Context context) {
        if (umengService != null) {
            umengService.onPause(context);
        }
    }

    @Override
    public void onResume(Context context) {
        if (umengService != null) {
            umengService.onResume(context);
        }
    }
}
