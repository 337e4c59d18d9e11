/*
 * Static date helpers: elapsed hours between two instants, and a same-day check in the default
 * zone.
 */
package com.vm.util;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

	private DateUtils() {
	}

	public static float hoursBetween(Date from, Date to) {
		// Negative when to precedes from; 90 minutes gives 5400000 / 3600000 = 1.5.
		return (to.getTime() - from.getTime()) / 3600000f;
	}

	public static boolean isSameDay(Date one, Date two) {
		Calendar a = Calendar.getInstance();
		a.setTime(one);
		Calendar b = Calendar.getInstance();
		b.setTime(two);
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}
}
