/*
 * Adds to the day wrapper a moment that steps forward one day in place and reports its hour and
 * its fractional time of day.
 */
package com.vm.time;

import java.util.Calendar;
import java.util.Date;

/**
 * A moment in a zone.
 */
public class Clock extends CalendarDate {

	public Clock(Calendar calendar) {
		super(calendar);
	}

	public final void nextDay() {
		calendar.add(Calendar.DAY_OF_MONTH, 1);
	}

	public final Date getDate() {
		return calendar.getTime();
	}

	public final int getHour() {
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Hours since midnight: 13:30 gives 13.5.
	 */
	public final float getTimeOfDay() {
		// Seconds count too: 13:30:36 gives 13 + 30 / 60 + 36 / 3600 = 13 + 0.5 + 0.01 = 13.51.
		return getHour() + calendar.get(Calendar.MINUTE) / 60f + calendar.get(Calendar.SECOND) / 3600f;
	}
}
