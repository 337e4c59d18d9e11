/*
 * Adds each frame's elapsed time, in milliseconds, to the service's weather-request counter. While
 * weather is enabled, it asks the service for weather once the counter passes one hour.
 */
package com.vm.android.clockwork.ice;

final class HourlyRefreshHandler implements org.andengine.b.b.d {
	
	final IceClockworkWallpaperService service;
	
	HourlyRefreshHandler(final IceClockworkWallpaperService ice){
		this.service = ice;
	}
	
	@Override
	public void a(float pSecondsElapsed) {
		// Frames longer than a second are skipped, so a long pause never counts toward the hour.
		if(pSecondsElapsed > 1f){
			return;
		}
		service.millisSinceWeatherRequest += pSecondsElapsed * 1000;
		if(service.settings.isWeatherEnabled()){
			// One hour in milliseconds
			if(service.millisSinceWeatherRequest > 3600000L){
				service.requestWeatherForLocation();
			}
		}
	}

	@Override
	public void b_() {
		// Nothing
	}
}
