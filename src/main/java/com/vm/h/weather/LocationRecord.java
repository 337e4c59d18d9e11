/*
 * Gathers weather for one source location: a current observation, per-day DaySummary objects keyed
 * by label, an overall MonthlyNormal and a twelve-slot array of monthly normals. Day-level writes
 * go through getOrCreateDay, so the first write for a label creates its summary. findDay only
 * reads and returns null for unknown labels or before any day exists.
 */
package com.vm.h.weather;

import com.vm.data.WeatherData;
import com.vm.location.Location;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class LocationRecord implements WeatherData, Serializable {
	private Location source;
	private Location location;
	private Observation current;
	private Map days;
	private MonthlyNormal summary;
	private MonthlyNormal[] normals;
	private long createdAt;

	public LocationRecord(Location source) {
		this.source = source;
		createdAt = System.currentTimeMillis();
	}

	/**
	 * Both the map and each day are created lazily; a repeated label returns the same DaySummary,
	 * so later writes add to it.
	 */
	private DaySummary getOrCreateDay(String label) {
		if (days == null) {
			days = new HashMap();
		}
		DaySummary ds = (DaySummary) days.get(label);
		if (ds == null) {
			ds = new DaySummary(label);
			days.put(label, ds);
		}
		return ds;
	}

	public final DaySummary findDay(String label) {
		return days != null ? (DaySummary) days.get(label) : null;
	}

	public final Observation getCurrent() {
		return current;
	}

	public final void setNormal(int month, MonthlyNormal normal) {
		if (normals == null) {
			// month indexes the array directly, so only 0 to 11 are valid; any other value throws
			// ArrayIndexOutOfBoundsException.
			normals = new MonthlyNormal[12];
		}
		normals[month] = normal;
	}

	public final void setLocation(Location location) {
		this.location = location;
	}

	public final void setSummary(MonthlyNormal summary) {
		this.summary = summary;
	}

	public final void addDayObservation(String dayName, int timeSlot, Observation observation) {
		getOrCreateDay(dayName).addObservation(timeSlot, observation);
	}

	public final void setDayCurrent(String dayName, Observation observation) {
		getOrCreateDay(dayName).setCurrent(observation);
	}

	public final void setCurrent(Observation observation) {
		current = observation;
	}
}
