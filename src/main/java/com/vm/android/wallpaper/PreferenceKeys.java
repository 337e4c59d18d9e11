package com.vm.android.wallpaper;

/**
 * Keys of the base wallpaper's own options, each stored as SettingsUtil text.
 */
public interface PreferenceKeys {
	String KEY_CENTER_IMAGE = "center_image";
	String KEY_RELOAD = "reload_resources";
}
