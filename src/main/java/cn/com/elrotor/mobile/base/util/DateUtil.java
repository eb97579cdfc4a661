/*
 * Formats timestamps in two text patterns, both through toDate, which accepts either seconds or
 * milliseconds.
 */
package cn.com.elrotor.mobile.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 时间格式化；时间戳可以是秒或毫秒
 */
public class DateUtil {
    private DateUtil() {
    }

    /**
     * @return yyyy-MM-dd HH:mm
     */
    public static String getDateToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(toDate(time));
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String getDateToDayString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(toDate(time));
    }

    /**
     * For example, 1600000000 is below the threshold and becomes 1600000000000 ms, while a
     * millisecond value of that size passes through unchanged.
     */
    private static Date toDate(long time) {
        // 小于10^11的按秒处理
        return new Date(time < 100000000000L ? time * 1000 : time);
    }
}
