package com.vm.android.wallpaper;

import android.app.Application;

/**
 * The application; its instance serves the resources that static keys read.
 */
public class WallpaperApplication extends Application {

	private static WallpaperApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static WallpaperApplication getInstance() {
		return instance;
	}

	public static WallpaperApplication a() {
		return instance;
	}
}
