package com.weather.daylight.calculator;

import com.luckycatlabs.sunrisesunset.Zenith;
import com.luckycatlabs.sunrisesunset.calculator.SolarEventCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.vm.time.Clock;
import com.vm.time.ZoneSource;
import com.weather.daylight.geo.GeoPoint;

import java.util.Calendar;

/**
 * Sunrise and sunset of a place, in the zone's time. Null where the sun does not rise or set that
 * day (polar night or day).
 */
public final class SolarCalculator {
	private final SolarEventCalculator calculator;

	public SolarCalculator(GeoPoint point, ZoneSource zone) {
		calculator = new SolarEventCalculator(new Location(point.getLatitude(), point.getLongitude()), zone.getTimeZone());
	}

	public final Clock computeSunrise(Zenith zenith, Clock date) {
		return clock(calculator.computeSunriseCalendar(zenith, calendar(date)));
	}

	public final Clock computeSunset(Zenith zenith, Clock date) {
		return clock(calculator.computeSunsetCalendar(zenith, calendar(date)));
	}

	private static Calendar calendar(Clock date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date.getDate());
		return calendar;
	}

	private static Clock clock(Calendar calendar) {
		return calendar != null ? new Clock(calendar) : null;
	}
}
