/*
 * Adds and removes alarm-bearing events in the system calendar through its content provider.
 * addReminderEvent finds or creates a calendar, inserts an event, and then inserts a reminder that
 * needs the new event's id. deleteReminderEvent scans all events and deletes those that match a
 * title and exact times. Callers pass times in seconds, while the provider stores milliseconds.
 * Both methods need calendar read and write permissions.
 */
package cn.com.elrotor.mobile.common.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarReminderUtils {
	
	
	private static String calendarsUri = "content://com.android.calendar/calendars";
			
	private static String eventsUri = "content://com.android.calendar/events";

	private static String remindersUri = "content://com.android.calendar/reminders";

	//日历账户名
	private static String activityCalendarName = "我的活动";
	/**
	 * Account name and type are used both as values of the new calendar and as the sync-adapter
	 * identity in its insert URI.
	 */
	private static String accountName = "xhn";
	private static String accountType = "xhn";
	private static String calendarDisplayName = "我的活动账户";


	/*创建日历*/
	private static long createCalendar(Context context) {
		// Inserts a local calendar and returns its row id, or -1 when the provider returns no URI.
		TimeZone timeZone = TimeZone.getDefault();
		ContentValues contentValues = new ContentValues();
		contentValues.put(CalendarContract.Calendars.NAME, activityCalendarName);//账户名
		contentValues.put(CalendarContract.CalendarEntity.ACCOUNT_NAME, accountName);
		contentValues.put(CalendarContract.CalendarEntity.ACCOUNT_TYPE, accountType);
		contentValues.put(CalendarContract.CalendarEntity.CALENDAR_DISPLAY_NAME, calendarDisplayName);//账户显示名称

		contentValues.put(CalendarContract.CalendarEntity.VISIBLE, 1);
		contentValues.put(CalendarContract.CalendarEntity.CALENDAR_COLOR, Color.BLUE);
		contentValues.put(CalendarContract.CalendarEntity.CALENDAR_ACCESS_LEVEL, CalendarContract.CalendarEntity.CAL_ACCESS_ROOT);
		contentValues.put(CalendarContract.CalendarEntity.SYNC_EVENTS, 1);
		contentValues.put(CalendarContract.CalendarEntity.CALENDAR_TIME_ZONE, timeZone.getID());
		contentValues.put(CalendarContract.CalendarEntity.OWNER_ACCOUNT, accountName);
		contentValues.put(CalendarContract.CalendarEntity.CAN_ORGANIZER_RESPOND, 0);

		// Only sync adapters may insert calendars, so the URI claims that role and names the same
		// account as the values.
		Uri calendarUri = Uri.parse(calendarsUri)
				.buildUpon()
				.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER,"true")
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
				.build();

		Uri result = context.getContentResolver().insert(calendarUri, contentValues);
		long id = result == null ? -1 : ContentUris.parseId(result);
		return id;
	}
	
	/**
	 * 添加活动到日历并提示
	 * @param title		提醒的标题
	 * @param startTime	提醒的时间（单位：秒）
	 */
	public static boolean addReminderEvent(Context context, String title, long startTime, long endTime) {
		if (context == null || TextUtils.isEmpty(title) || startTime <= 0 || endTime <= 0) {
			return false;
		}
		
		/**插入日历，日历活动，提醒 */
		int calId = getOrCreateCalendarId(context);
		// -1 means no calendar could be found or created.
		if (calId < 0) {
			return false;
		}
		
		//活动开始时间
		Calendar startCalendar = Calendar.getInstance();
		// Converts seconds to milliseconds: 1700000000 becomes 1700000000000. The Calendar round
		// trip gives back the same value.
		startCalendar.setTimeInMillis(startTime * 1000);
		
		// The provider requires EVENT_TIMEZONE for events that aren't all-day.
		String timezone = "Asia/Shanghai";
		Date startDate = startCalendar.getTime();
	    long start = startDate.getTime();
	    
	    Calendar endCalendar = Calendar.getInstance();
	    endCalendar.setTimeInMillis(endTime * 1000);
	    Date endDate = endCalendar.getTime();
	    long end = endDate.getTime();
	    
	    int indexMinutes = 5;		//提前五分钟提醒

	    ContentValues event = new ContentValues();
	    event.put("title", title);
	    event.put("calendar_id", calId); //插入账户的id
	    event.put(CalendarContract.Events.DTSTART, start);
	    event.put(CalendarContract.Events.DTEND, end);
	    event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
	    event.put(CalendarContract.Events.EVENT_TIMEZONE, timezone);  //这个是时区，必须有，
	    //添加事件
	    Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), event);
	    if (newEvent == null) { //添加日历事件失败直接返回
	        return false;
	    }
	    //事件提醒的设定
	    ContentValues values = new ContentValues();
	    // The reminder can only be created after the event exists, because it needs the id parsed
	    // from the event's URI.
	    values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
	    values.put(CalendarContract.Reminders.MINUTES, indexMinutes);// 提前minutes分钟有提醒
	    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
	    Uri uri = context.getContentResolver().insert(Uri.parse(remindersUri), values);
	    // Returning false here leaves the already inserted event in place.
	    if (uri == null) { //添加闹钟提醒失败直接返回
	        return false;
	    }
	    return true;
	}

	private static int getOrCreateCalendarId(Context context) {
		//先判断calendar是否存在
		int calendarId = queryCalendarId(context);
		if (calendarId >= 0) {
			return calendarId;
		} else {
			//没有就创建calendar
			long id = createCalendar(context);
			// The long from createCalendar serves only as a success check; a failed create yields
			// -1.
			if (id >= 0) return queryCalendarId(context);
		}
		return -1;
	}

	@SuppressLint("Range")
	private static int queryCalendarId(Context context) {
		// 查询我们的账户
		Cursor uriCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null,
				null,
				null,
				null);
		if (uriCursor == null) {
			if (uriCursor != null) {
				uriCursor.close();
			}
			return -1;//空或者出错
		} else {
			try {
				// Returns the _ID of the first row the query yields, or -1 when there are no rows;
				// the finally block closes the cursor on every path.
				if (uriCursor.getCount() > 0) {
					uriCursor.moveToFirst();
					return uriCursor.getInt(uriCursor.getColumnIndex(CalendarContract.CalendarEntity._ID));
				} else {
					return -1;
				}
			} finally {
				uriCursor.close();
			}
		}
	}

	/**
	 * 根据标题，开始时间和结束时间删除事件
	 * @param startTime	单位：秒
	 * @param endTime	单位：秒
	 */
	@SuppressLint("Range")
	public static boolean deleteReminderEvent(Context context, String title, long startTime, long endTime) {
		if (context == null) {
			return false;
		}
		// Every event is read and matched in code, because the query carries no selection.
		Uri uri = Uri.parse(eventsUri);

		// 查询所有日历事件
		Cursor uriCursor = context.getContentResolver().query(uri, null,
				null,
				null,
				null);
		if (uriCursor == null) {
			if (uriCursor != null) {
				uriCursor.close();
			}
			return false;//空或者出错
		} else {
			boolean isExist = false;	//是否删除了匹配的事件
			try {
				if (uriCursor.getCount() > 0) {
					uriCursor.moveToFirst();
					while (!uriCursor.isAfterLast()) {
						//获取事件标题
						String mTitle = uriCursor.getString(uriCursor.getColumnIndex(CalendarContract.Events.TITLE));
						// 获取开始时间戳
						long start = uriCursor.getLong(uriCursor.getColumnIndex(CalendarContract.Events.DTSTART));
						// 获取结束时间戳
						long end = uriCursor.getLong(uriCursor.getColumnIndex(CalendarContract.Events.DTEND));
						// An empty title matches nothing. The times must equal the stored
						// millisecond values exactly: startTime 1700000000 matches only DTSTART
						// 1700000000000.
						if (!TextUtils.isEmpty(title) && title.equals(mTitle)
								&& startTime * 1000 == start && endTime * 1000 == end) {
							//获取事件id
							int calEventId = uriCursor.getInt(uriCursor.getColumnIndex(CalendarContract.Events._ID));
							Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), calEventId);
							int rows = context.getContentResolver().delete(deleteUri, null, null);
							// Returning here leaves the rows not yet visited untouched; the
							// finally block still closes the cursor.
							if (rows == -1) {
								return false;
							}
							// Matching continues after a delete, so every duplicate is removed,
							// and true means at least one was.
							isExist = true;
						}
						uriCursor.moveToNext();
					}
				}
			} finally {
				uriCursor.close();
			}
			return isExist;
		}
	}
}
