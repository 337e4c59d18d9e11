/*
 * Formats floats with two decimals and a dot separator, whatever the device locale.
 */
package com.vm.util;

import java.util.Locale;

public final class NumberUtils {

	private NumberUtils() {
	}

	/**
	 * Two decimals: 29.9848 gives "29.98".
	 */
	public static String format(float value) {
		return String.format(Locale.US, "%.2f", value);
	}
}
