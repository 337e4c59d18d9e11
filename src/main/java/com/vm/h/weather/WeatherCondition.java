/*
 * Sky and precipitation states that an Observation carries as its condition.
 */
package com.vm.h.weather;

public enum WeatherCondition {
	Clear, Cloudy, Overcast, Rain, Storm, Snow, Sleet
}
