/*
 * Supplies one fixed TimeZone, given at construction and returned on every call.
 */
package com.vm.time;

import java.util.TimeZone;

public final class TimeZoneSource implements ZoneSource {
	private final TimeZone zone;

	public TimeZoneSource(TimeZone zone) {
		this.zone = zone;
	}

	@Override
	public final TimeZone getTimeZone() {
		return zone;
	}
}
