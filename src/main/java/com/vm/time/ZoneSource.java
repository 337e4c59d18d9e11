/*
 * One method: the zone whose local time callers should use.
 */
package com.vm.time;

import java.util.TimeZone;

public interface ZoneSource {
	TimeZone getTimeZone();
}
