/*
 * Holds preference and location keys, each resolved once from a string resource when the interface
 * is first initialized. ClockScene compares the three location keys to choose the icon offset.
 * OnUpgradeReceiver opens the preferences file named by prefsFileName.
 */
package com.vm.android.clockwork.ice;

import com.vm.android.wallpaper.WallpaperApplication;

public interface ResourceKeys {
	static final String prefsFileName = WallpaperApplication.a().getString(StringResIds.prefsFileNameId);
	static final String clocksKey = WallpaperApplication.a().getString(StringResIds.clocksKeyId);
	static final String gearSpeedsKey = WallpaperApplication.a().getString(StringResIds.gearSpeedsKeyId);
	static final String locationKey = WallpaperApplication.a().getString(StringResIds.locationKeyId); 
	static final String snowKey = WallpaperApplication.a().getString(StringResIds.snowKeyId); 
	static final String weatherKey = WallpaperApplication.a().getString(StringResIds.weatherKeyId); 
	static final String locationKeyOne = WallpaperApplication.a().getString(StringResIds.locationKeyOneId); 
	static final String locationKeyTwo = WallpaperApplication.a().getString(StringResIds.locationKeyTwoId); 
	static final String locationKeyThree = WallpaperApplication.a().getString(StringResIds.locationKeyThreeId);  
}
