package com.vm.android.weather.util;

import com.vm.h.weather.ObservationSource;
import com.vm.h.weather.WeatherCondition;

/**
 * The icon of a service condition: the condition that mapping.WeatherCodes gives.
 */
public final class WeatherCodes {

	private WeatherCodes() {
	}

	public static WeatherCondition getIconKey(ObservationSource source) {
		return com.vm.android.weather.mapping.WeatherCodes.mapCondition(source);
	}
}
