package com.vm.time;

import java.util.Calendar;

/**
 * Now, in the device's zone.
 */
public final class SystemClock extends Clock {
	public SystemClock() {
		super(Calendar.getInstance());
	}
}
