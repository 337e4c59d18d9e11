/*
 * Holds the date, temperature and humidity labels that WeatherPanel keeps for one forecast day.
 */
package com.vm.android.clockwork.ice.view;

import com.vm.android.label.WeatherLabel;

final class DayViews {

	final WeatherPanel owner;
	
	DayViews(final WeatherPanel owner){
		this.owner = owner;
	}
	
	WeatherLabel dateLabel;
	WeatherLabel temperatureLabel;
    WeatherLabel humidityLabel;
}
