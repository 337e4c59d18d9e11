/*
 * An Observation that also holds pressure, humidity and an issue date, and stamps its construction
 * time for staleness checks.
 */
package com.vm.h.weather;

import com.vm.util.DateUtils;

import java.util.Date;

public final class DatedObservation extends Observation {
	private Date issued;
	private Date createdAt;

	public DatedObservation(Date issued, WeatherCondition condition, int temperature, int pressure, int humidity) {
		super(condition, temperature);
		setPressureHpa(pressure);
		setHumidity(humidity);
		this.issued = issued;
		createdAt = new Date();
	}

	public final Date getIssued() {
		return issued;
	}

	/**
	 * True once DateUtils reports more than three hours since construction, or construction and
	 * now fall on different days; the issue date plays no part.
	 */
	public final boolean isStale() {
		Date now = new Date();
		return DateUtils.hoursBetween(createdAt, now) > 3f || !DateUtils.isSameDay(createdAt, now);
	}
}
