/*
 * Holds one labelled day's observations keyed by hour, plus a current observation and several
 * counters. Observations go into a map that is created on first add and sorted by hour. findLatest
 * walks those hours in ascending order to pick one observation for a requested part of the day.
 */
package com.vm.h.weather;

import com.vm.data.WeatherData;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class DaySummary implements WeatherData, Serializable {
	private String label;
	private Observation current;
	private Map observations;
	private int span;
	private int dayNumber;
	private int slotCount;

	public DaySummary(String label) {
		this.label = label;
	}

	public final Observation getCurrent() {
		return current;
	}

	// Hours 0-5, 6-11, 12-17 and 18-23 belong to dawn, morning, midday and evening;
	// a later match replaces the current one only if fetched more than a minute after it.
	public final Observation findLatest(DayPeriod part) {
		Observation latest = null;
		Observation candidate;

		// With nothing added yet the map is null, so every part gets null.
		if (observations != null) {
			for (Iterator<Integer> it = observations.keySet().iterator(); it.hasNext();) {
				int hr = it.next();
				if (hr < 6) {
					candidate = DayPeriod.Dawn.equals(part) ? (Observation) observations.get(hr) : null;
				} else if (hr < 12) {
					candidate = DayPeriod.Morning.equals(part) ? (Observation) observations.get(hr) : null;
				} else if (hr < 18) {
					candidate = DayPeriod.Midday.equals(part) ? (Observation) observations.get(hr) : null;
				} else {
					// Hours of 24 or more match no part.
					candidate = hr < 24 && DayPeriod.Evening.equals(part) ? (Observation) observations.get(hr) : null;
				}
				// Example: Morning entries at hours 7 and 9 fetched 30 seconds apart keep the
				// hour-7 one, since 30000 ms is not over 60000; the ascending key order decides
				// which one is seen first.
				if (candidate != null && (latest == null || candidate.getFetchedAt() - latest.getFetchedAt() > 60000)) {
					latest = candidate;
				}
			}
		}
		return latest;
	}

	public final void setDayNumber(int v) {
		dayNumber = v;
	}

	public final void addObservation(int hour, Observation obs) {
		if (observations == null) {
			// A TreeMap keeps the hours sorted, and findLatest's result depends on that order.
			observations = new TreeMap();
		}
		obs.setUvIndex(hour);
		// A second add for the same hour replaces the earlier observation.
		observations.put(hour, obs);
	}

	public final void setCurrent(Observation o) {
		current = o;
	}

	public final void setSpan(int v) {
		span = v;
	}

	public final void setSlotCount(int v) {
		slotCount = v;
	}
}
