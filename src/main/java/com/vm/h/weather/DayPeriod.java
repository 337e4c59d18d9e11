/*
 * Named parts of a day; DaySummary.findLatest matches only Dawn, Morning, Midday and Evening.
 */
package com.vm.h.weather;

public enum DayPeriod {
	Dawn, Morning, Midday, Evening, Sunset, Night
}
