package com.vm.store;

import com.vm.h.weather.DisplaySettings;
import com.vm.h.weather.LocationRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * Weather records kept by request (equal requests: same place, same day), for as long as the
 * process lives.
 */
public final class Stores {
	private static final Stores DEFAULT = new Stores();
	private final Map<DisplaySettings, LocationRecord> records = new HashMap<DisplaySettings, LocationRecord>();

	public static Stores getDefault() {
		return DEFAULT;
	}

	public final synchronized void put(DisplaySettings settings, LocationRecord record) {
		records.put(settings, record);
	}

	/**
	 * Null when nothing was kept for an equal request.
	 */
	public final synchronized LocationRecord get(DisplaySettings settings) {
		return records.get(settings);
	}
}
