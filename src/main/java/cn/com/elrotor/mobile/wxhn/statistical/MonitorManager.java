package cn.com.elrotor.mobile.wxhn.statistical;

import android.content.Context;

import java.util.Map;

/**
 * 统计管理类接口，实现类见 {@link MonitorManagerImpl}
 */
public interface MonitorManager {
    void onEvent(String eventId, Map<String, String> params);

    void onPageStart(String pageName);

    void onEventBegin(String eventId, Map<String, String> params);

    void onEventEnd(String eventId);

    void onPause(Context context);

    void onResume(Context context);
}
