package com.vm.android.settings;

/**
 * An on/off setting stored as SettingsData text. An enabled setting is the one that uses the
 * location (the trial turns the weather on).
 */
public class SettingsUtil extends SettingsData {

	private boolean enabled;

	public SettingsUtil() {
	}

	public SettingsUtil(boolean enabled) {
		this.enabled = enabled;
	}

	public SettingsUtil(String data) {
		super(data);
		enabled = getInt("enabled", 0) != 0;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean usesLocation() {
		return enabled;
	}

	@Override
	protected void storeValues() {
		putInt("enabled", enabled ? 1 : 0);
	}

	public final String serialize() {
		return toString();
	}

	public static String defaultValue() {
		return new SettingsUtil(false).serialize();
	}

	public static String defaultLocation() {
		return defaultValue();
	}

	public static String defaultCenterImage() {
		return defaultValue();
	}

	public static String defaultReload() {
		return new SettingsUtil(true).serialize();
	}

	public static boolean parseBoolean(String data) {
		return new SettingsUtil(data).isEnabled();
	}
}
