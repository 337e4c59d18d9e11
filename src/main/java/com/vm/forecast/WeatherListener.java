/*
 * WeatherFetcher calls this on the main thread; the record may be null.
 */
package com.vm.forecast;

import com.vm.h.weather.LocationRecord;

public interface WeatherListener {
	void onWeatherChanged(LocationRecord location);
}
