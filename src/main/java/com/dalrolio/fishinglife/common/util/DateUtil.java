package com.dalrolio.fishinglife.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具: days are "yyyy-MM-dd" strings in the default time zone.
 */
public class DateUtil {

	private static final String DAY_FORMAT = "yyyy-MM-dd";

	/**
	 * 今天的日期
	 * 
	 * @return today as "yyyy-MM-dd"
	 */
	public static String todayDay() {
		// Uses the default time zone, so the day changes at local midnight.
		return new SimpleDateFormat(DAY_FORMAT, Locale.US).format(new Date(System.currentTimeMillis()));
	}

	/**
	 * 两个日期之间相差的天数
	 * 
	 * @param from
	 *            开始日期 "yyyy-MM-dd"
	 * @param to
	 *            结束日期 "yyyy-MM-dd"
	 * @return whole days from from to to (negative if to is earlier); 0 if either cannot be parsed
	 */
	public static int getBetweenDays(String from, String to) {
		SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT, Locale.US);
		// Not lenient, so an impossible day such as month 13 fails to parse and gives 0 instead of
		// rolling over.
		format.setLenient(false);
		// Both days are read as UTC midnights, so their distance is an exact number of days.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			long millis = format.parse(to).getTime() - format.parse(from).getTime();
			// With both days at UTC midnight the difference is a whole number of days, so this
			// division drops nothing.
			return (int) (millis / (24L * 60 * 60 * 1000));
		} catch (ParseException e) {
			return 0;
		}
	}
}
