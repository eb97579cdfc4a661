/*
 * Turns media durations, Date objects and epoch timestamps into display strings: fixed patterns,
 * relative phrases such as minutes ago or later, today and yesterday labels, and weekday names.
 * The timestamp entry points take epoch seconds, format them through formatDateTime, parse the
 * text back with the same shared formatter, and pass the Date to formatSmartDate or
 * formatRelativeDate. Those two measure the gap to the current clock in milliseconds and cut it
 * into units with the private toX helpers, which truncate. The static SimpleDateFormat fields are
 * built once and reused, and results follow the device's default time zone and clock.
 */
package cn.com.elrotor.mobile.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Millisecond spans used as bucket thresholds, each built from the one above it, e.g.
     * DAY_MILLIS is 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long MINUTE_MILLIS = 60 * 1000;

    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;

    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    private static final long WEEK_MILLIS = 7 * DAY_MILLIS;

    /**
     * Suffixes appended directly after a count, so a gap of 5 minutes in the past renders as 5
     * followed by MINUTE_AGO with no space.
     */
    private static final String SECOND_AGO = "秒前";

    private static final String MINUTE_AGO = "分钟前";

    private static final String HOUR_AGO = "小时前";

    private static final String DAY_AGO = "天前";

    private static final String MONTH_AGO = "月前";

    private static final String YEAR_AGO = "年前";

    private static final String SECOND_LATER = "秒后";

    private static final String MINUTE_LATER = "分钟后";

    private static final String HOUR_LATER = "小时后";

    private static final String DAY_LATER = "天后";

    /**
     * In MONTH_DAY_PATTERN and YEAR_MONTH_DAY_PATTERN, the Chinese characters between fields are
     * not pattern letters, so SimpleDateFormat copies them through as literal text.
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String MONTH_DAY_PATTERN = "MM月dd日";

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private static final String YEAR_MONTH_DAY_PATTERN = "yyyy年MM月dd日";

    /**
     * Created at class load with the default locale and the time zone current at that moment, then
     * reused by every method that names these fields.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
            DATE_TIME_PATTERN);

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat MONTH_DAY_FORMAT = new SimpleDateFormat(
            MONTH_DAY_PATTERN);

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            DATE_PATTERN);


    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat YEAR_MONTH_DAY_FORMAT = new SimpleDateFormat(
            YEAR_MONTH_DAY_PATTERN);

    /**
     * 将音频、视频总时长长转换为时分秒的格式 总时长小于1时长，返回00：01
     *
     * @param duration 单位秒
     * @return 结果 一个小时以下的格式为：02:25（两分25秒）， 一个小时以上的格式为：01:02:25（一个小时2分25秒）
     */
    public static String formatDuration(Integer duration) {
        //兼容处理， 如果媒体总时长小于1时长，返回00:01，防止后台传过来空值或者不合法的值
        if (duration == null || duration < 1)
            return "00:01";

        int hour,minute,second;
        // Whole hours come from integer division; the remainder is the seconds within the last
        // hour, split into minutes and seconds. Example: 3745 gives hours 1, remainder 145, minute
        // 2, second 25.
        int hours = duration / 3600;
        int minutes = duration % 3600;
        minute = minutes / 60;
        second = minutes % 60;
        hour = hours;
        // The hour field appears only when at least one whole hour exists, so 145 gives 02:25 and
        // 3745 gives 01:02:25; %02d is a minimum width, so 100 or more hours print all their
        // digits.
        if (hour<=0){
            return String.format("%02d:%02d", minute, second);
        }else {
            return String.format("%02d:%02d:%02d", hour,minute, second);
        }
    }


    /**
     * 相对时间：一天以内显示多少秒/分钟/小时前（或后），超出一天显示月日
     *
     * @param date
     * @return
     */
    public static String formatRelativeDate(Date date) {
        // Positive delta means the date lies in the past and negative means the future, in
        // milliseconds measured against the clock at call time; a null date throws
        // NullPointerException here.
        long delta = new Date().getTime() - date.getTime();

        // Future dates less than 24 hours away get a later suffix; any date a day or more away in
        // either direction falls through to the month-day label at the end.
        if (delta < 0L) {
            if (delta > -1L * MINUTE_MILLIS) {
                long seconds = toSeconds(delta);
                return (seconds <= 0 ? 1 : seconds) + SECOND_LATER;
            }
            if (delta > -60L * MINUTE_MILLIS) {
                long minutes = toMinutes(delta);
                return (minutes <= 0 ? 1 : minutes) + MINUTE_LATER;
            }
            if (delta > -24L * HOUR_MILLIS) {
                long hours = toHours(delta);
                return (hours <= 0 ? 1 : hours) + HOUR_LATER;
            }
        } else {
            // The past branch picks the first threshold the gap stays under, and a zero count is
            // shown as 1. Example: delta 150,000 ms is under 60 minutes, and toMinutes gives
            // 150,000 / 1000 / 60 = 2, so the result is 2 with MINUTE_AGO.
            if (delta < 1L * MINUTE_MILLIS) {
                long seconds = toSeconds(delta);
                return (seconds <= 0 ? 1 : seconds) + SECOND_AGO;
            }
            if (delta < 60L * MINUTE_MILLIS) {
                long minutes = toMinutes(delta);
                return (minutes <= 0 ? 1 : minutes) + MINUTE_AGO;
            }
            if (delta < 24L * HOUR_MILLIS) {
                long hours = toHours(delta);
                return (hours <= 0 ? 1 : hours) + HOUR_AGO;
            }
        }
        // Shows only month and day, so a date from an earlier year gives no sign of its year.
        return MONTH_DAY_FORMAT.format(date);
    }

    /**
     * 智能日期：1分钟内显示刚刚，1小时内显示多少分钟前，24小时内显示多少小时前，超出24小时按应用配置显示天数或日期
     *
     * @param date
     * @param limit24Hours 为true时部分版本超出24小时返回空字符串
     * @param isSearch     搜索界面
     * @return
     */

    public static String formatSmartDate(Date date, boolean limit24Hours,
                                         boolean isSearch) {
        // A future date gives a negative delta, which is below the first threshold and so returns
        // the just-now text.
        long delta = new Date().getTime() - date.getTime();
        //当年
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        // The calendar years of the date and of now are read as text in the default time zone;
        // they are compared only in the last branch, to decide whether the year is shown.
        int currentYear = Integer.valueOf(formatter.format(date));
        int sysCurrentYear = Integer.valueOf(formatter.format(new Date()));
        if (delta < 1L * MINUTE_MILLIS) {
            long seconds = toSeconds(delta);
            return "刚刚";
        }
        if (delta < 60L * MINUTE_MILLIS) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + MINUTE_AGO;
        }
        // Example: delta 14,340,000 ms (3 h 59 min) fails the 60-minute test and passes this one;
        // toHours gives 14,340,000 / 1000 / 60 / 60 = 3, because each division truncates and never
        // rounds up.
        if (delta < 24L * HOUR_MILLIS) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + HOUR_AGO;
        }
        // From one day on, the output depends on app-wide settings: the
        // BaseApplication.sIsXinhunan flag is checked first, then the time_type integer resource,
        // and the last branch covers everything else.
        if (BaseApplication.sIsXinhunan) {
            // Under this flag, limit24Hours makes any item a day or older render as the empty
            // string; otherwise isSearch chooses the full yyyy-MM-dd form over month-day.
            if (limit24Hours) {
                return "";
            }
            if (isSearch) {
                return DATE_FORMAT.format(date);
            } else {
                return MONTH_DAY_FORMAT.format(date);

            }

        } else if (BaseApplication.INSTANCE.getApplicationContext().getResources().getInteger(R.integer.time_type) == 1) {//1=年/月/日
            // Example: delta of 50 hours gives toDays = 50 / 24 = 2, so 2 with DAY_AGO; from 72
            // hours on, the plain yyyy-MM-dd date is used.
            if (delta < 3L * 24L * HOUR_MILLIS) {//三天以内
                long days = toDays(delta);
                return (days <= 0 ? 1 : days) + DAY_AGO;
            }
            return DATE_FORMAT.format(date);

        } else {
            // Any gap from 24 hours up to 48 hours reads as one day ago, with no count computed.
            if (delta < 48L * HOUR_MILLIS) {//48小时以内
                return 1 + DAY_AGO;
            }
            // The year is added only when the date falls in an earlier calendar year, so a
            // late-December item viewed in January shows year, month and day.
            if (currentYear < sysCurrentYear) {//隔年的时候显示如2017年02月01日
                return YEAR_MONTH_DAY_FORMAT.format(date);

            } else
                return MONTH_DAY_FORMAT.format(date);

        }

    }

    /**
     * 将时间戳转换成字符串
     *
     * @param time
     * @param format yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String formatTime(long time, String format) {
        // Unlike most methods here, time is already in milliseconds. An invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException, which is not caught.
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * 日期统一格式
     *
     * @param milSecond
     * @return example:10月17日
     */
    public static String formatDayLabel(long milSecond) {
        long time = System.currentTimeMillis();
        Date currentDate = new Date(time);
        // The argument is epoch seconds and is multiplied by 1000 to get the Date's milliseconds.
        Date milSecondDate = new Date(milSecond * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        // Year, month (1 to 12) and day of both the target and now are read by formatting each
        // field to text and parsing it back, all in the default time zone.
        int year = Integer.valueOf(formatter.format(milSecondDate));

        formatter = new SimpleDateFormat("MM");
        int month = Integer.valueOf(formatter.format(milSecondDate));

        formatter = new SimpleDateFormat("dd");
        int day = Integer.valueOf(formatter.format(milSecondDate));

        Date sysDate = new Date(System.currentTimeMillis());
        formatter = new SimpleDateFormat("yyyy");
        int nowYear = Integer.valueOf(formatter.format(sysDate));

        formatter = new SimpleDateFormat("MM");
        int nowMonth = Integer.valueOf(formatter.format(sysDate));

        formatter = new SimpleDateFormat("dd");
        int nowDay = Integer.valueOf(formatter.format(sysDate));


        // Within one year, yesterday is found in two ways. It is either the last day of the
        // previous month when today is the 1st, or a day number one below today's in the same
        // month.
        if (nowYear == year) {//同年
            if ((nowMonth - month) == 1) {//后台传递的时间是上个月
                //月初并且是月末是昨天
                if (nowDay == 1) {
                    // Month lengths: this group has 31 days, the next group has 30, and the
                    // remaining case is February, whose length depends on leap years.
                    if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                        if (day == 31) {
                            return "昨天";
                        }
                    } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                        if (day == 30) {
                            return "昨天";
                        }
                    } else {
                        //闰年
                        if ((year % 400) == 0) {
                            if (day == 29) {
                                return "昨天";
                            }
                        } else if (year % 4 == 0 && year % 100 != 0) {
                            if (day == 29) {
                                return "昨天";
                            }
                        } else {
                            if (day == 28) {
                                return "昨天";
                            }
                        }
                    }

                }
            } else if (nowMonth == month) {//同月
                // Example: today the 17th and the date the 16th gives a difference of 1, which is
                // yesterday. A difference of 0 is today, and a later day this month (negative
                // difference) falls through to the month-day label.
                if ((nowDay - day) == 1) {//昨天
                    return "昨天";
                } else if ((nowDay - day) == 0) {//今天
                    return "今天";
                }
            }

            // The label covers dates in the same year that are neither today nor yesterday. Month
            // 03 renders as 3 after the strip below, while a leading zero in the day stays.
            String ndate = new SimpleDateFormat("MM月dd日").format(milSecondDate);//月份以0开头时去掉这个0
            // indexOf returning 0 proves the first zero is the very first character, so
            // replaceFirst removes exactly that one and leaves, for example, a month of 10
            // untouched.
            if (ndate.indexOf("0") == 0) {
                return ndate.replaceFirst("0", "");
            }
            return ndate;

        } else {//不同年
            //如果是元旦，并且是12月31日，返回昨天
            if ((nowYear - year) == 1) {
                // Across a year boundary, only the pair of December 31 and today being January 1
                // counts as yesterday.
                if (month == 12 && nowMonth == 1 && nowDay == 1 && day == 31) {
                    return "昨天";
                }
            }
        }
        // Reached for every date in another year, except December 31 when today is January 1.
        return new SimpleDateFormat("yyyy年MM月dd日").format(milSecondDate);//如2016年10月24日
    }


    /**
     * 时分
     *
     * @param milSecond
     * @return example:08:30
     */
    public static String formatHourMinute(long milSecond) {

        // Input is epoch seconds. The result is 24-hour time in the default time zone with the
        // date dropped, so two different days at the same hour give the same text.
        Date milSecondDate = new Date(milSecond * 1000);
        return new SimpleDateFormat("HH:mm").format(milSecondDate);


    }


    /**
     * 显示日期（秒）
     */
    public static String formatDayLabelWithTime(long epochSecond) {
        long time = System.currentTimeMillis();
        Date currentDate = new Date(time);
        // Same today and yesterday rules as formatDayLabel, but the label is collected in
        // dateString instead of returned early, so the time can be appended afterwards.
        Date milSecondDate = new Date(epochSecond * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(formatter.format(milSecondDate));

        formatter = new SimpleDateFormat("MM");
        int month = Integer.valueOf(formatter.format(milSecondDate));

        formatter = new SimpleDateFormat("dd");
        int day = Integer.valueOf(formatter.format(milSecondDate));

        Date sysDate = new Date(System.currentTimeMillis());
        formatter = new SimpleDateFormat("yyyy");
        int nowYear = Integer.valueOf(formatter.format(sysDate));

        formatter = new SimpleDateFormat("MM");
        int nowMonth = Integer.valueOf(formatter.format(sysDate));

        formatter = new SimpleDateFormat("dd");
        int nowDay = Integer.valueOf(formatter.format(sysDate));

        // Stays empty unless a today or yesterday case below matches; its emptiness then picks the
        // output shape.
        String dateString = "";

        if (nowYear == year) {//同年
            if ((nowMonth - month) == 1) {//后台传递的时间是上个月
                //月初并且是月末是昨天
                if (nowDay == 1) {
                    if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                        if (day == 31) {
                            dateString = "昨天";
                        }
                    } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                        if (day == 30) {
                            dateString = "昨天";
                        }
                    } else {
                        //闰年
                        if ((year % 400) == 0) {
                            if (day == 29) {
                                dateString = "昨天";
                            }
                        } else if (year % 4 == 0 && year % 100 != 0) {
                            if (day == 29) {
                                dateString = "昨天";
                            }
                        } else {
                            if (day == 28) {
                                dateString = "昨天";
                            }
                        }
                    }

                }
            } else if (nowMonth == month) {//同月
                if ((nowDay - day) == 1) {//昨天
                    dateString = "昨天";
                } else if ((nowDay - day) == 0) {//今天
                    dateString = "今天";
                }
            }
        } else {//不同年
            //如果是元旦，并且是12月31日，返回昨天
            if ((nowYear - year) == 1) {
                if (month == 12 && nowMonth == 1 && nowDay == 1 && day == 31) {
                    dateString = "昨天";
                }
            }
        }
        // With no label, the result is the full date and time as yyyy-MM-dd HH:mm, even for
        // another day of the current year. With a label, it is the label, a space and HH:mm.
        if (TextUtils.isEmpty(dateString)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(milSecondDate);
        } else {
            return dateString + " " + new SimpleDateFormat("HH:mm").format(milSecondDate);
        }
    }


    /**
     * 根据长整型的时间，返回标准日期
     *
     * @param epochSecond
     * @return
     */
    public static String formatDateTime(long epochSecond) {
        // Converts epoch seconds with the shared DATE_TIME_FORMAT; the result stays null if
        // formatting throws, because the exception is printed and not rethrown.
        String str = null;
        try {
            str = DATE_TIME_FORMAT.format(new Date(epochSecond * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 根据格式格式化时间
     *
     * @param cc_time
     * @param patten
     * @return
     */
    public static String formatWithPattern(long cc_time, String patten) {
        // cc_time is in seconds. Any failure, such as a null or invalid patten, is swallowed and
        // returns the empty string rather than null.
        String str = "";
        try {
            str = new SimpleDateFormat(patten).format(new Date(cc_time * 1000));
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * 根据长整型的时间，返回格式化日期（yyyy-mm-dd）
     *
     * @param epochSecond
     * @return
     */
    public static String formatDate(long epochSecond) {
        // Same seconds-to-text path as formatDateTime but date only; returns null on failure.
        String str = null;
        try {
            str = DATE_FORMAT.format(new Date(epochSecond * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 返回当前时间的时间戳
     *
     * @return 当前时间的时间戳
     */
    public static String currentTimestamp() {
        // Milliseconds as decimal text, whereas most methods here take seconds.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 根据时间戳，返回时间对应的 智能日期（使用formatSmartDate）
     *
     * @param posttimestamp
     * @return
     */
    public static String formatSmartTimestamp(long posttimestamp) {
        // Zero and negative timestamps give the empty string. Otherwise the seconds are formatted
        // and then parsed back with the same shared formatter into a Date for formatSmartDate with
        // both flags false, and a ParseException also ends in the empty string.
        if (posttimestamp > 0) {
            try {
                String posttimestampstr = formatDateTime(posttimestamp);
                Date displaydate = DATE_TIME_FORMAT.parse(posttimestampstr);
                return formatSmartDate(displaydate, false, false);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 根据搜索返回时间对应的 智能日期（使用formatSmartDate）
     *
     * @param posttimestamp
     * @return
     */
    public static String formatSearchTimestamp(long posttimestamp) {
        // Same path as formatSmartTimestamp except isSearch is true. This only changes output
        // under the sIsXinhunan flag, for items a day or older.
        if (posttimestamp > 0) {
            try {
                String posttimestampstr = formatDateTime(posttimestamp);
                Date displaydate = DATE_TIME_FORMAT.parse(posttimestampstr);
                return formatSmartDate(displaydate, false, true);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 根据时间戳，返回时间对应的相对时间（使用formatRelativeDate）
     *
     * @param posttimestamp
     * @return
     */
    public static String formatRelativeTimestamp(long posttimestamp) {
        // Same formatting round trip, but feeds formatRelativeDate, so items a day or more away
        // show month and day.
        if (posttimestamp > 0) {
            try {
                String posttimestampstr = formatDateTime(posttimestamp);
                Date displaydate = DATE_TIME_FORMAT.parse(posttimestampstr);
                return formatRelativeDate(displaydate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 根据时间戳，返回带24小时限制的智能日期（使用formatSmartDate）
     *
     * @param posttimestamp
     * @return
     */
    public static String formatLimitedTimestamp(long posttimestamp) {
        // limit24Hours is true, so under the sIsXinhunan flag items a day or older become the
        // empty string. In the other configurations the flag has no effect.
        if (posttimestamp > 0) {
            try {
                String posttimestampstr = formatDateTime(posttimestamp);
                Date displaydate = DATE_TIME_FORMAT.parse(posttimestampstr);
                return formatSmartDate(displaydate, true, false);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 根据时间戳获取中文表示的星期
     *
     * @param epochSecond
     * @return
     */
    public static String getChineseWeekday(long epochSecond) {
        String dateString = "周日";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(epochSecond * 1000));

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH); // 注意：calendar.MONTH返回的值是 0-11。0表示 一月
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayofweek = calendar.get(Calendar.DAY_OF_WEEK); // 注意：calendar.DAY_OF_WEEK返回的值是 1-7。1表示 星期日

        // Values 1 to 6 each have a case and the default covers 7, Saturday, so the initial value
        // of dateString is always replaced.
        switch (dayofweek) {
            case 1:
                dateString = "周日";
                break;
            case 2:
                dateString = "周一";
                break;
            case 3:
                dateString = "周二";
                break;
            case 4:
                dateString = "周三";
                break;
            case 5:
                dateString = "周四";
                break;
            case 6:
                dateString = "周五";
                break;
            default:
                dateString = "周六";
                break;
        }
        return dateString;
    }

    /**
     * Both strings are parsed as yyyy-MM-dd midnights in the default time zone; the result is true
     * only when date1 is strictly earlier, so equal dates give false.
     */
    public static boolean isDateBefore(String date1, String date2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//用来把字符串转化成数据的格式
        Date mm = null, nn = null;
        try {
            mm = sdf.parse(date1);
            nn = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if ((mm.getTime() < nn.getTime()) && (mm.getTime() < nn.getTime())) {
            //date1早于date2
            return true;
        }
        return false;
    }

    /**
     * Both millisecond values are formatted with a seconds-resolution pattern and parsed back,
     * dropping milliseconds, before comparing calendar days. Any exception is printed and gives
     * false.
     */
    public static boolean isSameDay(Long now, Long start_time) {
        try {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");//用来把字符串转化成数据的格式
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");//用来把字符串转化成数据的格式
            // DateFormat.format(Object) accepts a Number and reads it as milliseconds since the
            // epoch.
            String now_timestamp = dateFormat.format(now);
            String start_timestamp = dateFormat2.format(start_time);
            Date now1 = dateFormat.parse(now_timestamp);
            Date start1 = dateFormat2.parse(start_timestamp);
            cal1.setTime(now1);
            cal2.setTime(start1);
            return isSameDay(cal1, cal2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Same day means equal era, year and day-of-year in each Calendar's own time zone; null on
     * either side gives false.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {

        if (cal1 != null && cal2 != null) {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        } else {
            return false;
        }
    }


    private static long toYears(long date) {
        return toMonths(date) / 365L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    /**
     * Base of the truncating chain used by the relative formatters. Each step is integer division
     * toward zero, so 119,999 ms is 119 seconds and then 1 minute.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    /**
     * A month is counted as 30 days, so 59 days gives 1.
     */
    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }
}
