package com.vm.android.weather.settings;

import com.vm.android.settings.SettingsUtil;
import com.vm.h.weather.PressureUnit;
import com.vm.h.weather.TemperatureUnit;

/**
 * Weather on or off (on by default), with the units the panel shows the temperature and the pressure
 * in, Celsius and hPa by default.
 */
public final class WeatherSettings extends SettingsUtil {

	private TemperatureUnit temperatureUnit = TemperatureUnit.Celsius;
	private PressureUnit pressureUnit = PressureUnit.Pascal;

	public WeatherSettings() {
		super(true);
	}

	public WeatherSettings(String data) {
		super(data);
		temperatureUnit = TemperatureUnit.values()[getInt("temperature_unit", temperatureUnit.ordinal())];
		pressureUnit = PressureUnit.values()[getInt("pressure_unit", pressureUnit.ordinal())];
	}

	public final boolean isWeatherEnabled() {
		return isEnabled();
	}

	public final TemperatureUnit getTemperatureUnit() {
		return temperatureUnit;
	}

	public final PressureUnit getPressureUnit() {
		return pressureUnit;
	}

	@Override
	protected final void storeValues() {
		super.storeValues();
		putInt("temperature_unit", temperatureUnit.ordinal());
		putInt("pressure_unit", pressureUnit.ordinal());
	}
}
