/*
 * Wraps a SolarCalculator for one place and time-zone source, giving sunrise and sunset clocks for
 * a date, both computed at SunConstants.ZENITH.
 */
package com.weather.daylight;

import com.vm.time.Clock;
import com.vm.time.ZoneSource;
import com.weather.daylight.calculator.SolarCalculator;
import com.weather.daylight.geo.GeoPoint;

public final class DaylightCalculator {

	private SolarCalculator sunrise;


	public DaylightCalculator(GeoPoint location, ZoneSource zone){
		sunrise = new SolarCalculator(location, zone);
	}

	public Clock getSunrise(Clock forDate) {
	    return sunrise.computeSunrise(SunConstants.ZENITH, forDate);
	}

	public Clock getSunset(Clock forDate) {
	    return sunrise.computeSunset (SunConstants.ZENITH, forDate);
	}
}
