package com.vm.android.clockwork.ice;

import com.vm.android.wallpaper.WallpaperApplication;

/**
 * Each key is read from app resources once, when the interface is first initialised.
 * WallpaperApplication.a() must therefore be usable before any key is first touched.
 */
public interface ResourceKeys {
	static final String prefsFileName = WallpaperApplication.a().getString(StringResIds.prefsFileNameId);
	static final String announceKey = WallpaperApplication.a().getString(StringResIds.announceKeyId);
	static final String dialogKey = WallpaperApplication.a().getString(StringResIds.dialogKeyId);
	static final String sceneKey = WallpaperApplication.a().getString(StringResIds.sceneKeyId); 
	static final String leftLayoutKey = WallpaperApplication.a().getString(StringResIds.leftLayoutKeyId); 
	static final String rightLayoutKey = WallpaperApplication.a().getString(StringResIds.rightLayoutKeyId); 
	static final String locationKeyOne = WallpaperApplication.a().getString(StringResIds.locationKeyOneId); 
	static final String locationKeyTwo = WallpaperApplication.a().getString(StringResIds.locationKeyTwoId); 
	static final String locationKeyThree = WallpaperApplication.a().getString(StringResIds.locationKeyThreeId);  
}
