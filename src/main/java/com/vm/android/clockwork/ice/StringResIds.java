/*
 * Gathers, as constants copied from the generated R class, the string resource IDs for preference
 * keys, scene choices and defaults.
 */
package com.vm.android.clockwork.ice;

import com.vm.android.clockwork.ice2.r800.lite.R;

/**
 * The string resources behind ResourceKeys, the default location and the default scene.
 */
public final class StringResIds {
	public static final int prefsFileNameId = R.string.prefs_file_name;
	public static final int clocksKeyId = R.string.clocks_key;
	public static final int gearSpeedsKeyId = R.string.gear_speeds_key;
	public static final int locationKeyId = R.string.location_key;
	public static final int snowKeyId = R.string.snow_key;
	public static final int weatherKeyId = R.string.weather_key;
	/**
	 * This is the same resource as defaultScene, so the first scene choice is also the default
	 * scene.
	 */
	public static final int locationKeyOneId = R.string.top_default_value;
	public static final int locationKeyTwoId = R.string.top_leaves_red_value;
	public static final int locationKeyThreeId = R.string.bottom_value;
	public static final int defaultScene = R.string.top_default_value;
	public static final int defaultLocation = R.string.default_location;
}
