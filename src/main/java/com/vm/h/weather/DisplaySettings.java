/*
 * Display options for one location's weather: an enabled flag, decimals, an hour count, compact,
 * offline and metric flags, and a date formatter. Callers get instances only through create, which
 * stores source and formatter and sets decimals to 3. equals compares the option flags, formatter,
 * source and entries, but not dirty, loaded, datePattern or updatedAt. hashCode walks the same
 * fields in the same order, with the formatter contributing through its cached datePattern string.
 */
package com.vm.h.weather;

import com.vm.data.WeatherData;
import com.vm.location.Location;
import com.vm.time.CalendarDate;

import java.io.Serializable;
import java.util.List;

public final class DisplaySettings implements WeatherData, Serializable {
	private Location source;
	private List entries;
	private boolean enabled;
	private CalendarDate formatter;
	private String datePattern;
	private int decimals;
	private int hours;
	private boolean offline;
	private boolean compact;
	private boolean dirty;
	private boolean metric;
	private boolean loaded;
	private long updatedAt;

	/**
	 * Defaults are enabled, 24 hours, zero decimals and every flag off; create uses the other
	 * constructor, not this one.
	 */
	private DisplaySettings() {
		enabled = true;
		formatter = null;
		datePattern = null;
		decimals = 0;
		hours = 24;
		offline = dirty = metric = loaded = compact = false;
	}

	/**
	 * offline, metric, dirty and loaded keep Java's default false, and datePattern stays null when
	 * formatter is null.
	 */
	private DisplaySettings(Location source, CalendarDate formatter) {
		hours = 24;
		this.source = source;
		enabled = true;
		this.formatter = formatter;
		if (formatter != null) {
			// Caches formatter.format with the pattern yyyy-MM-dd; hashCode reads this cached
			// string instead of the formatter.
			datePattern = formatter.format("yyyy-MM-dd");
		}
		decimals = 3;
		compact = false;
	}

	public static DisplaySettings create(Location source, CalendarDate formatter) {
		return new DisplaySettings(source, formatter);
	}

	public final Location getSource() {
		return source;
	}

	public final List getEntries() {
		return entries;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isCompact() {
		return compact;
	}

	public final CalendarDate getFormatter() {
		return formatter;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		DisplaySettings other = (DisplaySettings) obj;
		if (enabled != other.enabled) {
			return false;
		}
		if (formatter == null) {
			if (other.formatter != null) {
				return false;
			}
		} else if (formatter.compareTo(other.formatter) != 0) {
			return false;
		}
		if (decimals != other.decimals) {
			return false;
		}
		if (hours != other.hours) {
			return false;
		}
		if (offline != other.offline) {
			return false;
		}
		if (source == null) {
			if (other.source != null) {
				return false;
			}
		} else if (!source.equals(other.source)) {
			return false;
		}
		if (entries == null) {
			if (other.entries != null) {
				return false;
			}
		} else if (!entries.equals(other.entries)) {
			return false;
		}
		if (compact != other.compact) {
			return false;
		}
		if (metric != other.metric) {
			return false;
		}
		return true;
	}

	public final int getDecimals() {
		return decimals;
	}

	public final int getHours() {
		return hours;
	}

	public final boolean isOffline() {
		return offline;
	}

	@Override
	public final int hashCode() {
		// Uses the 31-multiplier scheme with 1231 and 1237 for true and false, as Boolean.hashCode
		// does, adding fields in the order equals checks them.
		int hash = (enabled ? 1231 : 1237) + 31;
		hash = hash * 31 + (formatter == null ? 0 : datePattern.hashCode());
		hash = hash * 31 + decimals;
		hash = hash * 31 + hours;
		hash = hash * 31 + (offline ? 1231 : 1237);
		hash = hash * 31 + (source == null ? 0 : source.hashCode());
		hash = hash * 31 + (entries != null ? entries.hashCode() : 0);
		hash = hash * 31 + (compact ? 1231 : 1237);
		hash = hash * 31 + (metric ? 1231 : 1237);
		return hash;
	}

	public final boolean isDirty() {
		return dirty;
	}

	/**
	 * Nothing in this class clears the flag once it is set.
	 */
	public final void markDirty() {
		dirty = true;
	}

	public final boolean isMetric() {
		return metric;
	}

	/**
	 * entries is never assigned in this class, so the answer depends only on how the instance was
	 * filled.
	 */
	public final boolean hasEntries() {
		return entries != null;
	}

	public final boolean isLoaded() {
		return loaded;
	}

	/**
	 * Stores wall-clock milliseconds; updatedAt takes no part in equals or hashCode.
	 */
	public final void markUpdated() {
		updatedAt = System.currentTimeMillis();
	}
}
