/*
 * Formats dates in the default locale's medium style, with a new formatter for each call.
 */
package com.vm.android.util;

import java.text.DateFormat;
import java.util.Date;

public final class DateFormatter {

	private DateFormatter() {
	}

	/**
	 * The device's medium date format.
	 */
	public static String format(Date date) {
		return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
	}
}
