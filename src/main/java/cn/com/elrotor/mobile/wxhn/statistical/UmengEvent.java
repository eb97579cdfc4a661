/*
 * Holds one timed event's id, params and start time in public, mutable fields.
 */
package cn.com.elrotor.mobile.wxhn.statistical;

import java.util.Map;

/**
 * 一个计时中的统计事件
 */
public class UmengEvent {
    public String eventId;
    public Map<String, String> params;
    public long startTime;
}
