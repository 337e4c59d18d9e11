/*
 * Wraps a mutable Calendar that subclasses share, formats it in that calendar's own zone with the
 * US locale, and orders dates by comparing their yyyy-MM-dd text, so two moments on one day
 * compare equal.
 */
package com.vm.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A calendar day in a zone; dates compare by day.
 */
public class CalendarDate implements Comparable<CalendarDate> {
	protected final Calendar calendar;

	public CalendarDate(Calendar calendar) {
		this.calendar = calendar;
	}

	public final String format(String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(calendar.getTimeZone());
		return format.format(calendar.getTime());
	}

	@Override
	public final int compareTo(CalendarDate other) {
		return format("yyyy-MM-dd").compareTo(other.format("yyyy-MM-dd"));
	}
}
