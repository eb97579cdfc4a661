/*
 * Static entry point for analytics: buildParams makes a string map of event parameters, and
 * getManager returns the shared MonitorManager, creating MonitorManagerImpl on first use.
 * createInstance registers itself through Ext.setManager, which is why getManager can read
 * Ext.manager again right after calling it.
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import android.annotation.SuppressLint;
import android.util.Log;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 友盟的封装
 * */

public class Monitor {
    private Monitor() {
    }

    private static final String TAG = "Monitor";
    private static final String CHANNEL_ID = "android";

    /**
     * Description: 多参数构建HashMap，剔除掉key或value为空的
     * */
    @SafeVarargs
    @SuppressLint("CheckResult")
    public static Map<String, String> buildParams(Pair<String, Object>... pairs) {
        Map<String, String> map = new HashMap<>();
        map.put("channel_id", CHANNEL_ID);
        int length = pairs.length;
        for (int with = 0; with < length; with++) {
            Pair pair = pairs[with];
            // Pairs with a null key or value are dropped. Values go through String.valueOf, and a
            // later pair with an existing key overwrites it, channel_id included.
            if (pair.first == null || pair.second == null) {
                continue;
            }
            try {
                map.put((String) pair.first, String.valueOf(pair.second));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "统计参数报错，请查看");
            }
        }
        return map;
    }

    /**
     * Description: 获取管理类
     */
    public static MonitorManager getManager() {
        // A manager set earlier through Ext.setManager is returned as is, and no default is
        // created.
        if (Monitor.Ext.manager == null) {
            MonitorManagerImpl.createInstance();
        }
        return Monitor.Ext.manager;
    }

    /**
     * Description: 内部类拓展功能，保存统计管理类，通过getManager来获取
     */
    public static final class Ext {
        private static MonitorManager manager;

        /**
         * Description: 设置内部管理
         *
         * @param managerImpl 管理类接口的实现类 {@link MonitorManagerImpl}
         */
        public static void setManager(MonitorManager managerImpl) {
            manager = managerImpl;
        }
    }
}
