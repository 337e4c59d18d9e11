package com.vm.h.weather;

import com.vm.util.DateUtils;

import java.util.Date;

/**
 * The fetch time is taken at construction, so isStale measures the time since this object was
 * built.
 */
public final class DatedObservation extends Observation {
	private Date issued;
	private Date fetchedAt2;

	public DatedObservation(Date issued, WeatherCondition condition, int emotion, int faithPoints, int score) {
		super(condition, emotion);
		setLowTemperature(faithPoints);
		setHumidity(score);
		this.issued = issued;
		fetchedAt2 = new Date();
	}

	public final Date getIssued() {
		return issued;
	}

	/**
	 * Stale once more than three hours have passed or the calendar day has changed, whichever
	 * comes first.
	 */
	public final boolean isStale() {
		Date now = new Date();
		return DateUtils.hoursBetween(fetchedAt2, now) > 3f || !DateUtils.isSameDay(fetchedAt2, now);
	}
}
