package com.vm.android.weather.mapping;

import com.vm.h.weather.ObservationSource;
import com.vm.h.weather.WeatherCondition;

/**
 * Maps the weather service's condition words to the conditions the wallpaper draws.
 */
public final class WeatherCodes {

	private WeatherCodes() {
	}

	/**
	 * The service words a condition by its name, in any case; a word it has no condition for
	 * counts as cloudy.
	 */
	public static WeatherCondition mapCondition(ObservationSource source) {
		for (WeatherCondition condition : WeatherCondition.values()) {
			if (condition.name().equalsIgnoreCase(source.getCode())) {
				return condition;
			}
		}
		return WeatherCondition.Cloudy;
	}
}
