package com.vm.android.settings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings kept as a small key/value text, "key=value" pairs joined by ';'. Subclasses read their
 * values in their constructor and put them back in storeValues, which toString calls.
 */
public class SettingsData {

	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public SettingsData() {
	}

	/**
	 * A null text, or a pair without '=', gives no values.
	 */
	public SettingsData(String data) {
		if (data != null) {
			for (String pair : data.split(";")) {
				int idx = pair.indexOf('=');
				if (idx > 0) {
					values.put(pair.substring(0, idx), pair.substring(idx + 1));
				}
			}
		}
	}

	/**
	 * A missing or malformed value gives the fallback.
	 */
	protected final int getInt(String key, int fallback) {
		try {
			return Integer.parseInt(values.get(key));
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	protected final void putInt(String key, int value) {
		values.put(key, String.valueOf(value));
	}

	protected void storeValues() {
	}

	@Override
	public String toString() {
		storeValues();
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : values.entrySet()) {
			if (sb.length() > 0) {
				sb.append(';');
			}
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}
}
