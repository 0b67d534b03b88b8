/*
 * Date arithmetic through a Calendar in the default time zone. Every method returns a new Date and
 * leaves the given one unchanged.
 */
package com.lc.ibps.base.core.util.time;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	public static Date addYears(Date date, int years) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.YEAR, years);
		return calendar.getTime();
	}

	public static Date addMinutes(Date date, int minutes) {
		return change(date, Calendar.MINUTE, minutes, true);
	}

	public static Date setSeconds(Date date, int seconds) {
		return change(date, Calendar.SECOND, seconds, false);
	}

	public static Date setMilliseconds(Date date, int millis) {
		return change(date, Calendar.MILLISECOND, millis, false);
	}

	/**
	 * Adding carries into larger fields, e.g. 5 minutes added to 10:58 gives 11:03; setting
	 * replaces only that field, e.g. setSeconds on 10:58:42 with 0 gives 10:58:00.
	 */
	private static Date change(Date date, int field, int value, boolean add) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		if (add) {
			calendar.add(field, value);
		} else {
			calendar.set(field, value);
		}
		return calendar.getTime();
	}
}
