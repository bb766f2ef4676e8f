/*
 * Date helpers on the default time zone and locale; getDateFromString parses strictly, and picks
 * the pattern with a time when the trimmed text contains a space.
 */
package io.quavomex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the client library's date helpers (see README). Dates are read in the German form
 * day.month.year, with or without hour:minute.
 */
public class DateUtils {

	public static Date now() {
		return new Date();
	}

	public static String getNowFormatted() {
		return getDateFormatted(now(), "yyyyMMdd-HHmmss");
	}

	public static String getDateFormatted(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	public static String getFormattedDate(Date date, String pattern) {
		return getDateFormatted(date, pattern);
	}

	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	public static Date addDaysFromToday(int days) {
		return addDays(now(), days);
	}

	public static Date getDateWithLastDayOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}

	/** Reads "31.12.2016" or "01.07.2020 09:00". */
	public static Date getDateFromString(String text) {
		String pattern = text.trim().contains(" ") ? "dd.MM.yyyy HH:mm" : "dd.MM.yyyy";
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			return format.parse(text.trim());
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a date of the form " + pattern + ": " + text, e);
		}
	}
}
