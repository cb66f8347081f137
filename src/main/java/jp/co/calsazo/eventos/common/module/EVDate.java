/*
 * Wraps one mutable java.util.Date and converts it to and from text. Static factories parse a
 * string with SimpleDateFormat in the Japan locale and return null when parsing fails.
 * toString(format) is the single formatting path that the named getters feed. Display patterns are
 * read from app string resources on each call. add and clearTime replace the held Date through a
 * Calendar copy, so each change is visible to every holder of this instance.
 */
package jp.co.calsazo.eventos.common.module;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.util.DateUtils;

public class EVDate {
	
	
	private static final String JSON_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";	//JSONの日付計算用フォーマット
	private static final String JSON_DATE_FORMAT_2 = "yyyy.MM.dd";			//JSONの日付計算用フォーマット

	
	private static final Locale LOCALE 		= Locale.JAPAN;					//ロケール
	private static final String TIME_FORMAT = "HH:mm:ss";					//時刻表示用
    

	private Date originalDate;
	
	public EVDate() {
		// Passes the epoch-millisecond value from DateUtils.getCurrentJst() to the Long
		// constructor, the same clock that isFuture compares against.
		this(DateUtils.getCurrentJst());
	}

	public static EVDate fromJsonString(String date) {
		return fromString(date, JSON_DATE_FORMAT);
	}
	
	public static EVDate fromDayString(String date) {
		return fromString(date, "M/d");
	}
	
	public static EVDate fromYearDayString(String date) {
		return fromString(date, "yyyy/M/d");
	}
	
	public static EVDate fromQueryDayString(String date) {
		return fromString(date,"yyyy-MM-dd" );
	}
	
	/**
	 * Returns null on a ParseException after printing the stack trace, so every factory caller
	 * must null-check. A pattern without a year takes the SimpleDateFormat default:
	 * fromDayString("3/5") gives 5 March 1970 in the default time zone.
	 */
	public static EVDate fromString(String date, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format, LOCALE);
		Date dateObj = null;
		try {
			dateObj = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		if (dateObj != null) {
			return new EVDate(dateObj);
		} else {
			return null;
		}
	}
	public EVDate(Date date) {
		originalDate = date;
	}
	
	/**
	 * The value is epoch milliseconds, the same unit that Date.getTime returns.
	 */
	public EVDate(Long date) {
		originalDate = new Date();
		originalDate.setTime(date);	
		
	}
	
	/**
	 * The chosen locale affects locale-dependent pattern letters such as EEE or MMM, but not
	 * numeric fields like yyyy/M/d.
	 */
	public String toString(String format) {
		Locale locale = Locale.getDefault();
		if (locale.getLanguage() != Locale.JAPAN.getLanguage()) {
			locale = Locale.ENGLISH;
		}
		SimpleDateFormat dataFormat = new SimpleDateFormat(format, locale);
		return dataFormat.format(originalDate);
	}
	
	private String toEnglishString(String format) {
		SimpleDateFormat dataFormat = new SimpleDateFormat(format, Locale.ENGLISH);
		return dataFormat.format(originalDate);
		
	}
	
	public Date date() {
		return originalDate;
	}
	
	public String timeString() {
		return toString("HH:mm");
	}
	
	public String dayString() {
		return toString("M/d");
	}
	
	public String yearDayString() {
		return toString("yyyy/M/d");
	}
	public String yearDayString2() {
		return toString("yyyy/MM/dd");
	}
	
	public String queryDayString() {
		return toString("yyyy-MM-dd");
	}
	
	public String queryDayTimeString() {
		return toString("yyyy-MM-dd HH:mm");
	}
	
	public String queryDateTimeString(String format) {
		return toString(format);
	}
	
	/**
	 * The pattern comes from a string resource at call time, so the output follows the app's
	 * resource language.
	 */
	public String displayDayMiniteString() {
		return toString(ApplicationController.getInstance().getStringResource(R.string.common_localed_long_date_format));
	}

	public String displayDayString() {
		return toString(ApplicationController.getInstance().getStringResource(R.string.common_localed_normal_date_format));
	}
	
	public String displayMonthDayString() {
		return toString(ApplicationController.getInstance().getStringResource(R.string.common_localed_short_date_format));
	}
	
	public String displayMonthDayAgo() {
		return toString(ApplicationController.getInstance().getStringResource(R.string.commentary_day_ago));
	}
	
	public String dayWeekString() {
		return dayString()  + " "  + getDayOfWeekString();
	}
	
	
	public String jsonString() {
		return toString(JSON_DATE_FORMAT);
	}
		
	/**
	 * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to string resources. It
	 * uses the default Calendar time zone and returns an empty string for any other value.
	 */
	private String getDayOfWeekString() {
	
		Calendar cal = Calendar.getInstance();
		cal.setTime(originalDate);
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		int stringID = -1;
		switch (dayOfWeek) {
		case 1:
			stringID = R.string.common_day_sun;
			break;
		case 2: 
			stringID = R.string.common_day_mon;
			break;
		case 3:
			stringID = R.string.common_day_tue;
			break;
		case 4:
			stringID = R.string.common_day_wed;
			break;
		case 5:
			stringID = R.string.common_day_thu;
			break;
		case 6:
			stringID = R.string.common_day_fri;
			break;
		case 7:
			stringID = R.string.common_day_sat;
			break;
		default:
			break;
		}
		if (stringID != -1) {
			return ApplicationController.getInstance().getResources().getString(stringID);
		}
		
		return "";
	}
	
	/**
	 * Builds a new Calendar on each call, so changing the returned object does not change this
	 * instance.
	 */
	public Calendar getCalendar() {
		Calendar cal  = Calendar.getInstance();
		cal.setTime(originalDate);
		return cal;
	}
	
	public long getTime() {
		return originalDate.getTime();
	}
	
	/**
	 * Returns milliseconds from `from` to `to`. For example, from 09:59:00 to 10:00:00 gives
	 * 60000, and the result is negative when `to` is earlier.
	 */
	public static long diff(EVDate from, EVDate to) {
		return to.originalDate.getTime() - from.originalDate.getTime();
	}
	
	/**
	 * A zero or negative stamp returns an empty string. Otherwise the time is formatted as
	 * hours:minutes:seconds in the default time zone.
	 */
	public static String timeStampToTimeString(long timeStamp) {
		if (timeStamp <= 0) return "";
		Date dateTime = new Date(timeStamp);
		SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
		return format.format(dateTime);
		
	}
	
	/**
	 * Mutates this instance. field is a Calendar constant, so add(Calendar.DAY_OF_MONTH, -1) on 1
	 * March moves to the last day of February.
	 */
	public void add(int field, int value) {
		Calendar cal = getCalendar();
		cal.add(field, value);
		originalDate = cal.getTime();
	}
	
	/**
	 * The comparison is strict, so a time equal to now returns false.
	 */
	public boolean isFuture() {
		Date now = new Date();
		now.setTime(DateUtils.getCurrentJst());
		return now.before(originalDate);
	}
	
	
	/**
	 * Truncates to midnight in the default Calendar time zone, keeping the same day.
	 */
	public void clearTime() {
		Calendar cal = getCalendar();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		originalDate = cal.getTime();
	}
	
}
