package com.vm.forecast;

import com.vm.h.weather.DisplaySettings;

/**
 * Fetches the weather of a request and tells its listeners; pause drops what arrives until the
 * next fetch, destroy ends it.
 */
public interface WeatherProvider {
	void fetch(DisplaySettings settings);

	void addListener(WeatherListener listener);

	void pause();

	void destroy();
}
