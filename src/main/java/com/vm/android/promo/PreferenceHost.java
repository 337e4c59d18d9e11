package com.vm.android.promo;

import android.content.SharedPreferences;

/**
 * A screen with the wallpaper's preferences.
 */
public interface PreferenceHost {
	SharedPreferences getWallpaperPreferences();
}
