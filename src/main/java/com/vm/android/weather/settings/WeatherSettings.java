package com.vm.android.weather.settings;

import com.vm.android.settings.SettingsUtil;
import com.vm.h.weather.PressureUnit;
import com.vm.h.weather.TemperatureUnit;

/**
 * Weather on or off (on by default), with the units the panel shows: the temperature (the hour
 * format) and the pressure (the temperature format), Celsius and hPa by default.
 */
public final class WeatherSettings extends SettingsUtil {

	private TemperatureUnit hourFormat = TemperatureUnit.Celsius;
	private PressureUnit temperatureFormat = PressureUnit.Pascal;

	public WeatherSettings() {
		super(true);
	}

	public WeatherSettings(String data) {
		super(data);
		hourFormat = TemperatureUnit.values()[getInt("temperature_unit", hourFormat.ordinal())];
		temperatureFormat = PressureUnit.values()[getInt("pressure_unit", temperatureFormat.ordinal())];
	}

	public final boolean isWeatherEnabled() {
		return isEnabled();
	}

	public final TemperatureUnit getHourFormat() {
		return hourFormat;
	}

	public final PressureUnit getTemperatureFormat() {
		return temperatureFormat;
	}

	@Override
	protected final void storeValues() {
		super.storeValues();
		putInt("temperature_unit", hourFormat.ordinal());
		putInt("pressure_unit", temperatureFormat.ordinal());
	}
}
